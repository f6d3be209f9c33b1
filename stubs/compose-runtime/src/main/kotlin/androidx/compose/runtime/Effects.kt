/*
 * Stand-in (no Compose library): the effects of the Compose runtime as compiled Java calls them (composer passed
 * explicitly), with the shortened names g = LaunchedEffect and c = DisposableEffect. Effects start when the pass
 * that remembered them ends, on UiTree.dispatcher, and stop when their keys change or their group leaves.
 */
@file:JvmName("EffectsKt")
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DisposableEffectScope {
    fun onDispose(onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

interface DisposableEffectResult {
    fun dispose()
}

internal class LaunchedEffectImpl(private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        job?.cancel()
        // Unlike Compose, which launches the effect in the composition's own coroutine context,
        // this launches on UiTree.dispatcher in a fresh scope with no parent job, so only
        // onRemembered, onForgotten and onAbandoned here ever cancel it.
        job = CoroutineScope(UiTree.dispatcher).launch(block = block)
    }
    override fun onForgotten() { job?.cancel(); job = null }
    override fun onAbandoned() { job?.cancel(); job = null }
}

internal class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() { result = DisposableEffectScope().effect() }
    override fun onForgotten() { result?.dispose(); result = null }
    override fun onAbandoned() {}
}

/** The scope of rememberCoroutineScope: cancelled when its group leaves the composition. */
class RememberedCoroutineScope(context: CoroutineContext) : CoroutineScope, RememberObserver {
    /**
     * The scope's job is a SupervisorJob with no parent, so one failing child does not cancel its
     * siblings. Compose's scope instead uses a plain Job that is a child of the composition's
     * context.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + UiTree.dispatcher + context
    override fun onRemembered() {}
    override fun onForgotten() { cancel() }
    override fun onAbandoned() { cancel() }
}

internal fun launchedEffect(keys: Array<out Any?>, composer: Composer, block: suspend CoroutineScope.() -> Unit) {
    composer.startReplaceGroup(LAUNCHED_KEY)
    var invalid = false
    for (k in keys) invalid = composer.changed(k) or invalid
    composer.cache(invalid) { LaunchedEffectImpl(block) }
    composer.endReplaceGroup()
}

private fun disposableEffect(keys: Array<out Any?>, composer: Composer, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    composer.startReplaceGroup(DISPOSABLE_KEY)
    var invalid = false
    for (k in keys) invalid = composer.changed(k) or invalid
    composer.cache(invalid) { DisposableEffectImpl(effect) }
    composer.endReplaceGroup()
}

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    launchedEffect(arrayOf(key1), composer, block)

fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    launchedEffect(arrayOf(key1, key2), composer, block)

fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    launchedEffect(arrayOf(key1, key2, key3), composer, block)

fun LaunchedEffect(keys: Array<out Any?>, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    launchedEffect(keys, composer, block)

/** Shortened name of LaunchedEffect with one key. */
fun g(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    launchedEffect(arrayOf(key1), composer, block)

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer, changed: Int) =
    disposableEffect(arrayOf(key1), composer, effect)

fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer, changed: Int) =
    disposableEffect(arrayOf(key1, key2), composer, effect)

fun DisposableEffect(keys: Array<out Any?>, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer, changed: Int) =
    disposableEffect(keys, composer, effect)

/** Shortened name of DisposableEffect with one key. */
fun c(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer, changed: Int) =
    disposableEffect(arrayOf(key1), composer, effect)

/** Runs [effect] when the current pass ends. */
fun SideEffect(effect: () -> Unit, composer: Composer, changed: Int) {
    (composer as? ComposerImpl)?.afterPass(effect) ?: effect()
}

/** rememberCoroutineScope as compiled code calls it. */
fun rememberCoroutineScope(getContext: (() -> CoroutineContext)?, composer: Composer, changed: Int, defaults: Int): CoroutineScope {
    composer.startReplaceGroup(SCOPE_KEY)
    val scope = composer.cache(false) { RememberedCoroutineScope(getContext?.invoke() ?: kotlin.coroutines.EmptyCoroutineContext) }
    composer.endReplaceGroup()
    return scope
}

private const val LAUNCHED_KEY = 1036442245
private const val DISPOSABLE_KEY = -1371986847
private const val SCOPE_KEY = 773894976
