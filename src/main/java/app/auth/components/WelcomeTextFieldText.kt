/*
 * Adapts the TextFieldValue-based WelcomeTextField for callers that hold only a String. The cursor
 * and selection live in local state here, while the text always comes from the caller's value.
 */
@file:JvmName("WelcomeTextFieldText")

package app.auth.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
) {
    // Remembered once, so the cursor starts at the end of the first value (for "ab", at 2) and
    // then follows the user's edits.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // Replaces the kept text with value on each recomposition, so the caller's string is the one
    // shown.
    val textFieldValue = textFieldValueState.copy(text = value)
    // Moving the cursor or selection updates only the local state. onValueChanged fires only when
    // the text differs from value.
    WelcomeTextField(
        value = textFieldValue,
        onValueChange = {
            textFieldValueState = it
            if (it.text != value) onValueChanged(it.text)
        },
        modifier = modifier,
        readOnly = locked,
        label = label,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        contentPadding = contentPadding,
    )
}
