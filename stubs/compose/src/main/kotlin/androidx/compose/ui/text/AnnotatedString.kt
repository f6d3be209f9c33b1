// Stand-in: Compose's AnnotatedString (text with spans and link annotations), TextRange and TextLayoutResult. The UI
// tree shows an AnnotatedString as its plain text; link annotations are kept so that a test can follow them.
package androidx.compose.ui.text

import androidx.compose.ui.unit.TextUnit

open class AnnotatedString(val text: String, val spanStyles: List<Range<SpanStyle>> = emptyList(), val links: List<Range<LinkAnnotation>> = emptyList()) :
    CharSequence, q2.d_2 {
    override val length: Int get() = text.length
    override fun get(index: Int): Char = text[index]
    /**
     * The result here keeps no spans or links, unlike Compose, which keeps those that fall inside
     * the range, moved to the new offsets.
     */
    override fun subSequence(startIndex: Int, endIndex: Int): AnnotatedString = AnnotatedString(text.substring(startIndex, endIndex))
    override fun toString() = text
    /**
     * Equality and the hash here go by the plain text alone, unlike Compose, which also compares
     * the styles and annotations.
     */
    override fun equals(other: Any?) = other is AnnotatedString && other.text == text
    override fun hashCode() = text.hashCode()
    /**
     * This stub keeps only this string's spans, and adds the other string's links at their own
     * offsets, unlike Compose, which keeps every span and annotation and moves the right-hand ones
     * along by this text's length.
     */
    operator fun plus(other: AnnotatedString) = AnnotatedString(text + other.text, spanStyles, links + other.links)

    fun getLinkAnnotations(start: Int, end: Int): List<Range<LinkAnnotation>> = links.filter { it.start < end && it.end > start }

    data class Range<T>(val item: T, val start: Int, val end: Int, val tag: String = "")

    open class Builder(capacity: Int = 16) : Appendable {
        private val sb = StringBuilder(capacity)
        private val spans = ArrayList<Range<SpanStyle>>()
        private val linkRanges = ArrayList<Range<LinkAnnotation>>()
        private val open = ArrayList<Pair<Any?, Int>>()

        /** The compiled Java's "$default" constructor (mask bit 1: the default capacity). */
        constructor(capacity: Int, mask: Int, marker: Any?) : this(if (mask and 1 != 0) 16 else capacity)
        constructor(text: String) : this() { sb.append(text) }
        constructor(text: AnnotatedString) : this() { append(text) }

        val length: Int get() = sb.length
        override fun append(csq: CharSequence?): Builder { if (csq is AnnotatedString) append(csq) else sb.append(csq); return this }
        override fun append(csq: CharSequence?, start: Int, end: Int): Builder { sb.append(csq, start, end); return this }
        override fun append(c: Char): Builder { sb.append(c); return this }
        fun append(text: String) { sb.append(text) }
        fun append(text: AnnotatedString) {
            val at = sb.length
            sb.append(text.text)
            text.links.forEach { linkRanges.add(Range(it.item, it.start + at, it.end + at, it.tag)) }
        }
        fun pushStyle(style: SpanStyle): Int { open.add(style to sb.length); return open.size - 1 }
        fun pushStyle(style: ParagraphStyle): Int { open.add(style to sb.length); return open.size - 1 }
        fun pushLink(link: LinkAnnotation): Int { open.add(link to sb.length); return open.size - 1 }
        /**
         * String annotations are not kept in this stub: the pushed entry is null, so its pop
         * records nothing, unlike Compose, which records the tag and the annotation.
         */
        fun pushStringAnnotation(tag: String, annotation: String): Int { open.add(null to sb.length); return open.size - 1 }
        fun addStyle(style: SpanStyle, start: Int, end: Int) { spans.add(Range(style, start, end)) }
        fun addLink(link: LinkAnnotation, start: Int, end: Int) { linkRanges.add(Range(link, start, end)) }
        fun addStringAnnotation(tag: String, annotation: String, start: Int, end: Int) {}
        fun pop() {
            // Popping with nothing open returns quietly in this stub, unlike Compose, which
            // throws.
            if (open.isEmpty()) return
            val (item, start) = open.removeAt(open.size - 1)
            when (item) {
                is SpanStyle -> spans.add(Range(item, start, sb.length))
                is LinkAnnotation -> linkRanges.add(Range(item, start, sb.length))
            }
        }
        fun pop(index: Int) { while (open.size > index) pop() }
        fun toAnnotatedString(): AnnotatedString = AnnotatedString(sb.toString(), spans.toList(), linkRanges.toList())

        /** toAnnotatedString under the shortened name the compiled Java calls. */
        fun o(): AnnotatedString = toAnnotatedString()
    }
}

inline fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()

