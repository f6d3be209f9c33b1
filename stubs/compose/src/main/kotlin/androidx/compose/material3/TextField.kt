// Stand-in: Material3 text fields. Each records a "field" node with its value and an onValueChange that takes the
// typed text (for a TextFieldValue field the text becomes a TextFieldValue with the cursor at its end); the label,
// placeholder and icons are recorded as its children (the placeholder also as a flag).
@file:JvmName("TextFieldImplKt")
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

open class TextFieldColors(val focusedTextColor: Color = Color.Unspecified, val unfocusedTextColor: Color = Color.Unspecified) : o0.b3_2

/** Records a field; [onText] takes typed text. */
@Composable
fun RecordedField(
    value: String, onText: (String) -> Unit, modifier: Any?, enabled: Boolean, readOnly: Boolean,
    label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?, leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?, supportingText: (@Composable () -> Unit)?, isError: Boolean,
    visualTransformation: VisualTransformation, keyboardActions: KeyboardActions?, keyboardOptions: KeyboardOptions?,
) {
    // Disabled and read-only fields get no onValueChange, so typing into them cannot change their
    // value.
    val node = Record.open("field", modifier, value = value, onValueChange = if (enabled && !readOnly) onText else null)
    if (visualTransformation is androidx.compose.ui.text.input.PasswordVisualTransformation) node.flags.add("password")
    if (isError) node.flags.add("error")
    if (!enabled) node.flags.add("disabled")
    if (readOnly) node.flags.add("read-only")
    leadingIcon?.invoke()
    label?.invoke()
    // The placeholder is composed whatever the value is, whereas Material3 shows it only while the
    // field's text is empty.
    if (placeholder != null) {
        val before = node.children.size
        placeholder()
        node.children.drop(before).flatMap { it.all() }.mapNotNull { it.text }.firstOrNull()?.let { node.flags.add("placeholder=$it") }
    }
    trailingIcon?.invoke()
    supportingText?.invoke()
    if (keyboardActions != null && keyboardActions != KeyboardActions.Default) {
        Record.leaf("ime-action", onClick = { keyboardActions.perform(keyboardOptions?.imeAction ?: androidx.compose.ui.text.input.ImeAction.Done) })
    }
    Record.close(node)
}

/**
 * The cursor is always put at the end of the text, so any selection the caller held is lost,
 * whereas Material3 passes on the real selection and composition.
 */
private fun textFieldValueFor(text: String) = TextFieldValue(text, TextRange(text.length))

/**
 * textStyle, prefix, suffix, singleLine, maxLines, minLines, shape and colors are ignored here, so
 * prefix and suffix are never composed; Material3 shows prefix and suffix and applies the rest.
 */
@Composable @JvmName("TextField")
fun TextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current, label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null, supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape = RectangleShape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
) = RecordedField(value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon, supportingText, isError,
    visualTransformation, keyboardActions, keyboardOptions)

@Composable @JvmName("TextField")
fun TextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current, label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null, supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape = RectangleShape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
) = RecordedField(value.text, { onValueChange(textFieldValueFor(it)) }, modifier, enabled, readOnly, label, placeholder, leadingIcon,
    trailingIcon, supportingText, isError, visualTransformation, keyboardActions, keyboardOptions)

@Composable @JvmName("OutlinedTextField")
fun OutlinedTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current, label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null, supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape = RectangleShape,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
) = RecordedField(value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon, supportingText, isError,
    visualTransformation, keyboardActions, keyboardOptions)

@Composable @JvmName("OutlinedTextField")
fun OutlinedTextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current, label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null, supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape = RectangleShape,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
) = RecordedField(value.text, { onValueChange(textFieldValueFor(it)) }, modifier, enabled, readOnly, label, placeholder, leadingIcon,
    trailingIcon, supportingText, isError, visualTransformation, keyboardActions, keyboardOptions)

object TextFieldDefaults : o0.e2_2 {
    val shape: Shape @Composable get() = RectangleShape

    /** TextFieldColors from the raw text colours (as the compiled Java's letters pass them). */
    fun colorsOf(focusedTextColor: Long, unfocusedTextColor: Long): TextFieldColors =
        TextFieldColors(Color(value = focusedTextColor.toULong()), Color(value = unfocusedTextColor.toULong()))

    // Only the focused and unfocused text colours are kept and every other argument is ignored,
    // while Material3's TextFieldColors holds a colour for each state of container, cursor,
    // indicator, label, placeholder and icon.
    @Composable
    fun colors(focusedTextColor: Color = Color.Unspecified, unfocusedTextColor: Color = Color.Unspecified, disabledTextColor: Color = Color.Unspecified,
               errorTextColor: Color = Color.Unspecified, focusedContainerColor: Color = Color.Unspecified, unfocusedContainerColor: Color = Color.Unspecified,
               disabledContainerColor: Color = Color.Unspecified, errorContainerColor: Color = Color.Unspecified, cursorColor: Color = Color.Unspecified,
               errorCursorColor: Color = Color.Unspecified, focusedIndicatorColor: Color = Color.Unspecified, unfocusedIndicatorColor: Color = Color.Unspecified,
               disabledIndicatorColor: Color = Color.Unspecified, errorIndicatorColor: Color = Color.Unspecified, focusedLabelColor: Color = Color.Unspecified,
               unfocusedLabelColor: Color = Color.Unspecified, focusedPlaceholderColor: Color = Color.Unspecified, unfocusedPlaceholderColor: Color = Color.Unspecified,
               focusedLeadingIconColor: Color = Color.Unspecified, unfocusedLeadingIconColor: Color = Color.Unspecified,
               focusedTrailingIconColor: Color = Color.Unspecified, unfocusedTrailingIconColor: Color = Color.Unspecified): TextFieldColors =
        TextFieldColors(focusedTextColor, unfocusedTextColor)
}

object OutlinedTextFieldDefaults : o0.TextFieldDefaultsLetters {
    val shape: Shape @Composable get() = RectangleShape

    @Composable
    fun colors(focusedTextColor: Color = Color.Unspecified, unfocusedTextColor: Color = Color.Unspecified, disabledTextColor: Color = Color.Unspecified,
               errorTextColor: Color = Color.Unspecified, focusedContainerColor: Color = Color.Unspecified, unfocusedContainerColor: Color = Color.Unspecified,
               disabledContainerColor: Color = Color.Unspecified, errorContainerColor: Color = Color.Unspecified, cursorColor: Color = Color.Unspecified,
               errorCursorColor: Color = Color.Unspecified, focusedBorderColor: Color = Color.Unspecified, unfocusedBorderColor: Color = Color.Unspecified,
               disabledBorderColor: Color = Color.Unspecified, errorBorderColor: Color = Color.Unspecified, focusedLabelColor: Color = Color.Unspecified,
               unfocusedLabelColor: Color = Color.Unspecified, focusedPlaceholderColor: Color = Color.Unspecified, unfocusedPlaceholderColor: Color = Color.Unspecified): TextFieldColors =
        TextFieldColors(focusedTextColor, unfocusedTextColor)
}
