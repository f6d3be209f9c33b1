package effects

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

// View-model events handed to the screen while it is started (events.ObserveAsEvents), for
// compiled screens; the two keys restart the collection when they change.

@Composable
fun <T> collectAsEffect(flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit) =
    events.ObserveAsEvents(flow, listOf(key1, key2), onEvent)

object FlowEffects {
    @JvmStatic
    @Composable
    fun <T> collectEvents(flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit) =
        events.ObserveAsEvents(flow, listOf(key1, key2), onEvent)

    @JvmStatic
    @Composable
    fun <T> collect(flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit) =
        events.ObserveAsEvents(flow, listOf(key1, key2), onEvent)
}
