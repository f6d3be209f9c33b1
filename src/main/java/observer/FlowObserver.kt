@file:JvmName("FlowObserverKt")

package observer

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

// The event collector under the package and name the enterprise screen's compiled Java calls
// (observer.FlowObserverKt.observeFlow); it is events.ObserveAsEvents, restarted when either key changes.

/** Hands each value of flow to onEvent while the screen is started. */
@Composable
fun <T> observeFlow(flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit) =
    events.ObserveAsEvents(flow, Pair(key1, key2), onEvent)
