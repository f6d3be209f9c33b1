// Stand-in: Compose's background and border modifiers: inert (nothing is drawn). Letters are the shortened names the
// app's compiled Java calls (b brush "$default", c colour, d colour "$default").
package androidx.compose.foundation

import androidx.compose.ui.InertModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

internal fun i1.l_2.inert(name: String): Modifier = (this as Modifier).then(InertModifier(name))

@JvmName("background") fun i1.l_2.background(color: Color, shape: Shape = RectangleShape): Modifier = inert("background")
fun i1.l_2.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = inert("background")

@JvmName("a") fun backgroundA(modifier: i1.l_2, brush: Any?, shape: Any?, alpha: Float): Modifier = modifier.inert("background")
@JvmName("b") fun backgroundB(modifier: i1.l_2, brush: Any?, shape: Any?, alpha: Float, mask: Int, marker: Any?): Modifier = modifier.inert("background")
@JvmName("c") fun backgroundC(modifier: i1.l_2, color: Long, shape: Any?): Modifier = modifier.inert("background")
@JvmName("d") fun backgroundD(modifier: i1.l_2, color: Long, shape: Any?, mask: Int, marker: Any?): Modifier = modifier.inert("background")

class BorderStroke(val width: Dp, val brush: Brush)

fun BorderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, androidx.compose.ui.graphics.SolidColor(color))

/** background(brush)'s compiled "$default" form under its real name (the compiler's own is synthetic). */
@JvmName("background\$default") fun backgroundDefault(modifier: i1.l_2, brush: Any?, shape: Any?, alpha: Float, mask: Int, marker: Any?): Modifier =
    modifier.inert("background")
