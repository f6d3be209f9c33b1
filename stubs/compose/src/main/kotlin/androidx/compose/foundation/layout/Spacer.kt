// Stand-in: Compose foundation layout (Spacer). Nothing is measured or placed: sizes and paddings are inert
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
fun Spacer(modifier: i1.l_2) {
    openLayout(modifier).also { closeLayout(it) }
}


// Shortened names (the compiled Java's).
@Composable @JvmName("a") fun SpacerA(modifier: i1.l_2) = Spacer(modifier)
