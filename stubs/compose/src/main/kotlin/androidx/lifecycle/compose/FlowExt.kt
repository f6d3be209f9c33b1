/*
 * Stand-in (no Compose library): collectAsStateWithLifecycle of lifecycle-runtime-compose: the flow is collected
 * while the lifecycle is at least minActiveState; b is its shortened name.
 */
@file:JvmName("FlowExtKt")
package androidx.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> {
    val flow = this
    val state = remember { mutableStateOf(flow.value) }
    // minActiveState is not checked here, so Lifecycle.State.INITIALIZED simply collects from the
    // first event. lifecycle-runtime-compose rejects INITIALIZED through repeatOnLifecycle, which
    // throws IllegalArgumentException.
    LaunchedEffect(flow, lifecycleOwner, minActiveState, context) {
        // Collects while the lifecycle is at least minActiveState (as repeatOnLifecycle does).
        val lifecycle = lifecycleOwner.lifecycle
        coroutineScope {
            var job: Job? = null
            val observer = LifecycleEventObserver { _, _ ->
                if (lifecycle.currentState.isAtLeast(minActiveState)) {
                    if (job == null) job = launch {
                        if (context == EmptyCoroutineContext) flow.collect { state.value = it }
                        else withContext(context) { flow.collect { state.value = it } }
                    }
                } else {
                    job?.cancel()
                    job = null
                }
            }
            lifecycle.addObserver(observer)
            try { awaitCancellation() } finally { lifecycle.removeObserver(observer) }
        }
    }
    return state
}

/** Shortened name of collectAsStateWithLifecycle. */
@JvmName("b")
@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycleB(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> = collectAsStateWithLifecycle(lifecycleOwner, minActiveState, context)
