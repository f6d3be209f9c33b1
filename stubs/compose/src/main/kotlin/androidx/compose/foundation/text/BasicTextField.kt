/*
 * Stand-in (no Compose library): foundation's BasicTextField, for text and for a TextFieldValue. Nothing is laid out:
 * the field is a node of the UI tree with its value and text-change callback (a text sent to it calls onValueChange),
 * and its decoration box is run with an inner text field that shows nothing more. The app's compiled Java calls these
 * through androidx.compose.foundation.text.BasicTextFieldKt and e0.e_2 (a: text, b: TextFieldValue).
 */
@file:JvmName("BasicTextFieldImplKt")
package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Record
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue

@Composable
fun BasicTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
    keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: Any?,
    onTextLayout: Any?, interactionSource: Any?, cursorBrush: Any?,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
    val node = Record.open("field", modifier, value = value, onValueChange = if (enabled && !readOnly) onValueChange else null)
    if (visualTransformation is PasswordVisualTransformation) node.flags.add("password")
    if (!enabled) node.flags.add("disabled")
    if (readOnly) node.flags.add("read-only")
    decorationBox {}
    Record.close(node)
}

@Composable
fun BasicTextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Any?, enabled: Boolean, readOnly: Boolean,
    textStyle: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
    visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Any?,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) = BasicTextField(value.text, { onValueChange(TextFieldValue(it, TextRange(it.length))) }, modifier, enabled, readOnly, textStyle,
    keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource,
    cursorBrush, decorationBox)
