// Stand-in: Compose's TextStyle, SpanStyle and PlatformTextStyle. Text is not laid out here: a style only carries its
// values. The classes keep their values in their compiled (raw) form so that the app's compiled Java can build them
// through its shortened names (q2.v0_2, q2.f0_2, q2.c0_2 are Java subclasses); the functions of the real names build
// the most derived of those, so a style made here fits any of them.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit

private const val UNSPECIFIED_COLOR = 0x10L
private val UNSPECIFIED_UNIT = TextUnit.Unspecified.packedValue

/**
 * No equals or hashCode is overridden in this stub, so two styles with the same values are
 * unequal, unlike Compose, which compares a TextStyle by its values.
 */
open class TextStyle(
    @JvmField val colorValue: Long, @JvmField val fontSizeValue: Long, @JvmField val fontWeight: FontWeight?,
    @JvmField val fontStyleValue: Any?, @JvmField val fontSynthesisValue: Any?, @JvmField val fontFamily: FontFamily?,
    @JvmField val fontFeatureSettings: String?, @JvmField val letterSpacingValue: Long, @JvmField val baselineShift: Any?,
    @JvmField val textGeometricTransform: Any?, @JvmField val localeList: Any?, @JvmField val backgroundValue: Long,
    @JvmField val textDecoration: TextDecoration?, @JvmField val shadow: Any?, @JvmField val drawStyle: Any?,
    @JvmField val textAlignValue: Int, @JvmField val textDirectionValue: Int, @JvmField val lineHeightValue: Long,
    @JvmField val textIndent: Any?, @JvmField val platformStyle: PlatformTextStyle?, @JvmField val lineHeightStyle: LineHeightStyle?,
    @JvmField val lineBreakValue: Int, @JvmField val hyphensValue: Int, @JvmField val textMotion: Any?,
) {
    /** The compiled Java's "$default" constructor: masked colours and sizes are Unspecified, aligns MIN_VALUE, the rest null or 0. */
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
        background: Long, textDecoration: TextDecoration?, shadow: Any?, drawStyle: Any?, textAlign: Int, textDirection: Int,
        lineHeight: Long, textIndent: Any?, platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?, lineBreak: Int,
        hyphens: Int, textMotion: Any?, mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) UNSPECIFIED_COLOR else color, if (mask and 2 != 0) UNSPECIFIED_UNIT else fontSize,
        if (mask and 4 != 0) null else fontWeight, if (mask and 8 != 0) null else fontStyle, if (mask and 16 != 0) null else fontSynthesis,
        if (mask and 32 != 0) null else fontFamily, if (mask and 64 != 0) null else fontFeatureSettings,
        if (mask and 128 != 0) UNSPECIFIED_UNIT else letterSpacing, if (mask and 256 != 0) null else baselineShift,
        if (mask and 512 != 0) null else textGeometricTransform, if (mask and 1024 != 0) null else localeList,
        if (mask and 2048 != 0) UNSPECIFIED_COLOR else background, if (mask and 4096 != 0) null else textDecoration,
        if (mask and 8192 != 0) null else shadow, if (mask and 16384 != 0) null else drawStyle,
        if (mask and 32768 != 0) Int.MIN_VALUE else textAlign, if (mask and 65536 != 0) Int.MIN_VALUE else textDirection,
        if (mask and 131072 != 0) UNSPECIFIED_UNIT else lineHeight, if (mask and 262144 != 0) null else textIndent,
        if (mask and 524288 != 0) null else platformStyle, if (mask and 1048576 != 0) null else lineHeightStyle,
        if (mask and 2097152 != 0) 0 else lineBreak, if (mask and 4194304 != 0) 0 else hyphens, if (mask and 8388608 != 0) null else textMotion,
    )

    val color: Color get() = Color(colorValue.toULong())
    val fontSize: TextUnit get() = TextUnit(fontSizeValue)
    val fontStyle: FontStyle? get() = fontStyleValue as? FontStyle
    val letterSpacing: TextUnit get() = TextUnit(letterSpacingValue)
    val background: Color get() = Color(backgroundValue.toULong())
    val textAlign: TextAlign get() = TextAlign(textAlignValue)
    val lineHeight: TextUnit get() = TextUnit(lineHeightValue)

    /** getColor under the shortened name the compiled Java calls. */
    fun j(): Long = colorValue

    /** merge under the shortened name the compiled Java calls. */
    fun K(other: TextStyle?): text.TextStyle = merge(other) as text.TextStyle

    fun merge(other: TextStyle? = null): TextStyle {
        if (other == null) return this
        return newTextStyle(
            if (other.colorValue != UNSPECIFIED_COLOR) other.colorValue else colorValue,
            if (other.fontSizeValue != UNSPECIFIED_UNIT) other.fontSizeValue else fontSizeValue,
            other.fontWeight ?: fontWeight, other.fontStyleValue ?: fontStyleValue, other.fontSynthesisValue ?: fontSynthesisValue,
            other.fontFamily ?: fontFamily, other.fontFeatureSettings ?: fontFeatureSettings,
            if (other.letterSpacingValue != UNSPECIFIED_UNIT) other.letterSpacingValue else letterSpacingValue,
            other.baselineShift ?: baselineShift, other.textGeometricTransform ?: textGeometricTransform, other.localeList ?: localeList,
            if (other.backgroundValue != UNSPECIFIED_COLOR) other.backgroundValue else backgroundValue,
            other.textDecoration ?: textDecoration, other.shadow ?: shadow, other.drawStyle ?: drawStyle,
            if (other.textAlignValue != Int.MIN_VALUE) other.textAlignValue else textAlignValue,
            if (other.textDirectionValue != Int.MIN_VALUE) other.textDirectionValue else textDirectionValue,
            if (other.lineHeightValue != UNSPECIFIED_UNIT) other.lineHeightValue else lineHeightValue,
            other.textIndent ?: textIndent, other.platformStyle ?: platformStyle, other.lineHeightStyle ?: lineHeightStyle,
            if (other.lineBreakValue != 0) other.lineBreakValue else lineBreakValue,
            if (other.hyphensValue != 0) other.hyphensValue else hyphensValue, other.textMotion ?: textMotion,
        )
    }

    operator fun plus(other: TextStyle): TextStyle = merge(other)

    /** The copy with a brush: nothing is drawn here, so the brush is not kept and the style stays as it is. */
    fun copy(brush: androidx.compose.ui.graphics.Brush?, alpha: Float = Float.NaN): TextStyle = this

    fun copy(
        color: Color = this.color, fontSize: TextUnit = this.fontSize, fontWeight: FontWeight? = this.fontWeight,
        fontStyle: FontStyle? = this.fontStyle, fontSynthesis: FontSynthesis? = this.fontSynthesisValue as? FontSynthesis,
        fontFamily: FontFamily? = this.fontFamily, fontFeatureSettings: String? = this.fontFeatureSettings,
        letterSpacing: TextUnit = this.letterSpacing, baselineShift: Any? = this.baselineShift,
        textGeometricTransform: Any? = this.textGeometricTransform, localeList: Any? = this.localeList,
        background: Color = this.background, textDecoration: TextDecoration? = this.textDecoration, shadow: Any? = this.shadow,
        drawStyle: Any? = this.drawStyle, textAlign: TextAlign = this.textAlign, textDirection: TextDirection = TextDirection(textDirectionValue),
        lineHeight: TextUnit = this.lineHeight, textIndent: Any? = this.textIndent, platformStyle: PlatformTextStyle? = this.platformStyle,
        lineHeightStyle: LineHeightStyle? = this.lineHeightStyle, lineBreak: LineBreak = LineBreak(lineBreakValue),
        hyphens: Hyphens = Hyphens(hyphensValue), textMotion: Any? = this.textMotion,
    ): TextStyle = newTextStyle(
        color.value.toLong(), fontSize.packedValue, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        letterSpacing.packedValue, baselineShift, textGeometricTransform, localeList, background.value.toLong(), textDecoration,
        shadow, drawStyle, textAlign.value, textDirection.value, lineHeight.packedValue, textIndent, platformStyle,
        lineHeightStyle, lineBreak.mask, hyphens.value, textMotion,
    )

    /**
     * Only the colour, font size, weight and family carry over in this stub, unlike Compose, which
     * carries every span attribute, such as font style, letter spacing, background and decoration.
     */
    fun toSpanStyle(): SpanStyle = SpanStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)

    companion object {
        @JvmStatic val Default: TextStyle = TextStyle()

        /** copy$default under the shortened name the compiled Java calls on this class and on q2.v0_2. */
        @JvmStatic
        fun e(base: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
              fontFeatureSettings: Any?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
              background: Long, textDecoration: Any?, shadow: Any?, drawStyle: Any?, textAlign: Int, textDirection: Int,
              lineHeight: Long, textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int,
              textMotion: Any?, mask: Int, marker: Any?): q2.v0_2 =
            q2.TextStyleCopy.copy(base, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
                baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle, textAlign,
                textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion, mask, marker)
    }
}

