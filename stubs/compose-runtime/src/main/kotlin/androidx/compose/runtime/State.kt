/*
 * Stand-in (no Compose library): State and MutableState under their real names and the shortened names that the
 * app's compiled Java declares (a4_2 for State, q1_2 for MutableState). There are no snapshots: a write that changes
 * the value asks every live composition to run again (UiTree.invalidate) and wakes snapshotFlow.
 */
package androidx.compose.runtime

/** Stand-in: the shortened name of State. */
interface a4_2<T> {
    val value: T
}

interface State<T> : a4_2<T> {
    override val value: T
}

/** Stand-in: the shortened name of MutableState. */
interface q1_2<T> : a4_2<T> {
    override var value: T
}

interface MutableState<T> : State<T>, q1_2<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

internal object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
}

internal object ReferentialEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a === b
}

internal object NeverEqualPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = false
}

/** The writes that snapshotFlow and the compositions wait for. */
object StateWrites {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()
    @JvmStatic fun addListener(l: () -> Unit) { listeners.add(l) }
    @JvmStatic fun removeListener(l: () -> Unit) { listeners.remove(l) }
    /** A state changed that no composition redraws for (rememberUpdatedState's): only the snapshotFlow readers hear it. */
    @JvmStatic fun observed() {
        listeners.forEach { it() }
    }

    /** A state changed. */
    @JvmStatic fun changed() {
        listeners.forEach { it() }
        UiTree.invalidate()
    }
}

class SnapshotMutableStateImpl<T>(value: T, private val policy: SnapshotMutationPolicy<T>) : MutableState<T> {
    @Volatile private var current: T = value
    override var value: T
        get() = current
        set(v) {
            if (policy.equivalent(current, v)) return
            current = v
            StateWrites.changed()
        }

    /** Sets the value without asking for a recomposition (a write made by the composition itself). */
    fun setQuietly(v: T) { current = v }

    override fun toString() = "MutableState(value=$current)"
}

internal class DerivedState<T>(private val calculation: () -> T) : State<T> {
    override val value: T get() = calculation()
    override fun toString() = "DerivedState(value=$value)"
}
