// Stand-in: how the UI stand-ins record what the screen shows into the runtime's UI tree (UiTree): a node of a kind,
// with its text, description, value and callbacks, and what its modifier shows (clicks, descriptions, flags).
package androidx.compose.ui

import androidx.compose.runtime.UiNode
import androidx.compose.runtime.UiTree

object Record {
    /** Opens a node (children recorded until [close] nest under it). */
    @JvmStatic @JvmOverloads
    fun open(kind: String, modifier: Any? = null, text: String? = null, description: String? = null, value: String? = null,
             onClick: (() -> Unit)? = null, onValueChange: ((String) -> Unit)? = null): UiNode {
        val node = UiTree.open(kind, text, description, value, onClick?.let { f -> { f() } }, onValueChange?.let { f -> { s: String -> f(s) } })
        applyModifier(node, modifier)
        return node
    }

    /** Adds a node without children. */
    @JvmStatic @JvmOverloads
    fun leaf(kind: String, modifier: Any? = null, text: String? = null, description: String? = null, value: String? = null,
             onClick: (() -> Unit)? = null, onValueChange: ((String) -> Unit)? = null): UiNode {
        val node = UiTree.leaf(kind, text, description, value, onClick?.let { f -> { f() } }, onValueChange?.let { f -> { s: String -> f(s) } })
        applyModifier(node, modifier)
        return node
    }

    @JvmStatic fun close(node: UiNode) = UiTree.close(node)
}
