/*
 * Stand-in (no Compose library): the plain tree of what the screen shows, which the whole Compose stand-in records
 * into while composable bodies run, and which tests and the program's start read (dump) and drive (click, input).
 *
 * Usage, from a stand-in composable (Kotlin or Java):
 *   UiTree.leaf("text", text = "Hosts")                                  // a node without children
 *   UiTree.open("button", onClick = onClick); content(composer, 0); UiTree.close()   // children nest
 *   UiTree.node("field", value = v, onValueChange = cb) { label?.invoke() }  // open, run (inlined), close
 *   UiTree.current()?.onClick = onClick                                  // amend the node that is open now
 * Layout nodes that compiled composables open through Composer.startReusableNode/startNode ... endNode are kind
 * "layout" (UiTree.current() between them); Composer.apply/Updater.set call their block with the object that
 * createNode's factory made, so a setModifier block can apply its modifier to UiTree.current().
 * dump() leaves out "layout"/"box" nodes that carry nothing (their children move up a level).
 * Hosts (setContent, ComposeView) make a UiComposition; a state write recomposes every live composition from its
 * root (posted to the main looper; click/input/recompose() run it at once), and the tree is then built anew.
 * A ComposeView that is not shown (hidden, or in a hidden parent) keeps its composition out of what the screen shows,
 * but for its dialogs, popups and menus (windows of their own).
 * Tests: UiTree.dump(), UiTree.click("Save"), UiTree.input("Label", "text"), UiTree.find("Hosts"), UiTree.recompose(),
 * UiTree.reset() (after each test).
 */
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.EmptyCoroutineContext

/** One thing the screen shows. kind: text, button, field, icon, image, item, dialog, box, layout, switch... */
class UiNode(
    @JvmField var kind: String,
    @JvmField var text: String? = null,
    @JvmField var description: String? = null,
    @JvmField var value: String? = null,
    @JvmField var onClick: (() -> Any?)? = null,
    @JvmField var onValueChange: ((String) -> Any?)? = null,
) {
    @JvmField var parent: UiNode? = null
    @JvmField val children: MutableList<UiNode> = ArrayList()
    /** Free-form flags shown by dump, e.g. "checked", "selected", "disabled", "placeholder=Search". */
    @JvmField val flags: MutableList<String> = ArrayList()
    /** The long-click callback of a combinedClickable node (null when it has none). */
    @JvmField var onLongClick: (() -> Any?)? = null

    fun add(child: UiNode): UiNode { child.parent = this; children.add(child); return child }

    /** Whether this node carries anything a reader sees or can use. */
    val isPlain: Boolean
        get() = (kind == "layout" || kind == "box") && text == null && description == null && value == null &&
            onClick == null && onValueChange == null && flags.isEmpty()

    /** This node and all below it, in order. */
    fun all(): List<UiNode> { val out = ArrayList<UiNode>(); walk(out); return out }
    private fun walk(out: MutableList<UiNode>) { out.add(this); children.forEach { it.walk(out) } }

    /** The text of this node and the texts below it, joined by spaces. */
    fun allText(): String = all().mapNotNull { it.text ?: it.description }.joinToString(" ")

    fun line(): String {
        val sb = StringBuilder(kind)
        text?.let { sb.append(" \"").append(it).append('"') }
        description?.let { sb.append(" desc=\"").append(it).append('"') }
        value?.let { sb.append(" value=\"").append(it).append('"') }
        if (onClick != null) sb.append(" [click]")
        if (onValueChange != null) sb.append(" [input]")
        flags.forEach { sb.append(" [").append(it).append(']') }
        return sb.toString()
    }

    override fun toString(): String = line()
}

/** A root composition: a host's content, the composer that keeps its remembered values, and its last tree. */
class UiComposition(@JvmField val name: String, private val baseLocals: Map<CompositionLocal<*>, Any?> = emptyMap()) {
    @JvmField val composer: ComposerImpl = ComposerImpl(this)
    @JvmField var root: UiNode = UiNode("root", name)
    private var content: ((Composer, Int) -> Any?)? = null
    @JvmField var disposed: Boolean = false
    /** Whether its host view is not shown now (it or a parent is hidden): dump, nodes and find keep only its own windows. */
    @JvmField var hiddenNow: (() -> Boolean)? = null
    val hidden: Boolean get() = hiddenNow?.invoke() == true
    internal var dirty = false

