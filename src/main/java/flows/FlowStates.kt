package flows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A view model's state read as Compose state while the screen is active, for compiled screens (the flow is the
 * receiver, so a compiled caller's default mask counts only the three parameters after it). */
object FlowStates {
    @JvmStatic
    @Composable
    fun <T> StateFlow<T>.collectAsState(
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
        context: CoroutineContext = EmptyCoroutineContext,
    ): State<T> = collectAsStateWithLifecycle(lifecycleOwner, minActiveState, context)
}
