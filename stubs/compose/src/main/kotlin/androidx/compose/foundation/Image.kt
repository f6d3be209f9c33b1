// Stand-in: Compose's Image. Records an "image" node with its content description (and the image's name as a flag,
// image=NAME). The compiled Java reaches it through ImageKt (a Java facade that hands on here).
@file:JvmName("ImageImplKt")
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale

fun recordImage(name: String, contentDescription: String?, modifier: Any?) {
    Record.leaf("image", modifier, description = contentDescription).flags.add("image=$name")
}

/**
 * Nothing is drawn: alignment, scaling, alpha and colour filter are ignored, and only the content
 * description and the image's name are recorded.
 */
@Composable @JvmName("Image")
fun Image(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
          contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) =
    recordImage(imageVector.name, contentDescription, modifier)

@Composable @JvmName("Image")
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
          contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) =
    recordImage(painter.name, contentDescription, modifier)

@Composable @JvmName("Image")
fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
          contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null, filterQuality: Int = 1) =
    recordImage("bitmap", contentDescription, modifier)
