package flows

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** View-model events handed to the screen while it is started (events.ObserveAsEvents), for compiled screens. */
object FlowEffects {
    @JvmStatic
    @Composable
    fun <T> collectAsEffect(flow: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) = events.ObserveAsEvents(flow, key1, onEvent)
}
