/*
 * Stand-in (no Compose library): the Composer that compiled composables call, under its real member names (which the
 * compose compiler plugin emits) and the shortened names that the app's compiled Java calls (h, K, C, s, U, O...).
 * It runs every body (skipping is false), keeps remembered values per group across recompositions, and draws nothing.
 */
package androidx.compose.runtime

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

/** Read by the compose compiler plugin, which stops below 3300. */
object ComposeVersion {
    const val version: Int = 12000
}

/** Stand-in: the shortened name of ScopeUpdateScope (the restart hook); the stand-in recomposes from the root and does not use the block. */
interface v2_2 {
    fun a(block: (Composer, Int) -> Any?)
}

interface ScopeUpdateScope : v2_2 {
    fun updateScope(block: (Composer, Int) -> Any?)
}

/** Stand-in: the node applier; nothing is applied. */
interface Applier<N>

/** Stand-in: the shortened name of CompositionLocalMap. */
interface y_2

interface CompositionLocalMap : y_2

interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned()
}

interface Composer {
    companion object : a_2 {
        /** The value of a slot that holds nothing yet. */
        @JvmField val Empty: Any = object : Any() { override fun toString() = "Empty" }
        /** Stand-in: the companion under its shortened field name; its a() is Empty. */
        @JvmField val a: Companion = this
        fun getEmpty(): Any = Empty
    }

    /** Stand-in: the shortened type of the companion. */
    interface a_2 {
        fun a(): Any = Composer.Empty
    }

    val skipping: Boolean
    val inserting: Boolean
    val defaultsInvalid: Boolean
    val applier: Applier<*>
    val currentCompositionLocalMap: CompositionLocalMap
    val compoundKeyHash: Int

    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): ScopeUpdateScope?
    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun startMovableGroup(key: Int, dataKey: Any?)
    fun endMovableGroup()
    fun startDefaults()
    fun endDefaults()
    fun skipToGroupEnd()
    fun skipToGroupEnding()
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changed(value: Boolean): Boolean
    fun changed(value: Char): Boolean
    fun changed(value: Byte): Boolean
    fun changed(value: Short): Boolean
    fun changed(value: Int): Boolean
    fun changed(value: Float): Boolean
    fun changed(value: Long): Boolean
    fun changed(value: Double): Boolean
    fun changedInstance(value: Any?): Boolean
    fun startReusableNode()
    fun startNode()
    fun createNode(factory: Function0<*>)
    fun useNode()
    fun endNode()
    fun apply(value: Any?, block: Function2<*, *, *>)
    fun <T> consume(key: CompositionLocal<T>): T

    // Shortened names that the app's compiled Java calls.
    fun h(): Boolean
    fun e(): Boolean
    fun M(): Boolean
    fun i(): Applier<*>?
    fun q(): CompositionLocalMap
    fun g(key: Int): l_2
    fun j(): ScopeUpdateScope?
    fun U(key: Int)
    fun O()
    fun B(key: Int)
    fun S()
    fun F()
    fun v()
    fun K()
    fun C(): Any?
    fun s(value: Any?)
    fun T(value: Any?): Boolean
    fun E(value: Any?): Boolean
    fun a(value: Boolean): Boolean
    fun c(value: Int): Boolean
    fun d(value: Long): Boolean
    fun H()
    fun w(factory: Function0<*>)
    fun r()
    fun u()
    fun x(value: Any?, block: Function2<*, *, *>)
    fun <T> n(key: CompositionLocal<T>): T
}

/** Stand-in: the shortened name of Composer that some of the app's compiled Java declares its composers as. */
interface l_2 : Composer

/** The one Composer: groups keyed by their call position keep the remembered values between passes. */
class ComposerImpl internal constructor(private val composition: UiComposition?) : l_2 {
    private class Group(val kind: Int, val hash: Int) {
        val children = HashMap<Any, Group>()
        val slots = ArrayList<Any?>()
        /** The values that changed() compared, apart from the remembered ones so that the two never shift each other. */
        val compared = ArrayList<Any?>()
        var comparedCursor = 0
        val occurrences = HashMap<Any, Int>()
        var cursor = 0
        var pass = 0L
        var node: Any? = null
        var uiNode: UiNode? = null
    }

    private val root = Group(ROOT, 0)
    private val stack = ArrayList<Group>().apply { add(root) }
    private var pass = 0L
    private val locals = ArrayList<Map<CompositionLocal<*>, Any?>>()
    private val afterPass = ArrayList<() -> Unit>()
    private val scope = object : ScopeUpdateScope {
        override fun updateScope(block: (Composer, Int) -> Any?) {}
        override fun a(block: (Composer, Int) -> Any?) {}
    }

