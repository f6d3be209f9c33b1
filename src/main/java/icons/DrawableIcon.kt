package icons

import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A drawable resource drawn as an icon in one tint over a background colour, with no content description. */
@Composable
@JvmName("drawableIcon")
fun drawableIcon(res: Int, tint: Color, backgroundColor: Color = Color.Transparent) {
    Icon(painterResource(res), contentDescription = null, modifier = Modifier.background(backgroundColor), tint = tint)
}
