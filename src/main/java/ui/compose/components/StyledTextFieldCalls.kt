@file:JvmName("StyledTextFieldCalls")

package ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Kotlin's form of the compiled StyledTextField.textField: the app's outlined text field. An
 * argument left out takes the compiled field's default.
 */
@Composable
fun StyledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean? = null,
) {
    // Every parameter other than value, onValueChange and modifier (bits 3 to 22) is left to its
    // default unless the caller gives it.
    var defaults = 0x7ffff8
    if (placeholder != null) defaults = defaults and 0x80.inv()
    if (supportingText != null) defaults = defaults and 0x1000.inv()
    if (isError != null) defaults = defaults and 0x2000.inv()
    @Suppress("UNCHECKED_CAST")
    val supporting = supportingText as ((Composer, Int) -> Unit)?
    StyledTextField.textField(
        value, st.l_2<Any?, Unit> { onValueChange(it as String) }, modifier, true, false, null, null, placeholder,
        null, null, null, null, supporting?.let { st.p_2<Any?, Any?, Unit> { c, ch -> it(c as Composer, ch as Int) } },
        isError ?: false, null, null, null, false, 0, 0, null, null, null, currentComposer, 0, 0, 0, defaults,
    )
}
