package effect

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

// View-model events handed to the Pro-trial-extended screen while it is started
// (events.ObserveAsEvents); the two keys restart the collection when they change.

@Composable
fun <T> ScreenActionEffect(flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit) =
    events.ObserveAsEvents(flow, listOf(key1, key2), onEvent)
