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
// (WelcomeFlowFormContainerKt, WelcomeAccentCardKt; the code field's form waits in
// WelcomeEnterCodeTextFieldCalls): each hands on to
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
