// Stand-in: Compose's colour functions (Color(...), toArgb, compositeOver...). Letters are the shortened names the
// app's compiled Java calls (b Color(Int), d Color(Long), g compositeOver; a colour is its long in compiled code).
@file:JvmName("ColorKt")
package androidx.compose.ui.graphics

@JvmName("Color") fun Color(color: Long): Color = Color(value = (color and 0xffffffffL).toULong())
@JvmName("Color") fun Color(color: Int): Color = Color(value = (color.toLong() and 0xffffffffL).toULong())
@JvmName("Color") fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color =
    Color(value = (((alpha * 255).toLong() shl 24) or ((red * 255).toLong() shl 16) or ((green * 255).toLong() shl 8) or (blue * 255).toLong()).toULong())
@JvmName("Color") fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(value = ((alpha.toLong() shl 24) or (red.toLong() shl 16) or (green.toLong() shl 8) or blue.toLong()).toULong())
fun Color.toArgb(): Int = value.toLong().toInt()
fun Color.compositeOver(background: Color): Color = this
val Color.isSpecified: Boolean get() = this != Color.Unspecified
val Color.isUnspecified: Boolean get() = this == Color.Unspecified
inline fun Color.takeOrElse(block: () -> Color): Color = if (isSpecified) this else block()
fun lerp(start: Color, stop: Color, fraction: Float): Color = if (fraction < 0.5f) start else stop


@JvmName("b") fun colorB(color: Int): Long = Color(color).value.toLong()
@JvmName("d") fun colorD(color: Long): Long = Color(color).value.toLong()
@JvmName("g") fun colorG(color: Long, background: Long): Long = color
@JvmName("j") fun colorJ(color: Long): Int = color.toInt()

/** Boxes for the compiled Java, which keeps some colours boxed. */
object ColorBoxes {
    @JvmStatic fun box(value: Long): Any = Color(value.toULong())
}