    /** Runs one pass of [body] from the root; groups the pass did not reach are forgotten after it. */
    internal fun compose(baseLocals: Map<CompositionLocal<*>, Any?>, body: () -> Unit) {
        pass++
        stack.clear(); stack.add(root)
        root.pass = pass; root.cursor = 0; root.comparedCursor = 0; root.occurrences.clear()
        locals.clear(); locals.add(baseLocals)
        try {
            body()
        } finally {
            stack.clear(); stack.add(root)
            sweep(root)
            runAfterPass()
        }
    }

    private fun runAfterPass() {
        while (afterPass.isNotEmpty()) {
            val list = afterPass.toList(); afterPass.clear()
            list.forEach { it() }
        }
    }

    /** Queues [action] to run when the current pass ends (effects start then). */
    fun afterPass(action: () -> Unit) { afterPass.add(action) }

    private fun sweep(g: Group) {
        val it = g.children.values.iterator()
        while (it.hasNext()) {
            val c = it.next()
            if (c.pass != pass) { forget(c); it.remove() } else sweep(c)
        }
    }

    private fun forget(g: Group) {
        g.children.values.forEach { forget(it) }
        g.slots.asReversed().forEach { (it as? RememberObserver)?.onForgotten() }
        g.slots.clear()
    }

    internal fun disposeAll() { forget(root); root.children.clear() }

    private fun enter(key: Int, kind: Int, dataKey: Any? = null): Group {
        val parent = stack.last()
        val base: Any = if (dataKey != null) Pair(key, dataKey) else key
        val n = parent.occurrences[base] ?: 0
        parent.occurrences[base] = n + 1
        val id = Pair(base, n)
        val g = parent.children.getOrPut(id) { Group(kind, 31 * parent.hash + id.hashCode()) }
        g.pass = pass; g.cursor = 0; g.comparedCursor = 0; g.occurrences.clear(); g.node = null; g.uiNode = null
        stack.add(g)
        lastRead = false
        return g
    }

    private fun exit(kind: Int) {
        lastRead = false
        for (i in stack.size - 1 downTo 1) {
            val k = stack[i].kind
            if (k == kind) {
                while (stack.size > i) pop()
                return
            }
            if (k == RESTART && kind != RESTART) return
        }
    }

    private fun pop() {
        val g = stack.removeAt(stack.size - 1)
        g.uiNode?.let { UiTree.close(it) }
    }

    /** Provided composition locals for the extent of [body]. */
    fun <R> withLocals(values: Map<CompositionLocal<*>, Any?>, body: () -> R): R {
        locals.add(values)
        try { return body() } finally { locals.removeAt(locals.size - 1) }
    }

    /** Provides [values] until the matching popLocals(). */
    fun pushLocals(values: Map<CompositionLocal<*>, Any?>) { locals.add(values) }

    fun popLocals() { if (locals.size > 1) locals.removeAt(locals.size - 1) }

    internal fun localsSnapshot(): Map<CompositionLocal<*>, Any?> {
        val m = LinkedHashMap<CompositionLocal<*>, Any?>()
        locals.forEach { m.putAll(it) }
        return m
    }

    override val skipping: Boolean get() = false
    override val inserting: Boolean get() = true
    override val defaultsInvalid: Boolean get() = true
    override val applier: Applier<*> get() = UiApplier
    override val currentCompositionLocalMap: CompositionLocalMap get() = LocalMap(localsSnapshot())
    override val compoundKeyHash: Int get() = stack.last().hash

    override fun startRestartGroup(key: Int): Composer { enter(key, RESTART); return this }
    override fun endRestartGroup(): ScopeUpdateScope? { exit(RESTART); return scope }
    override fun startReplaceGroup(key: Int) { enter(key, REPLACE) }
    override fun endReplaceGroup() { exit(REPLACE) }
    override fun startReplaceableGroup(key: Int) { enter(key, REPLACE) }
    override fun endReplaceableGroup() { exit(REPLACE) }
    override fun startMovableGroup(key: Int, dataKey: Any?) { enter(key, REPLACE, dataKey) }
    override fun endMovableGroup() { exit(REPLACE) }
    override fun startDefaults() {}
    override fun endDefaults() {}
    override fun skipToGroupEnd() {}
    override fun skipToGroupEnding() {}

    /** True right after rememberedValue(): an update then writes the slot just read, else the next slot. */
    private var lastRead = false

