package flow

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

// View-model actions handed to the team-trial progress screen while it is started
// (events.ObserveAsEvents); the two keys restart the collection when they change.

object FlowEffects {
    @JvmStatic
    @Composable
    fun <T> collectEvents(flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit) =
        events.ObserveAsEvents(flow, listOf(key1, key2), onEvent)
}
