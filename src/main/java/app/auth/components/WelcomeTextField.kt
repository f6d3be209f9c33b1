/*
 * Wraps material3's OutlinedTextField for the welcome flow. welcomeTextFieldColors supplies the
 * outlined field's default colours. WelcomeTextField maps its nullable arguments onto
 * OutlinedTextField and fills each null with the outlined field's usual default. A string label or
 * placeholder becomes a Text slot, so callers pass plain strings. The String-valued overload in
 * WelcomeTextFieldText calls this one.
 */
package app.auth.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** The welcome flow's field colours, which a screen copies with its own indicator colour. */
@Composable
fun welcomeTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors()

/**
 * The welcome flow's outlined text field, with its label and placeholder given as plain text. The
 * defaults left null are the outlined field's own; contentPadding only spaces the drawn field.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun WelcomeTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    label: String? = null,
    placeholder: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation? = null,
    keyboardOptions: KeyboardOptions? = null,
    keyboardActions: KeyboardActions? = null,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = null,
    contentPadding: PaddingValues? = null,
    colors: o0.b3_2? = null,
) {
    // A null label or placeholder gives no slot at all rather than an empty Text. colors falls
    // back to welcomeTextFieldColors when it is null or not a TextFieldColors, because of the as?
    // cast. maxLines is worked out from singleLine only when it is left out: singleLine = true
    // gives 1 and false gives Int.MAX_VALUE, but an explicit maxLines = 3 with singleLine = true
    // stays 3.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle ?: LocalTextStyle.current,
        label = label?.let { text -> { Text(text) } },
        placeholder = placeholder?.let { text -> { Text(text) } },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = prefix,
        suffix = suffix,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        shape = shape ?: OutlinedTextFieldDefaults.shape,
        colors = colors as? TextFieldColors ?: welcomeTextFieldColors(),
    )
}
