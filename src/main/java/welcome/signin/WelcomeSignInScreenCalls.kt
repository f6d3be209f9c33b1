@file:JvmName("WelcomeSignInScreenCalls")

package welcome.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Kotlin's form of sign-in screens that this package holds as compiled Java
// (WelcomeSignInAccountNotFoundScreenKt; the reset password screen is in WelcomeSignInResetPasswordCalls), under the parameter
// names the Kotlin destinations call.

/** The "account not found" screen: sign up with this email, or go back. */
@Composable
fun WelcomeSignInAccountNotFoundScreen(email: String, onSignUp: () -> Unit, onBack: () -> Unit) {
    WelcomeSignInAccountNotFoundScreenKt.WelcomeSignInAccountNotFoundScreen(
        email, st.a_2<Unit> { onSignUp() }, st.a_2<Unit> { onBack() }, currentComposer, 0,
    )
}
