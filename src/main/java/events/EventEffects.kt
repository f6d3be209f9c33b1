package events

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** collectEvents under the facade name some compiled screens call (see FlowEvents). */
@Composable
@JvmName("collectEvents")
fun <T> collectEventEffects(flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit) =
    ObserveAsEvents(flow, listOf(key1, key2), onEvent)

/** ObserveEvents with one key under the facade name some compiled screens call. */
@Composable
@JvmName("ObserveEvents")
fun <T> observeEventEffects(flow: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) = ObserveAsEvents(flow, key1, onEvent)
