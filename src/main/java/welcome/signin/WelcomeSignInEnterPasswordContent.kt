/*
 * Draws the password step's form from values the caller owns: it keeps no state and reports each
 * edit and each tap back through the callbacks. The password travels as a ByteArray: it is turned
 * into a String for the field on each composition and back into bytes on each edit. A non-null
 * lockoutMessage locks the field and Continue. That message takes the caption's place before any
 * API error. The Forgot password and different e-mail buttons are disabled only while a request is
 * in progress.
 */
@file:JvmName("WelcomeSignInEnterPasswordContentKt")

package welcome.signin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.components.WelcomeFlowFormContainer
import app.auth.components.WelcomeTextField
import app.theme.ExtendedTheme
import app.theme.colors.PrimaryTextColor
import app.ui.screens.accentButton
import app.ui.screens.transparentButton
import com.server.auditor.ssh.client.R

/**
 * The password step's form: the account's e-mail, the password field, Continue, "Forgot password?" and
 * "sign in with a different e-mail". A lockout message (too many attempts) locks the form; an API error
 * shows under the field.
 */
@Composable
fun WelcomeSignInEnterPasswordContent(
    isTablet: Boolean = false,
    hasHardwareKeyboard: Boolean = false,
    email: String,
    password: ByteArray,
    isProgress: Boolean,
    lockoutMessage: String? = null,
    onPasswordChange: (ByteArray) -> Unit,
    apiError: String,
    onContinue: () -> Unit,
    onForgotPassword: () -> Unit,
    onBack: () -> Unit,
) {
    // Any non-null message locks the form, even "": with lockoutMessage "" the form is locked, but
    // the caption below stays hidden because the message is empty.
    val locked = lockoutMessage != null
    // The Box fills the screen inside the system bar insets, so the form stays clear of the status
    // and navigation bars.
    Box(modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars).fillMaxSize()) {
        // The field is rebuilt from the bytes each time with the cursor at the end (for "abc",
        // TextRange(3)). Each edit is sent back as toByteArray of the new text, which Kotlin
        // encodes as UTF-8. The field is read-only while in progress or locked, and it shows as an
        // error only for an API error.
        WelcomeFlowFormContainer(
            isTablet = isTablet,
            hasHardwareKeyboard = hasHardwareKeyboard,
            content = {
                Text(
                    text = email,
                    color = PrimaryTextColor,
                    textAlign = TextAlign.Center,
                    style = ExtendedTheme.typography.headline
                )
                Spacer(modifier = Modifier.height(30.dp))
                WelcomeTextField(
                    value = String(password).let { TextFieldValue(it, TextRange(it.length)) },
                    onValueChange = { onPasswordChange(it.text.toByteArray()) },
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = isProgress || locked,
                    placeholder = stringResource(R.string.error_empty_password),
                    isError = apiError.isNotEmpty(),
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onContinue() }),
                    singleLine = true
                )
                val message = lockoutMessage ?: apiError
                if (message.isNotEmpty()) {
                    // The lockout message wins over apiError, so while locked an API error is not
                    // shown here, and the field is red only when apiError is non-empty.
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(text = message, color = PrimaryTextColor, style = ExtendedTheme.typography.caption)
                }
                Spacer(modifier = Modifier.height(20.dp))
                accentButton(
                    onClick = onContinue,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = password.isNotEmpty() && !isProgress && !locked
                ) { Text(text = stringResource(R.string.continue_title)) }
                transparentButton(onClick = onForgotPassword, enabled = !isProgress) {
                    // This button and the one below ignore the lockout, so a locked user can still
                    // reset the password or change the e-mail.
                    Text(text = stringResource(R.string.forgot_password))
                }
                transparentButton(onClick = onBack, enabled = !isProgress) {
                    // onBack is what "sign in with a different e-mail" calls; the form itself does
                    // not clear the password.
                    Text(text = stringResource(R.string.sign_in_with_different_email))
                }
            }
        )
    }
}
