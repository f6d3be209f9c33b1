package app.events

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** View-model events handed to the screen while it is started (events.ObserveAsEvents); the keys restart it. */
@Composable
fun <T> ObserveEvents(flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit) =
    events.ObserveAsEvents(flow, listOf(key1, key2), onEvent)

@Composable
fun <T> Flow<T>.ComposableLambdaEffect(key1: Any? = null, onEvent: (T) -> Unit) = events.ObserveAsEvents(this, key1, onEvent)
