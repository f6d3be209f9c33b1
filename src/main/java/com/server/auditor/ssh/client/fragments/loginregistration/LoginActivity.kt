package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.theme.AppTheme
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import signin.WelcomeSignInEnterPasswordScreen
import welcome.signin.WelcomeSignIn2FAScreen
import welcome.signin.WelcomeSignInChooserScreen
import welcome.signup.password.WelcomeSignUpAlreadyHaveAnAccountScreen
import welcome.signup.password.WelcomeSignUpCheckEmailScreen
import welcome.signup.password.WelcomeSignUpChooserScreen
import welcome.signup.password.WelcomeSignUpEnterEmailScreen
import welcome.signup.password.WelcomeSignUpEnterPasswordScreen
import welcome.signup.password.WelcomeSignUpInitPersonalVaultScreen

/**
 * Sign in ("loginFlowAction") and sign up ("registrationFlowAction") on the welcome screens. When
 * the storage reports a successful login the activity finishes with result 1 (RESULT_FIRST_USER).
 */
class LoginActivity : TransparentStatusBarActivity() {

    private sealed interface Screen {
        data object SignInChooser : Screen
        data object SignUpChooser : Screen
        data class SignUpEnterEmail(val apiError: String? = null) : Screen
        data class SignUpAlreadyHaveAccount(val email: String, val isESSO: Boolean) : Screen
        data class SignUpCheckEmail(val email: String) : Screen
        data class SignUpEnterPassword(val authenticationModel: AuthenticationModel, val apiError: String? = null) : Screen
        class SignUpInitVault(val authenticationModel: AuthenticationModel, val password: ByteArray) : Screen
        data class SignInEnterPassword(val authenticationModel: AuthenticationModel) : Screen
        class SignIn2FA(val authenticationModel: AuthenticationModel, val password: ByteArray) : Screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val firstScreen: Screen =
            if (intent.action == "registrationFlowAction") Screen.SignUpChooser else Screen.SignInChooser

        TermiusStorage.getInstance().loginResult.observe(this) { loginResult ->
            if (loginResult == "success") {
                setResult(RESULT_FIRST_USER)
                finish()
            }
        }

        setContent {
            AppTheme {
                var screen by remember { mutableStateOf(firstScreen) }
                when (val current = screen) {
                    Screen.SignInChooser -> WelcomeSignInChooserScreen(
                        navigateBackToSignUp = { screen = Screen.SignUpChooser },
                        navigateToSignInEnterEmail = {},
                        onFirebaseNewAuthSuccess = {},
                        onFirebaseExistingAuthSuccess = {},
                        navigateToEnterpriseSSOEnterEmail = {},
                    )
                    Screen.SignUpChooser -> WelcomeSignUpChooserScreen(
                        onNavigateRequest = { screen = Screen.SignUpEnterEmail() },
                        onSkipWelcome = { finish() },
                        onNotInitiatedFinish = { finish() },
                        onFirebaseNewAuthSuccess = {},
                        onFirebaseExistingAuthSuccess = {},
                        onNavigateToSignInChooser = { screen = Screen.SignInChooser },
                    )
                    is Screen.SignUpEnterEmail -> WelcomeSignUpEnterEmailScreen(
                        apiError = current.apiError,
                        onNavigateToCheckEmail = { email -> screen = Screen.SignUpCheckEmail(email) },
                        onNavigateToAlreadyHaveAccount = { email, isESSO -> screen = Screen.SignUpAlreadyHaveAccount(email, isESSO) },
                        onNavigateBack = { screen = Screen.SignUpChooser },
                        onNavigateToSignInChooser = { screen = Screen.SignInChooser },
                    )
                    is Screen.SignUpCheckEmail -> WelcomeSignUpCheckEmailScreen(
                        email = current.email,
                        onNavigateToEnterPassword = { token ->
                            screen = Screen.SignUpEnterPassword(EmailAuthentication(current.email, token))
                        },
                        onNavigateBack = { screen = Screen.SignUpEnterEmail() },
                    )
                    is Screen.SignUpAlreadyHaveAccount -> WelcomeSignUpAlreadyHaveAnAccountScreen(
                        email = current.email,
                        enterpriseSso = current.isESSO,
                        onSignIn = { screen = Screen.SignInEnterPassword(EmailAuthentication(current.email)) },
                        onBack = { error -> screen = Screen.SignUpEnterEmail(error.ifEmpty { null }) },
                    )
                    is Screen.SignUpEnterPassword -> WelcomeSignUpEnterPasswordScreen(
                        authenticationModel = current.authenticationModel,
                        apiError = current.apiError,
                        onNavigateToInitVault = { password ->
                            screen = Screen.SignUpInitVault(current.authenticationModel, password)
                        },
                        onNavigateBack = { screen = Screen.SignUpCheckEmail(current.authenticationModel.email) },
                    )
                    // Signing in finishes the activity (see loginResult above).
                    is Screen.SignInEnterPassword -> WelcomeSignInEnterPasswordScreen(
                        authenticationModel = current.authenticationModel,
                        errorContainer = null,
                        onBack = { screen = Screen.SignInChooser },
                        onVerificationCode = { password -> screen = Screen.SignIn2FA(current.authenticationModel, password) },
                        onCheckEmail = {},
                        onForgotPassword = {},
                        onSignedIn = {},
                    )
                    is Screen.SignIn2FA -> WelcomeSignIn2FAScreen(
                        authenticationModel = current.authenticationModel,
                        password = current.password,
                        onNavigateBack = { screen = Screen.SignInEnterPassword(current.authenticationModel) },
                        onSuccessLogin = {},
                    )
                    // Success signs the account in, which finishes the activity (see loginResult above).
                    is Screen.SignUpInitVault -> WelcomeSignUpInitPersonalVaultScreen(
                        authenticationModel = current.authenticationModel,
                        password = current.password,
                        onNavigateBack = { screen = Screen.SignUpEnterPassword(current.authenticationModel) },
                        onError = { error -> screen = Screen.SignUpEnterPassword(current.authenticationModel, error) },
                        onEmailVerificationError = { error -> screen = Screen.SignUpEnterPassword(current.authenticationModel, error) },
                        onSuccess = {},
                    )
                }
            }
        }
    }
}
