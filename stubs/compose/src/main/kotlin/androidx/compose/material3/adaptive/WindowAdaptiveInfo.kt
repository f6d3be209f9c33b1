// Stand-in: Material3 adaptive window info, read from the host's configuration (its width and height in dp).
@file:JvmName("AndroidWindowAdaptiveInfo_androidKt")
package androidx.compose.material3.adaptive

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/** Window width and height classes (the window-core WindowSizeClass, by breakpoints). */
class WindowSizeClass(val minWidthDp: Int, val minHeightDp: Int) : m7.b_2 {
    /** windowWidthSizeClass under its shortened name. */
    override fun b(): Any = windowWidthSizeClass

    val windowWidthSizeClass: WindowWidthSizeClass get() = when {
        minWidthDp >= 840 -> WindowWidthSizeClass.EXPANDED; minWidthDp >= 600 -> WindowWidthSizeClass.MEDIUM; else -> WindowWidthSizeClass.COMPACT
    }
    val windowHeightSizeClass: WindowHeightSizeClass get() = when {
        minHeightDp >= 900 -> WindowHeightSizeClass.EXPANDED; minHeightDp >= 480 -> WindowHeightSizeClass.MEDIUM; else -> WindowHeightSizeClass.COMPACT
    }
    fun isWidthAtLeastBreakpoint(widthDpBreakpoint: Int): Boolean = minWidthDp >= widthDpBreakpoint
    fun isHeightAtLeastBreakpoint(heightDpBreakpoint: Int): Boolean = minHeightDp >= heightDpBreakpoint
}

class WindowWidthSizeClass private constructor(val name: String) {
    override fun toString() = name
    companion object { @JvmField val COMPACT = WindowWidthSizeClass("COMPACT"); @JvmField val MEDIUM = WindowWidthSizeClass("MEDIUM"); @JvmField val EXPANDED = WindowWidthSizeClass("EXPANDED") }
}

class WindowHeightSizeClass private constructor(val name: String) {
    override fun toString() = name
    companion object { @JvmField val COMPACT = WindowHeightSizeClass("COMPACT"); @JvmField val MEDIUM = WindowHeightSizeClass("MEDIUM"); @JvmField val EXPANDED = WindowHeightSizeClass("EXPANDED") }
}

/** A fold or hinge of the window (none on this host). */
class HingeInfo(val bounds: androidx.compose.ui.geometry.Rect, val isFlat: Boolean, val isVertical: Boolean,
                val isSeparating: Boolean, val isOccluding: Boolean) : p0.c_2 {
    override fun a(): androidx.compose.ui.geometry.Rect = bounds
    override fun d(): Boolean = isSeparating
}

class Posture(val isTabletop: Boolean = false, val hingeList: List<HingeInfo> = emptyList()) : p0.d_2 {
    /** hingeList under its shortened name. */
    override fun a(): List<HingeInfo> = hingeList
}

class WindowAdaptiveInfo(val windowSizeClass: WindowSizeClass, val windowPosture: Posture) : p0.f_2 {
    /** windowPosture and windowSizeClass under their shortened names. */
    override fun a(): Posture = windowPosture
    override fun b(): WindowSizeClass = windowSizeClass
}

@Composable
fun currentWindowAdaptiveInfo(): WindowAdaptiveInfo {
    val configuration = LocalConfiguration.current
    return WindowAdaptiveInfo(WindowSizeClass(configuration.screenWidthDp, configuration.screenHeightDp), Posture())
}

@Composable
fun currentWindowDpSize(): DpSize {
    val configuration = LocalConfiguration.current
    return DpSize(Dp(configuration.screenWidthDp.toFloat()), Dp(configuration.screenHeightDp.toFloat()))
}

/** currentWindowAdaptiveInfo under the facade and letter the compiled Java calls (p0.b_2.b). */
object WindowAdaptiveInfoAliases {
    @JvmStatic @Composable fun b(): WindowAdaptiveInfo = currentWindowAdaptiveInfo()
}
