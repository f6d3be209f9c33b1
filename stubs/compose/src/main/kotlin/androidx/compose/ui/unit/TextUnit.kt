// Stand-in: Compose's TextUnit builders (sp, em); the unit is not kept, text is not laid out here. The letters are
// the shortened names the app's compiled Java calls (f: Int.sp, d: Double.sp, e: Float.sp).
package androidx.compose.ui.unit

fun TextUnit(value: Float): TextUnit = TextUnit(value.toRawBits().toLong() and 0xffffffffL)
inline val Int.sp: TextUnit get() = TextUnit(this.toFloat())
inline val Float.sp: TextUnit get() = TextUnit(this)
inline val Double.sp: TextUnit get() = TextUnit(this.toFloat())
inline val Int.em: TextUnit get() = TextUnit(this.toFloat())
inline val Float.em: TextUnit get() = TextUnit(this)
inline val Double.em: TextUnit get() = TextUnit(this.toFloat())

@JvmName("d") fun textUnitD(value: Double): TextUnit = value.sp
@JvmName("e") fun textUnitE(value: Float): TextUnit = value.sp
@JvmName("f") fun textUnitF(value: Int): TextUnit = value.sp
