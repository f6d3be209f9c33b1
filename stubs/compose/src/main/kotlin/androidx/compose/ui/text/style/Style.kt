// Stand-in: Compose text style values (TextAlign, TextOverflow, TextDecoration, LineHeightStyle...). Text is not laid
// out here, so these are only carried. Value classes also implement the shortened names that the app's compiled Java
// uses for their boxes (b3.j_2 TextAlign, b3.t_2 TextOverflow).
package androidx.compose.ui.text.style

@JvmInline
value class TextAlign(val value: Int) : b3.TextAlign {
    override fun toString() = when (value) { 1 -> "Left"; 2 -> "Right"; 3 -> "Center"; 4 -> "Justify"; 5 -> "Start"; 6 -> "End"; else -> "Unspecified" }
    companion object : b3.TextAlign.Companion {
        val Left = TextAlign(1); val Right = TextAlign(2); val Center = TextAlign(3); val Justify = TextAlign(4)
        val Start = TextAlign(5); val End = TextAlign(6); val Unspecified = TextAlign(Int.MIN_VALUE)
        fun values(): List<TextAlign> = listOf(Left, Right, Center, Justify, Start, End)
        /** The box under its shortened name. */
        @JvmStatic @JvmName("h") fun box(value: Int): Any = TextAlign(value)
    }
}

@JvmInline
value class TextOverflow(val value: Int) : b3.TextOverflow {
    companion object : b3.TextOverflow.Companion {
        val Clip = TextOverflow(1); val Ellipsis = TextOverflow(2); val Visible = TextOverflow(3)
        val StartEllipsis = TextOverflow(4); val MiddleEllipsis = TextOverflow(5)
    }
}

@JvmInline
value class TextDirection(val value: Int) {
    companion object {
        val Ltr = TextDirection(1); val Rtl = TextDirection(2); val Content = TextDirection(3)
        val ContentOrLtr = TextDirection(4); val ContentOrRtl = TextDirection(5); val Unspecified = TextDirection(Int.MIN_VALUE)
    }
}

class TextDecoration(val mask: Int) {
    operator fun plus(decoration: TextDecoration) = TextDecoration(mask or decoration.mask)
    companion object {
        val None = TextDecoration(0); val Underline = TextDecoration(1); val LineThrough = TextDecoration(2)
        fun combine(decorations: List<TextDecoration>) = TextDecoration(decorations.fold(0) { a, d -> a or d.mask })
        /** Underline under the shortened name that the compiled Java reads (through b3.k_2.b). */
        fun d(): TextDecoration = Underline
    }
}

open class LineHeightStyle(val alignmentValue: Float, val trimValue: Int) {
    val alignment: Alignment get() = Alignment(alignmentValue)
    val trim: Trim get() = Trim(trimValue)

    @JvmInline
    value class Alignment(val topRatio: Float) {
        companion object { val Top = Alignment(0f); val Center = Alignment(0.5f); val Proportional = Alignment(-1f); val Bottom = Alignment(1f) }
    }

    @JvmInline
    value class Trim(val value: Int) {
        companion object { val FirstLineTop = Trim(1); val LastLineBottom = Trim(16); val Both = Trim(17); val None = Trim(0) }
    }

    companion object { val Default = LineHeightStyle(-1f, 17) }
}

fun LineHeightStyle(alignment: LineHeightStyle.Alignment, trim: LineHeightStyle.Trim): LineHeightStyle =
    b3.h_2(alignment.topRatio, trim.value, null)

@JvmInline
value class LineBreak(val mask: Int) {
    companion object { val Simple = LineBreak(1); val Heading = LineBreak(2); val Paragraph = LineBreak(3); val Unspecified = LineBreak(0) }
}

@JvmInline
value class Hyphens(val value: Int) {
    companion object { val None = Hyphens(1); val Auto = Hyphens(2); val Unspecified = Hyphens(0) }
}

class TextIndent(val firstLine: androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.TextUnit(0f), val restLine: androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.TextUnit(0f))
class BaselineShift(val multiplier: Float)
class TextGeometricTransform(val scaleX: Float = 1f, val skewX: Float = 0f)
class TextMotion

/** Boxes for the compiled Java, which passes nullable text values in boxed form. */
object TextBoxes {
    @JvmStatic fun textAlign(value: Int): Any = TextAlign(value)
    @JvmStatic fun textOverflow(value: Int): Any = TextOverflow(value)
}
