// Stand-in: Compose's material Icons: each icon is an ImageVector that only keeps its name. The objects also
// implement the shortened names that the app's compiled Java uses (k0.a_2, k0.Icons...): a() is getDefault().
package androidx.compose.material.icons

object Icons : k0.Icons {
    val Default: Filled get() = Filled

    /** The one icon the app's compiled Java reads off Icons itself (getIcon): the tab bar's notifications badge. */
    val Icon: androidx.compose.ui.graphics.vector.ImageVector get() = icon("Notifications")

    object Filled : k0.a_2.b_2
    object Outlined
    object Rounded
    object Sharp

    object AutoMirrored : k0.Icons.AutoMirrored {
        val Default: Filled get() = Filled

        object Filled : k0.a_2.a_3.a_4
        object Outlined
    }
}

internal fun icon(name: String) = androidx.compose.ui.graphics.vector.ImageVector(name)
