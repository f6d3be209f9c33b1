// Stand-in: Compose foundation layout (LayoutCommon). Nothing is measured or placed: sizes and paddings are inert
// modifiers, and Row/Column/Box record a "layout" node in the UI tree that takes what their modifier shows (a click,
// a description) and nests their children. Members named by a letter are the shortened names under which the app's
// compiled Java calls the same functions (most are the compiled "$default" forms: a mask of the arguments left out,
// then a marker).
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.UiTree
import androidx.compose.ui.Alignment
import androidx.compose.ui.InertModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.applyModifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** The node that a layout composable records; children nest under it until [closeLayout]. */
fun openLayout(modifier: Any?, kind: String = "layout") = UiTree.open(kind).also { applyModifier(it, modifier) }
fun closeLayout(node: androidx.compose.runtime.UiNode) = UiTree.close(node)

/** Stand-in measure policy: layouts are not measured, the value only names its layout. */
class LayoutMeasurePolicy(val name: String) : MeasurePolicy {
    override fun toString() = name
}

object Arrangement : layout.Arrangement {
    interface Horizontal : layout.Arrangement.Horizontal, layouts.Arrangement.Horizontal { val spacing: Dp get() = Dp(0f) }
    interface Vertical : layout.Arrangement.Vertical, layouts.Arrangement.Vertical { val spacing: Dp get() = Dp(0f) }
    interface HorizontalOrVertical : Horizontal, Vertical, x.Arrangement.HorizontalOrVertical {
        override val spacing: Dp get() = Dp(0f)
    }

    @JvmStatic val Start: Horizontal = ArrangementValue("Start")
    @JvmStatic val End: Horizontal = ArrangementValue("End")
    @JvmStatic val Top: Vertical = ArrangementValue("Top")
    @JvmStatic val Bottom: Vertical = ArrangementValue("Bottom")
    @JvmStatic val Center: HorizontalOrVertical = ArrangementValue("Center")
    @JvmStatic val SpaceEvenly: HorizontalOrVertical = ArrangementValue("SpaceEvenly")
    @JvmStatic val SpaceBetween: HorizontalOrVertical = ArrangementValue("SpaceBetween")
    @JvmStatic val SpaceAround: HorizontalOrVertical = ArrangementValue("SpaceAround")
    @JvmStatic fun spacedBy(space: Dp): HorizontalOrVertical = ArrangementValue("spacedBy")
    @JvmStatic fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = ArrangementValue("spacedBy")
    @JvmStatic fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = ArrangementValue("spacedBy")
    @JvmStatic fun aligned(alignment: Alignment.Horizontal): Horizontal = ArrangementValue("aligned")
    @JvmStatic fun aligned(alignment: Alignment.Vertical): Vertical = ArrangementValue("aligned")
    /** spacedBy with the space as its float, for the compiled Java. */
    fun spacedByRaw(space: Float): ArrangementValue = ArrangementValue("spacedBy")

}

class ArrangementValue(val name: String) : Arrangement.HorizontalOrVertical {
    override fun toString() = name
}

interface RowScope : layout.RowScope, scope.TopAppBarScope, layouts.RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this.then(InertModifier("weight"))
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this
    fun Modifier.alignByBaseline(): Modifier = this

    companion object {
        /** The compiled weight$default under its shortened name. */
        @JvmStatic fun b(scope: Any?, modifier: i1.l_2, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
            (modifier as Modifier).then(InertModifier("weight"))
    }
}

object RowScopeInstance : RowScope, x.j0_2, layout.RowScopeInstance, layouts.RowScopeInstance {
    /** This object under its shortened field name. */
    @JvmField val a: RowScopeInstance = this
}

interface ColumnScope : layout.ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this.then(InertModifier("weight"))
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this

    companion object {
        /** The compiled weight$default under its shortened name. */
        @JvmStatic fun c(scope: Any?, modifier: i1.l_2, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
            (modifier as Modifier).then(InertModifier("weight"))
    }
}

object ColumnScopeInstance : ColumnScope, x.j_2, x.ColumnScopeInstance, foundation.ColumnScopeInstance, layouts.ColumnScopeInstance {
    /** This object under its shortened field name. */
    @JvmField val a: ColumnScopeInstance = this
}

interface BoxScope : x.BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this
    fun Modifier.matchParentSize(): Modifier = this
}

object BoxScopeInstance : BoxScope, f_2, x.BadgedBoxScope, x.ColumnScope, foundation.BoxScope {
    /** This object under its shortened field name. */
    @JvmField val a: BoxScopeInstance = this
}

interface BoxWithConstraintsScope : BoxScope {
    val maxWidth: Dp
    val maxHeight: Dp
    val minWidth: Dp
    val minHeight: Dp
}

