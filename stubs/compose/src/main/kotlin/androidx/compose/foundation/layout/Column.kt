// Stand-in: Compose foundation layout (Column). Nothing is measured or placed: sizes and paddings are inert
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
fun Column(
    modifier: i1.l_2 = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    val node = openLayout(modifier)
    ColumnScopeInstance.content()
    closeLayout(node)
}


fun columnMeasurePolicy(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Composer, changed: Int): MeasurePolicy = LayoutMeasurePolicy("Column")

// Shortened names (the compiled Java's).
@JvmName("a") fun columnA(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Composer, changed: Int): MeasurePolicy = LayoutMeasurePolicy("Column")
