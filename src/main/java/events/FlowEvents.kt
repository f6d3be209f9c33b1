/*
 * Each wrapper forwards to ObserveAsEvents; the two-key forms wrap both keys as listOf(key1,
 * key2), one key that changes when either key changes and so restarts collection, and the Flow
 * receiver forms pass the receiver as the flow.
 */
package events

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

// ObserveAsEvents under the names and forms other screens call it by.

@Composable
fun <T> Flow<T>.CollectEvents(key1: Any? = null, onEvent: (T) -> Unit) = ObserveAsEvents(this, key1, onEvent)

@Composable
fun <T> ObserveEvents(flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit) =
    ObserveAsEvents(flow, listOf(key1, key2), onEvent)

@Composable
fun <T> collectEvents(flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit) =
    ObserveAsEvents(flow, listOf(key1, key2), onEvent)

@Composable
@JvmName("observeFlowAsEvents")
fun <T> Flow<T>.ObserveAsEvents(key1: Any? = null, onEvent: (T) -> Unit) = ObserveAsEvents(this, key1, onEvent)
