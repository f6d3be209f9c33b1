// Stand-in: the material icon Filled.Edit (an ImageVector that keeps only its name).
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Edit: ImageVector get() = androidx.compose.material.icons.icon("Edit")
