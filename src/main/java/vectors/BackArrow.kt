@file:JvmName("BackArrowKt")

package vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The welcome flow's back arrow: the mirrored-for-RTL arrow back. */
val Icons.AutoMirrored.Filled.BackArrow: ImageVector
    get() = ArrowBack