    override fun rememberedValue(): Any? {
        val g = stack.last()
        if (g.cursor >= g.slots.size) g.slots.add(Composer.Empty)
        lastRead = true
        return g.slots[g.cursor++]
    }

    override fun updateRememberedValue(value: Any?) {
        val g = stack.last()
        // A node's key hash is written without a read while inserting (always, here): it takes the next slot, the
        // same one in every pass, so the remembered values after it keep their places.
        val i = if (lastRead && g.cursor > 0) g.cursor - 1 else {
            if (g.cursor >= g.slots.size) g.slots.add(Composer.Empty)
            g.cursor++
        }
        lastRead = false
        val old = g.slots[i]
        g.slots[i] = value
        if (old !== value && old is RememberObserver) old.onForgotten()
        if (old !== value && value is RememberObserver) afterPass.add { value.onRemembered() }
    }

    private fun slotChanged(value: Any?, same: (Any?) -> Boolean): Boolean {
        val g = stack.last()
        if (g.comparedCursor >= g.compared.size) g.compared.add(Composer.Empty)
        val old = g.compared[g.comparedCursor]
        if (old !== Composer.Empty && same(old)) { g.comparedCursor++; return false }
        g.compared[g.comparedCursor++] = value
        return true
    }

    override fun changed(value: Any?): Boolean = slotChanged(value) { it == value }
    override fun changed(value: Boolean): Boolean = changed(value as Any?)
    override fun changed(value: Char): Boolean = changed(value as Any?)
    override fun changed(value: Byte): Boolean = changed(value as Any?)
    override fun changed(value: Short): Boolean = changed(value as Any?)
    override fun changed(value: Int): Boolean = changed(value as Any?)
    override fun changed(value: Float): Boolean = changed(value as Any?)
    override fun changed(value: Long): Boolean = changed(value as Any?)
    override fun changed(value: Double): Boolean = changed(value as Any?)
    override fun changedInstance(value: Any?): Boolean = slotChanged(value) { it === value }

    override fun startReusableNode() { startNode() }
    override fun startNode() {
        val g = enter(NODE_KEY, NODE)
        g.uiNode = UiTree.open("layout")
    }
    override fun createNode(factory: Function0<*>) { stack.last().node = factory.invoke() }
    override fun useNode() {}
    override fun endNode() { exit(NODE) }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?, block: Function2<*, *, *>) {
        val node = stack.asReversed().firstOrNull { it.node != null }?.node ?: return
        (block as Function2<Any?, Any?, Any?>).invoke(node, value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T {
        for (i in locals.size - 1 downTo 0) {
            val m = locals[i]
            if (m.containsKey(key)) return m[key] as T
        }
        return key.defaultValue()
    }

    override fun h(): Boolean = skipping
    override fun e(): Boolean = inserting
    override fun M(): Boolean = defaultsInvalid
    override fun i(): Applier<*>? = applier
    override fun q(): CompositionLocalMap = currentCompositionLocalMap
    override fun g(key: Int): l_2 { startRestartGroup(key); return this }
    override fun j(): ScopeUpdateScope? = endRestartGroup()
    override fun U(key: Int) = startReplaceGroup(key)
    override fun O() = endReplaceGroup()
    override fun B(key: Int) = startReplaceableGroup(key)
    override fun S() = endReplaceableGroup()
    override fun F() = startDefaults()
    override fun v() = endDefaults()
    override fun K() = skipToGroupEnd()
    override fun C(): Any? = rememberedValue()
    override fun s(value: Any?) = updateRememberedValue(value)
    override fun T(value: Any?): Boolean = changed(value)
    override fun E(value: Any?): Boolean = changedInstance(value)
    override fun a(value: Boolean): Boolean = changed(value)
    override fun c(value: Int): Boolean = changed(value)
    override fun d(value: Long): Boolean = changed(value)
    override fun H() = startReusableNode()
    override fun w(factory: Function0<*>) = createNode(factory)
    override fun r() = useNode()
    override fun u() = endNode()
    override fun x(value: Any?, block: Function2<*, *, *>) = apply(value, block)
    override fun <T> n(key: CompositionLocal<T>): T = consume(key)

    private class LocalMap(val values: Map<CompositionLocal<*>, Any?>) : CompositionLocalMap

    private object UiApplier : Applier<Any?>

    private companion object {
        const val ROOT = 0
        const val RESTART = 1
        const val REPLACE = 2
        const val NODE = 3
        const val NODE_KEY = 125
    }
}

/** Stand-in: a parent composition's context; the stand-in's compositions have none. */
abstract class CompositionContext
