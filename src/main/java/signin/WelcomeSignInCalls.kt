@file:JvmName("WelcomeSignInCalls")

package signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import welcome.signin.WelcomeSignInVerifyByEmailScreenKt

// Kotlin's form of a sign-in screen held as compiled Java in package welcome.signin, under the
// package and parameter names the Kotlin destinations call (the reset "sent" screen is in
// WelcomeSignInResetPasswordSentCalls).

/**
 * The "verify by email" step of sign-in. onFailure gets the login error to go back with;
 * onFooterLinkClick gets whether pro mode is active once signed in. The view model is the screen's own.
 */
@Composable
fun welcomeSignInVerifyByEmailScreen(
    authenticationModel: AuthenticationModel,
    enteredPassword: ByteArray,
    onBackClick: () -> Unit,
    onFailure: (LoginErrorContainer) -> Unit,
    onFooterLinkClick: (Boolean) -> Unit,
) {
    WelcomeSignInVerifyByEmailScreenKt.welcomeSignInVerifyByEmailScreen(
        authenticationModel, enteredPassword, st.a_2<Unit> { onBackClick() },
        st.l_2<Any?, Unit> { onFailure(it as LoginErrorContainer) }, st.l_2<Any?, Unit> { onFooterLinkClick(it as Boolean) },
        null, currentComposer, 0, 0x20,
    )
}
