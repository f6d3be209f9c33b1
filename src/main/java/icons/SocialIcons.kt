package icons

import androidx.compose.ui.graphics.vector.ImageVector

// The logos on the "continue with" buttons of the welcome flow.

val googleIcon: ImageVector = ImageVector.Builder(name = "Google").build()

val appleIcon: ImageVector = ImageVector.Builder(name = "Apple").build()
