package app.ui.events

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each event of the flow to onEvent while the screen is started (see events.ObserveAsEvents). */
@Composable
fun <T> CollectFlowEvents(flow: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) = events.ObserveAsEvents(flow, key1, onEvent)