    fun setContent(content: (Composer, Int) -> Any?) {
        this.content = content
        if (!UiTree.compositions.contains(this)) UiTree.compositions.add(this)
        recompose()
    }

    /** Runs the content again from its root and replaces the tree. */
    fun recompose() {
        val c = content ?: return
        if (disposed) return
        dirty = false
        val newRoot = UiNode("root", name)
        val saved = UiTree.stack.toList()
        UiTree.stack.clear(); UiTree.stack.add(newRoot)
        try {
            composer.compose(baseLocals) { c(composer, 0) }
        } finally {
            UiTree.stack.clear(); UiTree.stack.addAll(saved)
        }
        root = newRoot
    }

    fun dispose() {
        if (disposed) return
        disposed = true
        composer.disposeAll()
        UiTree.compositions.remove(this)
    }
}

object UiTree {
    internal val compositions: MutableList<UiComposition> = ArrayList()
    internal val stack: MutableList<UiNode> = ArrayList()
    private val recomposeLater = Runnable { recompose() }
    private var handler: Handler? = null
    private var recomposing = false

    /** The live compositions, oldest first. */
    @JvmStatic fun compositions(): List<UiComposition> = compositions.toList()

    /** The node open now, if a composition is running. */
    @JvmStatic fun current(): UiNode? = stack.lastOrNull()

    /** Adds a node under the open one and opens it: children recorded until close() nest under it. */
    @JvmStatic @JvmOverloads
    fun open(
        kind: String, text: String? = null, description: String? = null, value: String? = null,
        onClick: (() -> Any?)? = null, onValueChange: ((String) -> Any?)? = null,
    ): UiNode {
        val node = UiNode(kind, text, description, value, onClick, onValueChange)
        stack.lastOrNull()?.add(node)
        stack.add(node)
        return node
    }

    /** Closes the node opened last. */
    @JvmStatic fun close() { if (stack.size > 1) stack.removeAt(stack.size - 1) }

    /** Closes nodes until [node] is closed (for bodies that may end early). */
    @JvmStatic fun close(node: UiNode) {
        val i = stack.lastIndexOf(node)
        if (i > 0) while (stack.size > i) stack.removeAt(stack.size - 1)
    }

    /** Adds a node without children under the open one. */
    @JvmStatic @JvmOverloads
    fun leaf(
        kind: String, text: String? = null, description: String? = null, value: String? = null,
        onClick: (() -> Any?)? = null, onValueChange: ((String) -> Any?)? = null,
    ): UiNode {
        val node = UiNode(kind, text, description, value, onClick, onValueChange)
        stack.lastOrNull()?.add(node)
        return node
    }

    /** open(), then [content] (composable calls allowed: it is inlined), then close(). */
    @JvmStatic
    inline fun <T> node(
        kind: String, text: String? = null, description: String? = null, value: String? = null,
        noinline onClick: (() -> Any?)? = null, noinline onValueChange: ((String) -> Any?)? = null, content: () -> T,
    ): T {
        val node = open(kind, text, description, value, onClick, onValueChange)
        val result = content()
        close(node)
        return result
    }

    /** An indented plain-text print of every live composition's tree. */
    @JvmStatic fun dump(): String {
        val sb = StringBuilder()
        for (c in compositions.toList()) {
            if (c.hidden && shown(c).isEmpty()) continue
            sb.append("== ").append(c.name).append(" ==\n")
            shown(c).forEach { print(it, 0, sb) }
        }
        return sb.toString()
    }

    private fun print(n: UiNode, depth: Int, sb: StringBuilder) {
        if (n.isPlain) { n.children.forEach { print(it, depth, sb) }; return }
        repeat(depth) { sb.append("  ") }
        sb.append(n.line()).append('\n')
        n.children.forEach { print(it, depth + 1, sb) }
    }

    /** Every node of every live composition, newest composition first. */
    @JvmStatic fun nodes(): List<UiNode> = compositions.toList().asReversed().flatMap { c -> shown(c).flatMap { it.all() } }

    /** A composition's shown trees: all of it, or, while its view is hidden, only its own windows (dialogs, popups, menus). */
    private fun shown(c: UiComposition): List<UiNode> = if (c.hidden) windows(c.root) else c.root.children

