@file:JvmName("WelcomeSignUpScreenCalls")

package welcome.signup.password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Kotlin's form of the compiled WelcomeSignUpAlreadyHaveAnAccountScreenKt: the "already have an
 * account" screen. onSignIn gets the enterprise domain token, onBack the error to show; the view
 * model is the screen's own.
 */
@Composable
fun WelcomeSignUpAlreadyHaveAnAccountScreen(
    email: String,
    enterpriseSso: Boolean,
    onSignIn: (String) -> Unit,
    onBack: (String) -> Unit,
) {
    WelcomeSignUpAlreadyHaveAnAccountScreenKt.WelcomeSignUpAlreadyHaveAnAccountScreen(
        email, enterpriseSso, onSignIn, onBack, null, currentComposer, 0, 16,
    )
}
