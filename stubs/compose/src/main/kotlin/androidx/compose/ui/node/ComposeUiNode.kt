// Stand-in: Compose's ComposeUiNode, the node that the compiled (inlined) Row/Column/Box/Layout bodies emit through
// the composer. Nothing is laid out: the setters only pass what the modifier shows (clicks, descriptions) to the UI
// tree's node that is open while the node is being set up.
package androidx.compose.ui.node

import androidx.compose.runtime.UiTree
import androidx.compose.ui.Modifier
import androidx.compose.ui.applyModifierToCurrent
import androidx.compose.ui.layout.MeasurePolicy

interface ComposeUiNode : androidx.compose.ui.node.c_2 {
    var measurePolicy: MeasurePolicy?
    var modifier: Modifier
    var compositeKeyHash: Int
    var compositionLocalMap: Any?

    companion object : androidx.compose.ui.node.c_2.a_2 {
        @JvmStatic val Constructor: c_2.Constructor<ComposeUiNode> = object : c_2.Constructor<ComposeUiNode> {
            override fun a(): ComposeUiNode = LayoutNode()
        }
        @JvmStatic val VirtualConstructor: c_2.Constructor<ComposeUiNode> = Constructor
        @JvmStatic val SetMeasurePolicy: st.p_2<ComposeUiNode, MeasurePolicy, Unit> = setter { this.measurePolicy = it }
        @JvmStatic val SetModifier: st.p_2<ComposeUiNode, Modifier, Unit> = setter { this.modifier = it; applyModifierToCurrent(it) }
        @JvmStatic val SetCompositeKeyHash: st.p_2<ComposeUiNode, Int, Unit> = setter { this.compositeKeyHash = it }
        @JvmStatic val SetResolvedCompositionLocals: st.p_2<ComposeUiNode, Any?, Unit> = setter { this.compositionLocalMap = it }
        @JvmStatic val SetDensity: st.p_2<ComposeUiNode, Any?, Unit> = setter { }
        @JvmStatic val SetLayoutDirection: st.p_2<ComposeUiNode, Any?, Unit> = setter { }
        @JvmStatic val SetViewConfiguration: st.p_2<ComposeUiNode, Any?, Unit> = setter { }

        /** A setter as st.p_2 (the shortened Function2 that the compiled Java assigns it to). */
        private fun <V> setter(block: ComposeUiNode.(V) -> Unit): st.p_2<ComposeUiNode, V, Unit> =
            object : st.p_2<ComposeUiNode, V, Unit> {
                override fun invoke(node: ComposeUiNode, value: V) = node.block(value)
            }
    }
}

/** The plain node object that Constructor makes; the UI tree node itself is the runtime's. */
class LayoutNode : ComposeUiNode {
    override var measurePolicy: MeasurePolicy? = null
    override var modifier: Modifier = Modifier
    override var compositeKeyHash: Int = 0
    override var compositionLocalMap: Any? = null
    /** The UI tree node open when this node was made. */
    @JvmField val uiNode = UiTree.current()
}