inline fun <R : Any> AnnotatedString.Builder.withStyle(style: SpanStyle, block: AnnotatedString.Builder.() -> R): R {
    val index = pushStyle(style)
    return try { block(this) } finally { pop(index) }
}

inline fun <R : Any> AnnotatedString.Builder.withStyle(style: ParagraphStyle, block: AnnotatedString.Builder.() -> R): R {
    val index = pushStyle(style)
    return try { block(this) } finally { pop(index) }
}

inline fun <R : Any> AnnotatedString.Builder.withLink(link: LinkAnnotation, block: AnnotatedString.Builder.() -> R): R {
    val index = pushLink(link)
    return try { block(this) } finally { pop(index) }
}

inline fun <R : Any> AnnotatedString.Builder.withAnnotation(tag: String, annotation: String, block: AnnotatedString.Builder.() -> R): R {
    val index = pushStringAnnotation(tag, annotation)
    return try { block(this) } finally { pop(index) }
}

/**
 * The span and paragraph styles are ignored in this stub, so the result carries only the text.
 */
fun AnnotatedString(text: String, spanStyle: SpanStyle, paragraphStyle: ParagraphStyle? = null): AnnotatedString = AnnotatedString(text)

fun AnnotatedString.toUpperCase(localeList: Any? = null): AnnotatedString = AnnotatedString(text.uppercase(), spanStyles, links)
fun AnnotatedString.toLowerCase(localeList: Any? = null): AnnotatedString = AnnotatedString(text.lowercase(), spanStyles, links)
fun String.toUpperCase(locale: Any?): String = uppercase()

/** A link in an AnnotatedString; Clickable keeps its listener so that a test can follow it. */
abstract class LinkAnnotation : q2.i_2 {
    abstract val styles: TextLinkStyles?
    abstract val linkInteractionListener: q2.j_2?

    class Url(val url: String, override val styles: TextLinkStyles? = null, override val linkInteractionListener: q2.j_2? = null) : LinkAnnotation()

    open class Clickable(val tag: String, override val styles: TextLinkStyles? = null, override val linkInteractionListener: q2.j_2?) : LinkAnnotation()
}

/** The listener of a link; the real name of the compiled Java's q2.j_2. */
typealias LinkInteractionListener = q2.j_2

open class TextLinkStyles(val style: SpanStyle? = null, val focusedStyle: SpanStyle? = null, val hoveredStyle: SpanStyle? = null, val pressedStyle: SpanStyle? = null)

@JvmInline
value class TextRange(val packedValue: Long) : q2.t0_2 {
    val start: Int get() = (packedValue shr 32).toInt()
    val end: Int get() = packedValue.toInt()
    val min: Int get() = minOf(start, end)
    val max: Int get() = maxOf(start, end)
    val collapsed: Boolean get() = start == end
    val length: Int get() = max - min
    companion object { val Zero = TextRange(0L) }
}

fun TextRange(start: Int, end: Int): TextRange = TextRange((start.toLong() shl 32) or (end.toLong() and 0xffffffffL))
fun TextRange(index: Int): TextRange = TextRange(index, index)

/** Text is not laid out here: a layout result only knows its text. */
class TextLayoutResult(val text: AnnotatedString) {
    // No layout is done in this stub: every result reports one line, no overflow and no ellipsis,
    // and offset 0 for any position.
    val lineCount: Int get() = 1
    val hasVisualOverflow: Boolean get() = false
    val didOverflowWidth: Boolean get() = false
    val didOverflowHeight: Boolean get() = false
    fun getOffsetForPosition(position: androidx.compose.ui.geometry.Offset): Int = 0
    fun isLineEllipsized(lineIndex: Int): Boolean = false
}

open class Placeholder(@JvmField val widthValue: Long, @JvmField val heightValue: Long, @JvmField val alignValue: Int) {
    val width: TextUnit get() = TextUnit(widthValue)
    val height: TextUnit get() = TextUnit(heightValue)
    val placeholderVerticalAlign: PlaceholderVerticalAlign get() = PlaceholderVerticalAlign(alignValue)
}

fun Placeholder(width: TextUnit, height: TextUnit, placeholderVerticalAlign: PlaceholderVerticalAlign): Placeholder =
    Placeholder(width.packedValue, height.packedValue, placeholderVerticalAlign.value)

@JvmInline
value class PlaceholderVerticalAlign(val value: Int) {
    companion object : q2.y_2.a_2 {
        val AboveBaseline = PlaceholderVerticalAlign(1); val Top = PlaceholderVerticalAlign(2); val Bottom = PlaceholderVerticalAlign(3)
        val Center = PlaceholderVerticalAlign(4); val TextTop = PlaceholderVerticalAlign(5); val TextBottom = PlaceholderVerticalAlign(6)
        val TextCenter = PlaceholderVerticalAlign(7)
    }
}
