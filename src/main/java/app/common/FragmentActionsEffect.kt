package app.common

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

// A view model's fragment actions handed to the screen while it is started (events.ObserveAsEvents).

@Composable
fun <T> FragmentActionsEffect(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
    events.ObserveAsEvents(fragmentActions, key1, onEvent)

object FragmentActionsEffect {
    /** The same, under the name the compiled-form screens call. */
    @JvmStatic
    @Composable
    fun <T> observe(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
        events.ObserveAsEvents(fragmentActions, key1, onEvent)
}
