@file:JvmName("WelcomeSignInResetPasswordSentCalls")

package signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import welcome.signin.WelcomeSignInResetPasswordSentKt

// Kotlin's form of the reset "sent" screen held as compiled Java in package welcome.signin, under
// the package and parameter names the Kotlin destination calls.

/** The "instructions sent" screen after a password reset request. */
@Composable
fun WelcomeSignInResetPasswordInstructionsSentScreen(email: String, navigateUp: () -> Unit) {
    WelcomeSignInResetPasswordSentKt.WelcomeSignInResetPasswordInstructionsSentScreen(
        email, st.a_2<Unit> { navigateUp() }, currentComposer, 0,
    )
}
