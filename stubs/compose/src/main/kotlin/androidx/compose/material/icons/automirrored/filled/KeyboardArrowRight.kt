// Stand-in: the material icon AutoMirrored.Filled.KeyboardArrowRight (an ImageVector that keeps only its name).
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.AutoMirrored.Filled.KeyboardArrowRight: ImageVector get() = androidx.compose.material.icons.icon("KeyboardArrowRight")
