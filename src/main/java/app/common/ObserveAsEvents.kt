package app.common

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

// events.ObserveAsEvents (view-model events handed to the screen while it is started) under the
// names and forms the screens of this package's users call.

@Composable
fun <T> ObserveAsEvents(flow: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) = events.ObserveAsEvents(flow, key1, onEvent)

@Composable
fun <T> Flow<T>.ObserveEvent(key1: Any? = null, onEvent: (T) -> Unit) = events.ObserveAsEvents(this, key1, onEvent)

@Composable
fun <T> ActionsEffect(flow: Flow<T>, key1: Any? = null, onAction: (T) -> Unit) = events.ObserveAsEvents(flow, key1, onAction)

/** The same for objects that compiled screens call. */
object FragmentActionsBinder {
    @JvmStatic
    @Composable
    fun <T> bind(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
        events.ObserveAsEvents(fragmentActions, key1, onEvent)

    @JvmStatic
    @Composable
    fun <T> bindFragmentActions(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
        events.ObserveAsEvents(fragmentActions, key1, onEvent)
}

object EventFlowCollector {
    @JvmStatic
    @Composable
    fun <T> CollectEvents(flow: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) = events.ObserveAsEvents(flow, key1, onEvent)
}

/** The same, called on the flow. */
@Composable
fun <T> Flow<T>.ObserveAsEvents(onEvent: (T) -> Unit) = events.ObserveAsEvents(this, null, onEvent)
