// Stand-in: Compose foundation layout (WindowInsets). Nothing is measured or placed: sizes and paddings are inert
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

// Window insets: there are no system bars here, every inset is zero.
interface WindowInsets : layout.WindowInsets {
    fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = 0
    fun getTop(density: Density): Int = 0
    fun getRight(density: Density, layoutDirection: LayoutDirection): Int = 0
    fun getBottom(density: Density): Int = 0

    companion object : layout.WindowInsets.Companion
}

class ZeroWindowInsets(val name: String) : WindowInsets {
    override fun toString() = name
}

@JvmName("WindowInsets") fun WindowInsets(left: Dp = Dp(0f), top: Dp = Dp(0f), right: Dp = Dp(0f), bottom: Dp = Dp(0f)): WindowInsets = ZeroWindowInsets("insets")
fun WindowInsets(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0): WindowInsets = ZeroWindowInsets("insets")


fun WindowInsets.union(insets: WindowInsets): WindowInsets = this
fun WindowInsets.add(insets: WindowInsets): WindowInsets = this
fun WindowInsets.exclude(insets: WindowInsets): WindowInsets = this
fun WindowInsets.only(sides: WindowInsetsSides): WindowInsets = this
@Composable fun WindowInsets.asPaddingValues(): PaddingValues = PaddingValues(Dp(0f))

@JvmInline
value class WindowInsetsSides(val value: Int) {
    operator fun plus(sides: WindowInsetsSides) = WindowInsetsSides(value or sides.value)
    companion object {
        val Start = WindowInsetsSides(9); val End = WindowInsetsSides(6); val Top = WindowInsetsSides(16); val Bottom = WindowInsetsSides(32)
        val Left = WindowInsetsSides(3); val Right = WindowInsetsSides(12)
        val Horizontal = WindowInsetsSides(15); val Vertical = WindowInsetsSides(48)
    }
}


// Shortened names (the compiled Java's).
@JvmName("e") fun windowInsetsE(insets: Any?, other: Any?): WindowInsets = insets as WindowInsets
