package ui.compose.events

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each event of the flow to onEvent while the screen is started (see events.ObserveAsEvents). */
@Composable
fun <T> Flow<T>.CollectEvents(key1: Any? = null, onEvent: (T) -> Unit) = events.ObserveAsEvents(this, key1, onEvent)
