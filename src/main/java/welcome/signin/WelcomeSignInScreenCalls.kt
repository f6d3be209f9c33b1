@file:JvmName("WelcomeSignInScreenCalls")

package welcome.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Kotlin's form of sign-in screens that this package holds as compiled Java
// (WelcomeSignInAccountNotFoundScreenKt, WelcomeSignInResetPasswordScreenKt), under the parameter
// names the Kotlin destinations call.

/** The "account not found" screen: sign up with this email, or go back. */
@Composable
fun WelcomeSignInAccountNotFoundScreen(email: String, onSignUp: () -> Unit, onBack: () -> Unit) {
    WelcomeSignInAccountNotFoundScreenKt.WelcomeSignInAccountNotFoundScreen(
        email, st.a_2<Unit> { onSignUp() }, st.a_2<Unit> { onBack() }, currentComposer, 0,
    )
}

/** The password reset screen; its view model is the screen's own. */
@Composable
fun WelcomeSignInResetPasswordScreen(email: String, onBack: () -> Unit, onSendInstructions: () -> Unit) {
    WelcomeSignInResetPasswordScreenKt.WelcomeSignInResetPasswordScreen(
        email, onBack, onSendInstructions, null, currentComposer, 0, 8,
    )
}
