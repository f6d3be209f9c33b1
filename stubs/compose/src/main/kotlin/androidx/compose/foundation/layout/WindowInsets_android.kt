// Stand-in: Compose foundation layout (WindowInsets). Nothing is measured or placed: sizes and paddings are inert
// modifiers, and Row/Column/Box record a "layout" node in the UI tree that takes what their modifier shows (a click,
// a description) and nests their children. Members named by a letter are the shortened names under which the app's
// compiled Java calls the same functions (most are the compiled "$default" forms: a mask of the arguments left out,
// then a marker).
@file:JvmName("WindowInsets_androidKt")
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

val WindowInsets.Companion.navigationBars: WindowInsets @Composable @JvmName("getNavigationBars") get() = ZeroWindowInsets("navigationBars")
val WindowInsets.Companion.statusBars: WindowInsets @Composable @JvmName("getStatusBars") get() = ZeroWindowInsets("statusBars")
val WindowInsets.Companion.systemBars: WindowInsets @Composable @JvmName("getSystemBars") get() = ZeroWindowInsets("systemBars")
val WindowInsets.Companion.ime: WindowInsets @Composable @JvmName("getIme") get() = ZeroWindowInsets("ime")
val WindowInsets.Companion.safeDrawing: WindowInsets @Composable @JvmName("getSafeDrawing") get() = ZeroWindowInsets("safeDrawing")
val WindowInsets.Companion.safeContent: WindowInsets @Composable @JvmName("getSafeContent") get() = ZeroWindowInsets("safeContent")
val WindowInsets.Companion.displayCutout: WindowInsets @Composable @JvmName("getDisplayCutout") get() = ZeroWindowInsets("displayCutout")

// Shortened names (the compiled Java's): each is one of the getters above; all insets are zero here.
@Composable @JvmName("a") fun windowInsetsandroidA(companion: Any?): WindowInsets = ZeroWindowInsets("captionBar")
@Composable @JvmName("b") fun windowInsetsandroidB(companion: Any?): WindowInsets = ZeroWindowInsets("displayCutout")
@Composable @JvmName("c") fun windowInsetsandroidC(companion: Any?): WindowInsets = ZeroWindowInsets("ime")
@Composable @JvmName("d") fun windowInsetsandroidD(companion: Any?): WindowInsets = ZeroWindowInsets("mandatorySystemGestures")
@Composable @JvmName("e") fun windowInsetsandroidE(companion: Any?): WindowInsets = ZeroWindowInsets("navigationBars")
@Composable @JvmName("f") fun windowInsetsandroidF(companion: Any?): WindowInsets = ZeroWindowInsets("safeDrawing")
@Composable @JvmName("g") fun windowInsetsandroidG(companion: Any?): WindowInsets = ZeroWindowInsets("statusBars")
@Composable @JvmName("h") fun windowInsetsandroidH(companion: Any?): WindowInsets = ZeroWindowInsets("systemBars")