/** Builds the most derived TextStyle class (the compiled Java's text.TextStyle), from raw values. */
fun newTextStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
    background: Long, textDecoration: TextDecoration?, shadow: Any?, drawStyle: Any?, textAlign: Int, textDirection: Int,
    lineHeight: Long, textIndent: Any?, platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?, lineBreak: Int,
    hyphens: Int, textMotion: Any?,
): TextStyle = text.TextStyle(
    color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
    textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle, textAlign, textDirection, lineHeight,
    textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion,
)

fun TextStyle(
    color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null, fontSynthesis: FontSynthesis? = null, fontFamily: FontFamily? = null,
    fontFeatureSettings: String? = null, letterSpacing: TextUnit = TextUnit.Unspecified, baselineShift: Any? = null,
    textGeometricTransform: Any? = null, localeList: Any? = null, background: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null, shadow: Any? = null, drawStyle: Any? = null, textAlign: TextAlign = TextAlign.Unspecified,
    textDirection: TextDirection = TextDirection.Unspecified, lineHeight: TextUnit = TextUnit.Unspecified, textIndent: Any? = null,
    platformStyle: PlatformTextStyle? = null, lineHeightStyle: LineHeightStyle? = null, lineBreak: LineBreak = LineBreak.Unspecified,
    hyphens: Hyphens = Hyphens.Unspecified, textMotion: Any? = null,
): TextStyle = newTextStyle(
    color.value.toLong(), fontSize.packedValue, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
    letterSpacing.packedValue, baselineShift, textGeometricTransform, localeList, background.value.toLong(), textDecoration,
    shadow, drawStyle, textAlign.value, textDirection.value, lineHeight.packedValue, textIndent, platformStyle, lineHeightStyle,
    lineBreak.mask, hyphens.value, textMotion,
)

