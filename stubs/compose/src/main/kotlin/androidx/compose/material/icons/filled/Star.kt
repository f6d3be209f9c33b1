// Stand-in: the material icon Filled.Star (an ImageVector that keeps only its name).
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Star: ImageVector get() = androidx.compose.material.icons.icon("Star")
