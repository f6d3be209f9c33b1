/*
 * Stand-in (no Compose library): the state functions of the Compose runtime under their real JVM names and the
 * shortened ones that the app's compiled Java calls (j = mutableStateOf$default, p = rememberUpdatedState,
 * s = toMutableStateMap). The composable ones here take the composer explicitly, as compiled Java calls them;
 * Kotlin composables reach them through the @Composable forms in the stubs/compose module.
 */
@file:JvmName("SnapshotStateKt")
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = StructuralEqualityPolicy as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = ReferentialEqualityPolicy as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = NeverEqualPolicy as SnapshotMutationPolicy<T>

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = SnapshotMutableStateImpl(value, policy)

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableStateImpl(value, structuralEqualityPolicy())

/** mutableStateOf with defaults in its compiled form, as the app's compiled Java calls it (mask bit 2: no policy). */
@JvmName("mutableStateOf\$default")
fun <T> mutableStateOfDefault(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
    j(value, policy, mask, marker)

/** Shortened name: mutableStateOf with defaults (the $default form: mask bit 2 means the policy is left out). */
fun <T> j(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
    mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)

fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> = SnapshotStateList(elements.toMutableList())

fun <K, V> mutableStateMapOf(vararg pairs: Pair<K, V>): SnapshotStateMap<K, V> = SnapshotStateMap(linkedMapOf(*pairs))

fun <T> Collection<T>.toMutableStateList(): SnapshotStateList<T> = SnapshotStateList(toMutableList())

fun <K, V> Iterable<Pair<K, V>>.toMutableStateMap(): SnapshotStateMap<K, V> = SnapshotStateMap(toMap(LinkedHashMap()))

/** Shortened name of toMutableStateMap. */
fun <K, V> s(pairs: Iterable<Pair<K, V>>): SnapshotStateMap<K, V> = pairs.toMutableStateMap()

/** A state computed again at each read. */
fun <T> derivedStateOf(calculation: () -> T): State<T> = DerivedState(calculation)

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** A flow of [block]'s value, taken again after each state write, without repeats. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = callbackFlow {
    val listener = { trySend(block()); Unit }
    StateWrites.addListener(listener)
    trySend(block())
    awaitClose { StateWrites.removeListener(listener) }
}.distinctUntilChanged()

/** rememberUpdatedState as compiled Java calls it: a remembered state that takes [value] at every pass. */
fun <T> rememberUpdatedState(value: T, composer: Composer, changed: Int): State<T> {
    val state = composer.cache(false) { mutableStateOf(value) }
    val quiet = state as? SnapshotMutableStateImpl<T>
    if (quiet != null) {
        val changed = quiet.value != value
        quiet.setQuietly(value)
        // As a real snapshot write would, a new value reaches the snapshotFlows that read this state.
        if (changed) StateWrites.observed()
    } else {
        state.value = value
    }
    return state
}

/** Shortened name of rememberUpdatedState. */
fun <T> p(value: T, composer: Composer, changed: Int): State<T> = rememberUpdatedState(value, composer, changed)

/** collectAsState of a StateFlow as compiled Java calls it (defaults bit 1: no context given). */
fun <T> collectAsState(flow: StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<T> =
    collectAsState(flow, flow.value, context, composer, changed, defaults shl 1)

/** collectAsState of a Flow as compiled Java calls it (defaults bit 2: no context given). */
fun <T> collectAsState(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<T> {
    val ctx = if (defaults and 2 != 0 || context == null) EmptyCoroutineContext else context
    composer.startReplaceGroup(COLLECT_KEY)
    val state = composer.cache(false) { mutableStateOf(initial) }
    launchedEffect(arrayOf(flow, ctx), composer) {
        if (ctx == EmptyCoroutineContext) flow.collect { state.value = it }
        else withContext(ctx) { flow.collect { state.value = it } }
    }
    composer.endReplaceGroup()
    return state
}

private const val COLLECT_KEY = -1439883919
