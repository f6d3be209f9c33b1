package app.common

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

/** Paints the text with a left-to-right gradient between the two colours. */
fun TextView.applyTextGradient(startColor: Int, endColor: Int) {
    val width = paint.measureText(text.toString())
    paint.shader = LinearGradient(0f, 0f, width, textSize, startColor, endColor, Shader.TileMode.CLAMP)
    invalidate()
}
