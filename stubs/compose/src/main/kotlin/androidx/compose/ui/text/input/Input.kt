// Stand-in: Compose text input values (TextFieldValue, VisualTransformation, keyboard types). The UI tree shows a
// field's text and sends typed text through its onValueChange.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/** Keeps its selection raw so that the compiled Java's shortened names (v2.r0_2...) can build it as subclasses. */
open class TextFieldValue(text: String?, @JvmField val selectionValue: Long, @JvmField val compositionValue: Any?) {
    /** The compiled Java's "$default" constructor (mask bits: text, selection, composition take their defaults). */
    constructor(text: String?, selection: Long, composition: Any?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) "" else text, if (mask and 2 != 0) 0L else selection, if (mask and 4 != 0) null else composition)

    val text: String = text ?: ""
    /**
     * Rebuilt from the plain text on each read, so spans of an AnnotatedString passed to copy or
     * the factory are dropped, unlike the library, which keeps the AnnotatedString it was given.
     */
    val annotatedString: AnnotatedString get() = AnnotatedString(text)
    /**
     * The raw packed selection is kept as given, unlike the library, which constrains selection
     * and composition to 0..text.length, so a range past the text's end stays as it was passed.
     */
    val selection: TextRange get() = TextRange(selectionValue)
    val composition: TextRange? get() = compositionValue as? TextRange

    fun copy(text: String = this.text, selection: TextRange = this.selection, composition: TextRange? = this.composition): TextFieldValue =
        newTextFieldValue(text, selection.packedValue, composition)

    fun copy(annotatedString: AnnotatedString, selection: TextRange = this.selection, composition: TextRange? = this.composition): TextFieldValue =
        newTextFieldValue(annotatedString.text, selection.packedValue, composition)

    /**
     * Composition is left out of equality here, while the library's equals also compares it.
     */
    override fun equals(other: Any?) = other is TextFieldValue && other.text == text && other.selectionValue == selectionValue
    override fun hashCode() = text.hashCode() * 31 + selectionValue.hashCode()
    override fun toString() = "TextFieldValue(text='$text', selection=$selection)"

    /** getText under its shortened name. */
    fun h(): String = text

    companion object {
        /** Builds the most derived class, the compiled Java's text.TextFieldValue. */
        @JvmStatic fun newTextFieldValue(value: String?, selection: Long, composition: Any?): TextFieldValue = text.TextFieldValue(value, selection, composition)
    }
}

fun TextFieldValue(text: String = "", selection: TextRange = TextRange.Zero, composition: TextRange? = null): TextFieldValue =
    TextFieldValue.newTextFieldValue(text, selection.packedValue, composition)

fun TextFieldValue(annotatedString: AnnotatedString, selection: TextRange = TextRange.Zero, composition: TextRange? = null): TextFieldValue =
    TextFieldValue.newTextFieldValue(annotatedString.text, selection.packedValue, composition)

fun interface VisualTransformation : v2.c1_2 {
    fun filter(text: AnnotatedString): TransformedText

    companion object : v2.c1_2.a_2 {
        val None: VisualTransformation = VisualTransformation { TransformedText(it, OffsetMapping.Identity) }
    }
}

class PasswordVisualTransformation(val mask: Char = '\u2022') : VisualTransformation {
    override fun filter(text: AnnotatedString) = TransformedText(AnnotatedString(mask.toString().repeat(text.text.length)), OffsetMapping.Identity)
}

class TransformedText(val text: AnnotatedString, val offsetMapping: OffsetMapping)

interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
    fun transformedToOriginal(offset: Int): Int

    companion object {
        val Identity: OffsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset
            override fun transformedToOriginal(offset: Int) = offset
        }
    }
}

@JvmInline
value class KeyboardType(val value: Int) {
    companion object {
        val Unspecified = KeyboardType(0); val Text = KeyboardType(1); val Ascii = KeyboardType(2); val Number = KeyboardType(3)
        val Phone = KeyboardType(4); val Uri = KeyboardType(5); val Email = KeyboardType(6); val Password = KeyboardType(7)
        val NumberPassword = KeyboardType(8); val Decimal = KeyboardType(9)
    }
}

@JvmInline
value class ImeAction(val value: Int) {
    companion object {
        val Unspecified = ImeAction(-1); val Default = ImeAction(1); val None = ImeAction(0); val Go = ImeAction(2)
        val Search = ImeAction(3); val Send = ImeAction(4); val Previous = ImeAction(5); val Next = ImeAction(6); val Done = ImeAction(7)
    }
}

@JvmInline
value class KeyboardCapitalization(val value: Int) {
    companion object {
        val Unspecified = KeyboardCapitalization(-1); val None = KeyboardCapitalization(0); val Characters = KeyboardCapitalization(1)
        val Words = KeyboardCapitalization(2); val Sentences = KeyboardCapitalization(3)
    }
}
