// Stand-in: Compose's shapes (RoundedCornerShape, CircleShape): only carried, nothing is drawn. The letters are the
// shortened names the app's compiled Java calls (c one size, d four corners, e four corners "$default").
@file:JvmName("RoundedCornerShapeKt")
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

open class CornerBasedShape(val name: String) : Shape, d0.f_2, shapes.CornerShape {
    override fun toString() = name
}

open class RoundedCornerShape(val topStart: Dp = Dp(0f), val topEnd: Dp = Dp(0f), val bottomEnd: Dp = Dp(0f), val bottomStart: Dp = Dp(0f)) : CornerBasedShape("RoundedCornerShape"), d0.RoundedCornerShape {
    fun copy(all: Dp): RoundedCornerShape = RoundedCornerShape(all, all, all, all)
}

@JvmName("RoundedCornerShape") fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size, size, size, size)
fun RoundedCornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape(Dp(0f), Dp(0f), Dp(0f), Dp(0f))

val CircleShape: RoundedCornerShape = RoundedCornerShape(50)

@JvmName("c") fun roundedC(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
@JvmName("d") fun roundedD(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
    RoundedCornerShape(Dp(topStart), Dp(topEnd), Dp(bottomEnd), Dp(bottomStart))
@JvmName("e") fun roundedE(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int, marker: Any?): RoundedCornerShape =
    RoundedCornerShape(Dp(topStart), Dp(topEnd), Dp(bottomEnd), Dp(bottomStart))
