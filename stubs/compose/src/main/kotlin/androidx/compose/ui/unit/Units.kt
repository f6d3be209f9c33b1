// Stand-in: Compose UI units (Dp, TextUnit, IntOffset, IntSize, DpSize, Density) as plain value classes; sizes mean nothing here, the stand-in draws nothing.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp>, c3.Dp, unit.Dp, units.Dp {
    /** The unboxed value under the shortened name the compiled Java calls. */
    override fun p(): Float = value

    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun unaryMinus() = Dp(-value)
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    override fun toString() = "$value.dp"

    companion object {
        val Hairline = Dp(0f)
        val Infinity = Dp(Float.POSITIVE_INFINITY)
        val Unspecified = Dp(Float.NaN)

        // The compiled Java's names for the constructor and the box.
        @JvmStatic fun k(value: Float): Float = value
        @JvmStatic fun m4232constructorimpl(value: Float): Float = value
        @JvmStatic fun g(value: Float): Any = Dp(value)
    }
}

inline val Int.dp: Dp get() = Dp(this.toFloat())
inline val Float.dp: Dp get() = Dp(this)
inline val Double.dp: Dp get() = Dp(this.toFloat())
operator fun Int.times(other: Dp) = Dp(this * other.value)
operator fun Float.times(other: Dp) = Dp(this * other.value)
fun max(a: Dp, b: Dp) = if (a.value >= b.value) a else b
fun min(a: Dp, b: Dp) = if (a.value <= b.value) a else b
fun Dp.coerceAtLeast(minimumValue: Dp) = max(this, minimumValue)
fun Dp.coerceAtMost(maximumValue: Dp) = min(this, maximumValue)

/** Stand-in TextUnit: the value in the low bits of a Long, unit ignored. */
@JvmInline
value class TextUnit(val packedValue: Long) {
    val value: Float get() = Float.fromBits(packedValue.toInt())
    companion object {
        val Unspecified = TextUnit(Float.NaN.toRawBits().toLong())
    }
}


@JvmInline
value class IntOffset(val packedValue: Long) : c3.n_2 {
    val x: Int get() = (packedValue shr 32).toInt()
    val y: Int get() = packedValue.toInt()
    companion object {
        val Zero = IntOffset(0L)
        /** The constructor under the shortened name the compiled Java calls. */
        @JvmStatic fun d(packedValue: Long): Long = packedValue
    }
}

fun IntOffset(x: Int, y: Int) = IntOffset((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))

@JvmInline @Suppress("RESERVED_MEMBER_INSIDE_VALUE_CLASS")
value class IntSize(val packedValue: Long) : c3.PackedSize {
    override fun unbox(): Long = packedValue
    val width: Int get() = (packedValue shr 32).toInt()
    val height: Int get() = packedValue.toInt()
    companion object { val Zero = IntSize(0L) }
}

fun IntSize(width: Int, height: Int) = IntSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))

class DpSize(val width: Dp, val height: Dp) {
    companion object {
        val Zero = DpSize(Dp(0f), Dp(0f))
        val Unspecified = DpSize(Dp.Unspecified, Dp.Unspecified)
    }
}

/** Stand-in Density: one pixel to a dp. */
interface Density : c3.Density {
    val density: Float
    val fontScale: Float
    /** Java-callable forms (the compiled Java passes a Dp as its float). */
    fun toPx(dp: Float): Float = dp * density
    fun roundToPx(dp: Float): Int = (dp * density).toInt()
    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = toPx().toInt()
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    fun TextUnit.toPx(): Float = value * density
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}

enum class LayoutDirection { Ltr, Rtl }

/** Boxes for the compiled Java, which keeps some values in boxed form. */
object UnitBoxes {
    @JvmStatic fun dp(value: Float): Any = Dp(value)
    @JvmStatic fun intSize(packed: Long): Any = IntSize(packed)
    @JvmStatic fun intOffset(packed: Long): Any = IntOffset(packed)
}

class DpOffset(val x: Dp, val y: Dp) {
    companion object { val Zero = DpOffset(Dp(0f), Dp(0f)) }
}
