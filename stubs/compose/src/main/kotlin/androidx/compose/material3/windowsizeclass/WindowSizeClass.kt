// Stand-in: Material3's window size classes, computed from a size in dp by the real breakpoints.
package androidx.compose.material3.windowsizeclass

import androidx.compose.ui.unit.DpSize

@RequiresOptIn
annotation class ExperimentalMaterial3WindowSizeClassApi

@JvmInline
value class WindowWidthSizeClass(val value: Int) {
    companion object { val Compact = WindowWidthSizeClass(0); val Medium = WindowWidthSizeClass(1); val Expanded = WindowWidthSizeClass(2) }
}

@JvmInline
value class WindowHeightSizeClass(val value: Int) {
    companion object { val Compact = WindowHeightSizeClass(0); val Medium = WindowHeightSizeClass(1); val Expanded = WindowHeightSizeClass(2) }
}

/**
 * A plain class with no equals, unlike Material3's, so two results with the same classes do not
 * compare equal here.
 */
class WindowSizeClass(val widthSizeClass: WindowWidthSizeClass, val heightSizeClass: WindowHeightSizeClass) {
    companion object {
        fun calculateFromSize(size: DpSize): WindowSizeClass = WindowSizeClass(
            when { size.width.value >= 840f -> WindowWidthSizeClass.Expanded; size.width.value >= 600f -> WindowWidthSizeClass.Medium; else -> WindowWidthSizeClass.Compact },
            when { size.height.value >= 900f -> WindowHeightSizeClass.Expanded; size.height.value >= 480f -> WindowHeightSizeClass.Medium; else -> WindowHeightSizeClass.Compact },
        )
    }
}
