package effects

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each fragment action of the flow to onEvent while the screen is started (see events.ObserveAsEvents). */
@Composable
fun <T> FragmentActionsEffect(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
    events.ObserveAsEvents(fragmentActions, key1, onEvent)
