package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The Apple logo (appleIcon) under the name the sign-in chooser's compiled Java reads it by. */
object AppleIcon {
    @JvmStatic
    val icon: ImageVector get() = appleIcon
}
