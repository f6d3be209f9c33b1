package common

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each event of the flow to onEvent while the screen is started (events.ObserveAsEvents). */
@Composable
fun <T> CollectFlow(flow: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) = events.ObserveAsEvents(flow, key1, onEvent)
