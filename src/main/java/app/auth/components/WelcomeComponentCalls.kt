@file:JvmName("WelcomeComponentCalls")

package app.auth.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

// Kotlin's form of the welcome-flow composables that this package holds as compiled Java
// (WelcomeFlowFormContainerKt, WelcomeAccentCardKt, WelcomeEnterCodeTextFieldKt): each hands on to
// the compiled one, which the Kotlin screens cannot call by its plain name.

/**
 * The welcome-flow form column, placed in the screen's box. isTablet is the compiled container's
 * expanded flag (wide form, no top gap); hasHardwareKeyboard, canGoBack, isSignUpFlow and
 * backbuttonVisible have no counterpart there (the screens act on them themselves), so, as in the
 * Java callers, wrapContent and scrollDisabled stay false.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BoxScope.WelcomeFlowFormContainer(
    isTablet: Boolean = false,
    hasHardwareKeyboard: Boolean = false,
    canGoBack: Boolean = false,
    isSignUpFlow: Boolean = true,
    backbuttonVisible: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val body = content as (ColumnScope, Composer, Int) -> Unit
    WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(
        this, isTablet, false, false,
        st.q_2<Any?, Composer, Int, Unit> { scope, c, changed -> body(scope as ColumnScope, c, changed) },
        currentComposer, 0, 0,
    )
}

/** The accent card drawn behind a plan's text in its box. */
@Composable
fun BoxScope.WelcomeAccentCard(modifier: Modifier = Modifier) {
    WelcomeAccentCardKt.WelcomeAccentCard(this, modifier, currentComposer, 0, 0)
}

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
    @Suppress("UNCHECKED_CAST")
    WelcomeEnterCodeTextFieldKt.welcomeEnterCodeTextField(
        value, onValueChange, modifier, enabled ?: true, readOnly ?: false, null, null, placeholder,
        leadingIcon as ((Composer, Int) -> Unit)?, trailingIcon as ((Composer, Int) -> Unit)?, null, null, null,
        isError ?: false, visualTransformation, keyboardOptions, keyboardActions, singleLine ?: false, 0, 0,
        null, null, null, currentComposer, 0, 0, 0, defaults,
    )
}
