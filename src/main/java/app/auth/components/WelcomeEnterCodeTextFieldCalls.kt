/*
 * Calls the welcome flow's code field through
 * WelcomeEnterCodeTextFieldKt.welcomeEnterCodeTextField, which takes every parameter in order plus
 * the current composer and a bit mask of the parameters to default. The optional arguments here
 * are nullable so that leaving one out can be told apart from passing a value. Each null becomes a
 * bit in that mask and a fill-in value for its place in the call.
 */
@file:JvmName("WelcomeEnterCodeTextFieldCalls")

package app.auth.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** The code field of the welcome flow; an argument left out takes the compiled field's default. */
@Composable
fun WelcomeEnterCodeTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean? = null,
    readOnly: Boolean? = null,
    placeholder: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean? = null,
    visualTransformation: VisualTransformation? = null,
    keyboardOptions: KeyboardOptions? = null,
    keyboardActions: KeyboardActions? = null,
    singleLine: Boolean? = null,
) {
    // Bits of the parameters left out: textStyle, label, prefix, suffix, supportingText, maxLines,
    // minLines, interactionSource, shape and colors always; the others when the caller omits them.
    var defaults = 0x20 or 0x40 or 0x400 or 0x800 or 0x1000 or 0x40000 or 0x80000 or 0x100000 or 0x200000 or 0x400000
    // Each null adds that parameter's bit and is replaced in the call below by a fill-in. For
    // example, enabled = null with readOnly = false adds only 0x8 to the mask, and enabled is
    // passed as true.
    if (enabled == null) defaults = defaults or 0x8
    if (readOnly == null) defaults = defaults or 0x10
    if (placeholder == null) defaults = defaults or 0x80
    if (leadingIcon == null) defaults = defaults or 0x100
    if (trailingIcon == null) defaults = defaults or 0x200
    if (isError == null) defaults = defaults or 0x2000
    if (visualTransformation == null) defaults = defaults or 0x4000
    if (keyboardOptions == null) defaults = defaults or 0x8000
    if (keyboardActions == null) defaults = defaults or 0x10000
    if (singleLine == null) defaults = defaults or 0x20000
    // The icon lambdas are cast to the (Composer, Int) -> Unit type that the callee's parameters
    // are declared with.
    @Suppress("UNCHECKED_CAST")
    WelcomeEnterCodeTextFieldKt.welcomeEnterCodeTextField(
        value, onValueChange, modifier, enabled ?: true, readOnly ?: false, null, null, placeholder,
        leadingIcon as ((Composer, Int) -> Unit)?, trailingIcon as ((Composer, Int) -> Unit)?, null, null, null,
        isError ?: false, visualTransformation, keyboardOptions, keyboardActions, singleLine ?: false, 0, 0,
        null, null, null, currentComposer, 0, 0, 0, defaults,
    )
}
