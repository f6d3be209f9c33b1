// Stand-in: Compose draw modifiers (clip, shadow, alpha, rotate, scale, drawBehind, drawWithCache): inert, nothing is
// drawn. Draw scopes are kept as types only.
@file:JvmName("DrawImplKt")
package androidx.compose.ui.draw

import androidx.compose.ui.InertModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

private fun i1.l_2.inert(name: String): Modifier = (this as Modifier).then(InertModifier(name))

fun i1.l_2.clip(shape: Shape): Modifier = inert("clip")
fun i1.l_2.clipToBounds(): Modifier = inert("clip")
fun i1.l_2.alpha(alpha: Float): Modifier = inert("alpha")
fun i1.l_2.rotate(degrees: Float): Modifier = inert("rotate")
fun i1.l_2.scale(scale: Float): Modifier = inert("scale")
fun i1.l_2.scale(scaleX: Float, scaleY: Float): Modifier = inert("scale")
fun i1.l_2.blur(radius: Dp): Modifier = inert("blur")
fun i1.l_2.drawBehind(onDraw: DrawScope.() -> Unit): Modifier = inert("drawBehind")
fun i1.l_2.drawWithContent(onDraw: Any.() -> Unit): Modifier = inert("drawWithContent")
fun i1.l_2.drawWithCache(onBuildDrawCache: CacheDrawScope.() -> DrawResult): Modifier = inert("drawWithCache")
@JvmName("shadow") fun i1.l_2.shadow(elevation: Dp, shape: Shape = androidx.compose.ui.graphics.RectangleShape, clip: Boolean = false,
                                     ambientColor: Any? = null, spotColor: Any? = null): Modifier = inert("shadow")

open class CacheDrawScope : m1.f_2 {
    // The block is never run and an empty DrawResult is returned, whereas in Compose the
    // onDrawBehind block runs each time the node draws.
    fun onDrawBehind(block: DrawScope.() -> Unit): DrawResult = DrawResult()
    fun onDrawWithContent(block: Any.() -> Unit): DrawResult = DrawResult()
}

class DrawResult : m1.j_2

// Shortened names (the compiled Java's "$default" forms).
@JvmName("shadowB") fun shadowB(modifier: i1.l_2, elevation: Float, shape: Any?, clip: Boolean, ambientColor: Long, spotColor: Long, mask: Int, marker: Any?): Modifier =
    modifier.inert("shadow")
@JvmName("alphaA") fun alphaA(modifier: i1.l_2, alpha: Float): Modifier = modifier.inert("alpha")
