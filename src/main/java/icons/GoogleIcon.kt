package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The Google logo (googleIcon) under the name the sign-in chooser's compiled Java reads it by. */
object GoogleIcon {
    @JvmStatic
    val icon: ImageVector get() = googleIcon
}
