/*
 * Stand-in (no Compose library): the shortened package l4 of androidx.lifecycle.compose, as the app's compiled Java
 * names it: FlowExtKt.b and a_2.b (collectAsStateWithLifecycle). The flow is the receiver, as in the real function,
 * so that the compiled callers' defaults mask (7: owner, state and context) counts the same parameters.
 */
package l4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Stand-in: FlowExtKt under the shortened package. */
object FlowExtKt {
    @JvmStatic @Composable
    fun <T> StateFlow<T>.b(
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
        context: CoroutineContext = EmptyCoroutineContext,
    ): State<T> = collectAsStateWithLifecycle(lifecycleOwner, minActiveState, context)
}

/** Stand-in: shortened name of FlowExtKt. */
object a_2 {
    @JvmStatic @Composable
    fun <T> StateFlow<T>.b(
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
        context: CoroutineContext = EmptyCoroutineContext,
    ): State<T> = collectAsStateWithLifecycle(lifecycleOwner, minActiveState, context)
}