open class SpanStyle(
    @JvmField val colorValue: Long, @JvmField val fontSizeValue: Long, @JvmField val fontWeight: FontWeight?,
    @JvmField val fontStyleValue: Any?, @JvmField val fontSynthesisValue: Any?, @JvmField val fontFamily: FontFamily?,
    @JvmField val fontFeatureSettings: String?, @JvmField val letterSpacingValue: Long, @JvmField val baselineShift: Any?,
    @JvmField val textGeometricTransform: Any?, @JvmField val localeList: Any?, @JvmField val backgroundValue: Long,
    @JvmField val textDecoration: TextDecoration?, @JvmField val shadow: Any?, @JvmField val platformStyle: Any?,
    @JvmField val drawStyle: Any?,
) {
    /** The compiled Java's "$default" constructor: masked colours and sizes are Unspecified, the rest null. */
    constructor(
        colorValue: Long, fontSizeValue: Long, fontWeight: FontWeight?, fontStyleValue: Any?, fontSynthesisValue: Any?,
        fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacingValue: Long, baselineShift: Any?,
        textGeometricTransform: Any?, localeList: Any?, backgroundValue: Long, textDecoration: TextDecoration?, shadow: Any?,
        platformStyle: Any?, drawStyle: Any?, mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) Color.Unspecified.value.toLong() else colorValue,
        if (mask and 2 != 0) TextUnit.Unspecified.packedValue else fontSizeValue, fontWeight, fontStyleValue,
        fontSynthesisValue, fontFamily, fontFeatureSettings,
        if (mask and 0x80 != 0) TextUnit.Unspecified.packedValue else letterSpacingValue, baselineShift,
        textGeometricTransform, localeList, if (mask and 0x800 != 0) Color.Unspecified.value.toLong() else backgroundValue,
        textDecoration, shadow, platformStyle, drawStyle,
    )

    // Only the colour has a typed getter in this stub, and there is no merge, plus, copy or value
    // equality, all of which Compose's SpanStyle has.
    val color: Color get() = Color(colorValue.toULong())
}

fun SpanStyle(
    color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null, fontSynthesis: FontSynthesis? = null, fontFamily: FontFamily? = null,
    fontFeatureSettings: String? = null, letterSpacing: TextUnit = TextUnit.Unspecified, baselineShift: Any? = null,
    textGeometricTransform: Any? = null, localeList: Any? = null, background: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null, shadow: Any? = null, platformStyle: Any? = null, drawStyle: Any? = null,
): SpanStyle = q2.f0_2(
    color.value.toLong(), fontSize.packedValue, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
    letterSpacing.packedValue, baselineShift, textGeometricTransform, localeList, background.value.toLong(), textDecoration,
    shadow, platformStyle, drawStyle,
)

/**
 * Only the text align and line height are kept in this stub, unlike Compose's ParagraphStyle,
 * which also has the text direction, indent, line break and other values.
 */
class ParagraphStyle(val textAlign: TextAlign = TextAlign.Unspecified, val lineHeight: TextUnit = TextUnit.Unspecified)

open class PlatformTextStyle(@JvmField val includeFontPadding: Boolean) {
    // Both arguments are ignored in this stub and includeFontPadding is always false, unlike
    // Compose, which keeps the given span and paragraph platform styles.
    constructor(spanStyle: Any?, paragraphStyle: Any?) : this(false)
}

/** Raw default values for the compiled Java's constructors. */
object TextStyleDefaults {
    @JvmField val UNSPECIFIED_UNIT: Long = TextUnit.Unspecified.packedValue
}
