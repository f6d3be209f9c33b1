package events

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** ObserveEvents under the facade name some compiled screens call (see FlowEvents). */
@Composable
@JvmName("ObserveEvents")
fun <T> observeScreenEvents(flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit) =
    ObserveAsEvents(flow, listOf(key1, key2), onEvent)
