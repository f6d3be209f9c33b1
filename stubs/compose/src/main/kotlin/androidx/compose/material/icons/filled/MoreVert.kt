// Stand-in: the material icon Filled.MoreVert (an ImageVector that keeps only its name).
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.MoreVert: ImageVector get() = androidx.compose.material.icons.icon("MoreVert")
