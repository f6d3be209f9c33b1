@file:JvmName("WelcomeTextFieldText")

package app.auth.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** The welcome flow's text field for plain text; a locked field takes no input. */
@Composable
fun WelcomeTextField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    locked: Boolean = false,
    label: String? = null,
    visualTransformation: VisualTransformation? = null,
    keyboardOptions: KeyboardOptions? = null,
    keyboardActions: KeyboardActions? = null,
    singleLine: Boolean = false,
    contentPadding: PaddingValues? = null,
) = WelcomeTextField(
    value = TextFieldValue(value, TextRange(value.length)),
    onValueChange = { onValueChanged(it.text) },
    modifier = modifier,
    readOnly = locked,
    label = label,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    singleLine = singleLine,
    contentPadding = contentPadding,
)
