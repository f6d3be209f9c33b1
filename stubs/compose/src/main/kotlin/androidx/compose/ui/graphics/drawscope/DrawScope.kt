// Stand-in: Compose's DrawScope: nothing is drawn here; its draw calls do nothing.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

interface DrawScope : Density, r1.f_2 {
    /**
     * Size and centre are always zero here, whereas Compose gives the area being drawn and its
     * middle.
     */
    val size: Size get() = Size(0f, 0f)
    val center: Offset get() = Offset(0f, 0f)
    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f) {}
    fun drawRect(brush: Brush, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f) {}
    fun drawCircle(color: Color, radius: Float = 0f, center: Offset = this.center, alpha: Float = 1f) {}
    fun drawCircle(brush: Brush, radius: Float = 0f, center: Offset = this.center, alpha: Float = 1f) {}
    fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float = 0f, alpha: Float = 1f) {}
    fun drawRoundRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f) {}
}

interface ContentDrawScope : DrawScope, r1.c_2 {
    fun drawContent() {}
}
