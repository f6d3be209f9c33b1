// Stand-in: Material3 adaptive navigation suite types and defaults: the type follows the window width (a bar on a
// compact window, a rail otherwise), as the real defaults. The compiled Java names them by letters (a bar, b rail,
// c drawer, d none), and keeps the type as its String.
package androidx.compose.material3.adaptive.navigationsuite

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.WindowWidthSizeClass

@JvmInline
value class NavigationSuiteType(val description: String) : t0.NavigationSuiteType, navigationsuite.NavigationSuiteType {
    /** The String under its shortened name. */
    override fun k(): String = description
    override fun toString() = description

    companion object : t0.NavigationSuiteType.Companion {
        val NavigationBar = NavigationSuiteType("NavigationBar")
        val NavigationRail = NavigationSuiteType("NavigationRail")
        val NavigationDrawer = NavigationSuiteType("NavigationDrawer")
        val None = NavigationSuiteType("None")

        // The values under the shortened names that the Kotlin and Java files use.
        val a: NavigationSuiteType get() = NavigationBar
        val b: NavigationSuiteType get() = NavigationRail
        val c: NavigationSuiteType get() = NavigationDrawer
        val d: NavigationSuiteType get() = None

        /** equals and box under their shortened names (a type is its String in compiled code). */
        @JvmStatic @JvmName("h") fun equalsH(a: String, b: String): Boolean = a == b
        @JvmStatic @JvmName("e") fun boxE(value: String): Any = NavigationSuiteType(value)
    }
}

object NavigationSuiteScaffoldDefaults : t0.g_2 {
    fun calculateFromAdaptiveInfo(adaptiveInfo: WindowAdaptiveInfo): NavigationSuiteType =
        if (adaptiveInfo.windowPosture.isTabletop || adaptiveInfo.windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT)
            NavigationSuiteType.NavigationBar else NavigationSuiteType.NavigationRail

    /** calculateFromAdaptiveInfo under its shortened name (the type as its String). */
    override fun a(adaptiveInfo: Any?): String = calculateFromAdaptiveInfo(adaptiveInfo as WindowAdaptiveInfo).description
}

/** Boxes for the compiled Java, which keeps a type as its String. */
object NavigationSuiteBoxes {
    @JvmStatic fun box(value: String): Any = NavigationSuiteType(value)
}
