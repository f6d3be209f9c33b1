// Stand-in: Material3 Icon. Records an "icon" node with its content description (and the icon's or drawable's name as
// a flag, icon=NAME). The compiled Java reaches it through IconKt and the shortened names (Java facades).
@file:JvmName("IconImplKt")
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

val LocalContentColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Black }

fun recordIcon(name: String, contentDescription: String?, modifier: Any?) {
    Record.leaf("icon", modifier, description = contentDescription).flags.add("icon=$name")
}

@Composable @JvmName("Icon")
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    recordIcon(imageVector.name, contentDescription, modifier)

@Composable @JvmName("Icon")
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    recordIcon(painter.name, contentDescription, modifier)

@Composable @JvmName("Icon")
fun Icon(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    recordIcon("bitmap", contentDescription, modifier)
