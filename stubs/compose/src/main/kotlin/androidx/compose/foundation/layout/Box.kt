// Stand-in: Compose foundation layout (Box). Nothing is measured or placed: sizes and paddings are inert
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

@Composable
fun Box(
    modifier: i1.l_2 = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    val node = openLayout(modifier)
    BoxScopeInstance.content()
    closeLayout(node)
}

@Composable
fun Box(modifier: i1.l_2) {
    openLayout(modifier).also { closeLayout(it) }
}

@Composable
fun BoxWithConstraints(
    modifier: i1.l_2 = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    val node = openLayout(modifier)
    val scope = object : BoxWithConstraintsScope {
        override val maxWidth = Dp(411f)
        override val maxHeight = Dp(891f)
        override val minWidth = Dp(0f)
        override val minHeight = Dp(0f)
    }
    scope.content()
    closeLayout(node)
}


fun maybeCachedBoxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean): MeasurePolicy = LayoutMeasurePolicy("Box")

fun rememberBoxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean, composer: Composer, changed: Int): MeasurePolicy = LayoutMeasurePolicy("Box")

// Shortened names (the compiled Java's).
@Composable @JvmName("a") fun BoxA(modifier: i1.l_2) = Box(modifier)
@JvmName("g") fun boxG(alignment: Any?, propagateMinConstraints: Boolean): MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
