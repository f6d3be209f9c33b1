package app.layout

import androidx.compose.material3.adaptive.WindowAdaptiveInfo

/** The window's width class: a phone (Compact), a small tablet or unfolded phone (Medium), a tablet (Expanded). */
enum class WindowType { Compact, Medium, Expanded }

object WindowTypeResolver {
    /** By the window's width: 840dp and wider is Expanded, 600dp and wider Medium, else Compact. */
    fun resolve(info: WindowAdaptiveInfo): WindowType {
        val size = info.windowSizeClass
        return when {
            size.isWidthAtLeastBreakpoint(840) -> WindowType.Expanded
            size.isWidthAtLeastBreakpoint(600) -> WindowType.Medium
            else -> WindowType.Compact
        }
    }
}
