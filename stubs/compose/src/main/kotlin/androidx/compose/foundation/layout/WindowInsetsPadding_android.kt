// Stand-in: Compose foundation layout (WindowInsets). Nothing is measured or placed: sizes and paddings are inert
// modifiers, and Row/Column/Box record a "layout" node in the UI tree that takes what their modifier shows (a click,
// a description) and nests their children. Members named by a letter are the shortened names under which the app's
// compiled Java calls the same functions (most are the compiled "$default" forms: a mask of the arguments left out,
// then a marker).
@file:JvmName("WindowInsetsPadding_androidKt")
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

fun i1.l_2.systemBarsPadding(): Modifier = this as Modifier
fun i1.l_2.navigationBarsPadding(): Modifier = this as Modifier
fun i1.l_2.statusBarsPadding(): Modifier = this as Modifier
fun i1.l_2.imePadding(): Modifier = this as Modifier
fun i1.l_2.safeDrawingPadding(): Modifier = this as Modifier

// Shortened names (the compiled Java's): padding for system bars, which are absent here.
@JvmName("a") fun windowInsetsPaddingandroidA(modifier: i1.l_2): Modifier = modifier as Modifier
@JvmName("b") fun windowInsetsPaddingandroidB(modifier: i1.l_2): Modifier = modifier as Modifier
@JvmName("c") fun windowInsetsPaddingandroidC(modifier: i1.l_2): Modifier = modifier as Modifier
