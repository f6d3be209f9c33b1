// Stand-in: Compose's border modifiers: inert (nothing is drawn).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Nothing is drawn: each overload only appends a named marker, unlike Compose, which paints the
 * stroke in the shape.
 */
fun i1.l_2.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = inert("border")
@JvmName("border") fun i1.l_2.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = inert("border")
@JvmName("border") fun i1.l_2.border(width: Dp, brush: Brush, shape: Shape): Modifier = inert("border")

// Shortened names (the compiled Java's).
@JvmName("a") fun borderA(modifier: i1.l_2, border: Any?, shape: Any?): Modifier = modifier.inert("border")
@JvmName("c") fun borderC(modifier: i1.l_2, width: Float, color: Long, shape: Any?): Modifier = modifier.inert("border")
@JvmName("d") fun borderD(modifier: i1.l_2, width: Float, color: Long, shape: Any?, mask: Int, marker: Any?): Modifier = modifier.inert("border")