    private fun windows(n: UiNode): List<UiNode> =
        n.children.flatMap { if (it.kind == "dialog" || it.kind == "popup" || it.kind == "menu") listOf(it) else windows(it) }

    private fun matches(n: UiNode, s: String, exact: Boolean): Boolean {
        val keys = listOfNotNull(n.text, n.description)
        return if (exact) keys.any { it == s } else keys.any { it.contains(s, ignoreCase = true) }
    }

    /** The first node whose text or content description is [text] (exactly, else containing it). */
    @JvmStatic fun find(text: String): UiNode? {
        val all = nodes()
        return all.firstOrNull { matches(it, text, true) } ?: all.firstOrNull { matches(it, text, false) }
    }

    /** Finds the node shown as [text] and calls its nearest onClick (its own or an enclosing node's), then recomposes. */
    @JvmStatic fun click(text: String) {
        recompose()
        val all = nodes()
        for (exact in listOf(true, false)) {
            for (n in all) {
                if (!matches(n, text, exact)) continue
                var p: UiNode? = n
                while (p != null && p.onClick == null) p = p.parent
                val cb = p?.onClick ?: continue
                cb()
                recompose()
                return
            }
        }
        throw IllegalArgumentException("No clickable node shows \"$text\" in:\n" + dump())
    }

    /** Finds the node shown as [text] and calls its nearest onLongClick (its own or an enclosing node's), then recomposes. */
    @JvmStatic fun longClick(text: String) {
        recompose()
        for (exact in listOf(true, false)) {
            for (n in nodes()) {
                if (!matches(n, text, exact)) continue
                var p: UiNode? = n
                while (p != null && p.onLongClick == null) p = p.parent
                val cb = p?.onLongClick ?: continue
                cb()
                recompose()
                return
            }
        }
        throw IllegalArgumentException("No long-clickable node shows \"$text\" in:\n" + dump())
    }

    /** Finds a field by its label, placeholder or current value and sends it [value] as typed text, then recomposes. */
    @JvmStatic fun input(label: String, value: String) {
        recompose()
        val fields = nodes().filter { it.onValueChange != null }
        for (exact in listOf(true, false)) {
            val f = fields.firstOrNull { f ->
                f.all().any { matches(it, label, exact) } ||
                    f.flags.any { if (exact) it == "placeholder=$label" else it.contains(label, true) } ||
                    (f.value != null && (if (exact) f.value == label else f.value!!.contains(label, true)))
            } ?: continue
            f.onValueChange!!.invoke(value)
            recompose()
            return
        }
        throw IllegalArgumentException("No field \"$label\" in:\n" + dump())
    }

    /** A state changed: every live composition runs again (posted to the main looper, or at once without one). */
    @JvmStatic fun invalidate() {
        val looper = try { Looper.getMainLooper() } catch (e: Throwable) { null }
        if (looper != null && Looper.myLooper() != looper) { Handler(looper).post { invalidate() }; return }
        var any = false
        for (c in compositions) if (!c.dirty) { c.dirty = true; any = true }
        if (!any) return
        if (looper == null) { recompose(); return }
        val h = handler?.takeIf { it.looper == looper } ?: Handler(looper).also { handler = it }
        if (!h.hasCallbacks(recomposeLater)) h.post(recomposeLater)
    }

    /** Runs the pending recompositions now. */
    @JvmStatic fun recompose() {
        if (recomposing) return
        recomposing = true
        try {
            var rounds = 0
            while (rounds++ < 20) {
                val dirty = compositions.filter { it.dirty }
                if (dirty.isEmpty()) break
                dirty.forEach { it.recompose() }
            }
        } finally { recomposing = false }
    }

    /** Ends every live composition (between tests: the tree is static, and a test may leave its activity alive). */
    @JvmStatic fun reset() {
        compositions.toList().forEach { it.dispose() }
        compositions.clear()
        stack.clear()
    }

    /** The dispatcher effects run on: the main looper's, or an immediate one where there is none. */
    @JvmStatic val dispatcher: CoroutineDispatcher by lazy {
        try { Dispatchers.Main.also { it.isDispatchNeeded(EmptyCoroutineContext) } } catch (e: Throwable) { Dispatchers.Unconfined }
    }
}
