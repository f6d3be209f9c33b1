package app.events

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** The same as ObserveAsEvents, called on the flow: `model.fragmentActions.ObserveAsEvents { ... }`. */
@Composable
fun <T> Flow<T>.ObserveAsEvents(onEvent: (T) -> Unit) = events.ObserveAsEvents(this, null, onEvent)
