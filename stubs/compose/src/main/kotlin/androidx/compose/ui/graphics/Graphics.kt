// Stand-in: Compose graphics values (Color, Brush, Shape, painters' base types). Nothing is drawn; colours are only carried.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

@JvmInline @Suppress("RESERVED_MEMBER_FROM_INTERFACE_INSIDE_VALUE_CLASS", "RESERVED_MEMBER_INSIDE_VALUE_CLASS")
value class Color(val value: ULong) : graphics.Color {
    /** The unboxed value under the shortened names the compiled Java calls. */
    override fun w(): Long = value.toLong()
    override fun unbox(): Long = value.toLong()

    /**
     * The colour is read from the low 32 bits as 0xAARRGGBB, whereas Compose keeps an sRGB colour
     * in the high 32 bits, so raw values differ from Compose's.
     */
    val alpha: Float get() = ((value.toLong() ushr 24) and 0xff).toFloat() / 255f
    val red: Float get() = ((value.toLong() ushr 16) and 0xff).toFloat() / 255f
    val green: Float get() = ((value.toLong() ushr 8) and 0xff).toFloat() / 255f
    val blue: Float get() = (value.toLong() and 0xff).toFloat() / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    override fun toString() = "Color(#" + java.lang.Long.toHexString(value.toLong()) + ")"

    companion object : graphics.Color.Companion {
        val Black = Color(0xFF000000L)
        val DarkGray = Color(0xFF444444L)
        val Gray = Color(0xFF888888L)
        val LightGray = Color(0xFFCCCCCCL)
        val White = Color(0xFFFFFFFFL)
        val Red = Color(0xFFFF0000L)
        val Green = Color(0xFF00FF00L)
        val Blue = Color(0xFF0000FFL)
        val Yellow = Color(0xFFFFFF00L)
        val Transparent = Color(0)
        val Unspecified = Color(0x10)

        /** copy$default (static on Color in the compiled Java): the colour, its new channels, the mask of kept ones. */
        @JvmStatic fun m(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long =
            p1.s1_2.m(color, alpha, red, green, blue, mask, marker)
    }
}

abstract class Brush : p1.i1_2 {
    /** Also p1.i1_2.a_2, the shortened Companion that the compiled Java declares it as. */
    companion object : p1.i1_2.a_2 {
        /**
         * Each gradient here keeps only its colours and ignores start, end, centre, radius and
         * tile mode, unlike Compose, where these shape the gradient.
         */
        fun linearGradient(colors: List<Color>, start: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Zero,
                           end: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Infinite, tileMode: TileMode = TileMode.Clamp): Brush = GradientBrush(colors)
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush = GradientBrush(colors)
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush = GradientBrush(colors)
        fun radialGradient(colors: List<Color>, center: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Unspecified,
                           radius: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush = GradientBrush(colors)
        fun sweepGradient(colors: List<Color>): Brush = GradientBrush(colors)
        /**
         * Each stop's position is dropped and only its colour kept, unlike Compose, whose gradient
         * places each colour at its stop.
         */
        fun horizontalGradient(vararg colorStops: Pair<Float, Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY,
                               tileMode: TileMode = TileMode.Clamp): Brush = GradientBrush(colorStops.map { it.second })
        fun verticalGradient(vararg colorStops: Pair<Float, Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY,
                             tileMode: TileMode = TileMode.Clamp): Brush = GradientBrush(colorStops.map { it.second })
        fun radialGradient(vararg colorStops: Pair<Float, Color>, center: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Unspecified,
                           radius: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush = GradientBrush(colorStops.map { it.second })
    }
}

class GradientBrush(val colors: List<Color>) : Brush()
open class SolidColor(@JvmField val valueRaw: Long) : Brush() {
    /** The compiled Java's form: the colour as a long, then a marker. */
    constructor(value: Long, marker: Any?) : this(value)
    val value: Color get() = Color(valueRaw.toULong())
}

fun SolidColor(value: Color): SolidColor = SolidColor(value.value.toLong())

@JvmInline
value class TileMode(val value: Int) {
    companion object { val Clamp = TileMode(0); val Repeated = TileMode(1); val Mirror = TileMode(2); val Decal = TileMode(3) }
}

interface Shape : p1.h4_2
object RectangleShape : Shape

class ColorFilter(@JvmField val colorRaw: Long) : p1.t1_2 {
    val color: Color get() = Color(colorRaw.toULong())
    /**
     * blendMode is dropped, whereas Compose's tint blends with it.
     */
    companion object : p1.t1_2.a_2 { fun tint(color: Color, blendMode: BlendMode = BlendMode.SrcIn) = ColorFilter(color.value.toLong()) }
}

@JvmInline
value class BlendMode(val value: Int) { companion object { val SrcIn = BlendMode(5); val SrcOver = BlendMode(3) } }

interface ImageBitmap : p1.d3_2
class AndroidImageBitmap(val bitmap: android.graphics.Bitmap) : ImageBitmap
fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = AndroidImageBitmap(this)

/** Stand-in graphics layer scope: the values are kept and ignored. */
interface GraphicsLayerScope : Density, c_2 {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    var translationX: Float
    var translationY: Float
    var rotationZ: Float
    var rotationX: Float
    var rotationY: Float
    var cameraDistance: Float
    var clip: Boolean
    var shape: Shape
}

internal class SimpleGraphicsLayerScope : GraphicsLayerScope {
    override val density = 1f
    override val fontScale = 1f
    override var scaleX = 1f
    override var scaleY = 1f
    override var alpha = 1f
    override var translationX = 0f
    override var translationY = 0f
    override var rotationZ = 0f
    override var rotationX = 0f
    override var rotationY = 0f
    override var cameraDistance = 8f
    override var clip = false
    override var shape: Shape = RectangleShape
}

/**
 * The block is never run and nothing is kept, whereas Compose runs the block to set the layer's
 * scale, alpha and other values.
 */
fun i1.l_2.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = this as Modifier
fun i1.l_2.graphicsLayer(scaleX: Float = 1f, scaleY: Float = 1f, alpha: Float = 1f, translationX: Float = 0f, translationY: Float = 0f,
                           rotationZ: Float = 0f, shape: Shape = RectangleShape, clip: Boolean = false): Modifier = this as Modifier

@JvmInline
value class StrokeCap(val value: Int) { companion object { val Butt = StrokeCap(0); val Round = StrokeCap(1); val Square = StrokeCap(2) } }
