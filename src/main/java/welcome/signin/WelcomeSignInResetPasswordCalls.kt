@file:JvmName("WelcomeSignInResetPasswordCalls")

package welcome.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Kotlin's form of the password reset screen that this package holds as compiled Java
// (WelcomeSignInResetPasswordScreenKt), under the parameter names the Kotlin destination calls.

/** The password reset screen; its view model is the screen's own. */
@Composable
fun WelcomeSignInResetPasswordScreen(email: String, onBack: () -> Unit, onSendInstructions: () -> Unit) {
    WelcomeSignInResetPasswordScreenKt.WelcomeSignInResetPasswordScreen(
        email, onBack, onSendInstructions, null, currentComposer, 0, 8,
    )
}
