// Stand-in: the material icon Outlined.Info (an ImageVector that keeps only its name).
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Outlined.Info: ImageVector get() = androidx.compose.material.icons.icon("Info")
