package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.theme.AppTheme
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import welcome.signin.WelcomeSignInChooserScreen
import welcome.signup.password.WelcomeSignUpCheckEmailScreen
import welcome.signup.password.WelcomeSignUpChooserScreen
import welcome.signup.password.WelcomeSignUpEnterEmailScreen

/**
 * Sign in ("loginFlowAction") and sign up ("registrationFlowAction") on the welcome screens. When
 * the storage reports a successful login the activity finishes with result 1 (RESULT_FIRST_USER).
 */
class LoginActivity : TransparentStatusBarActivity() {

    private sealed interface Screen {
        data object SignInChooser : Screen
        data object SignUpChooser : Screen
        data object SignUpEnterEmail : Screen
        data class SignUpCheckEmail(val email: String) : Screen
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
                        onNavigateRequest = { screen = Screen.SignUpEnterEmail },
                        onSkipWelcome = { finish() },
                        onNotInitiatedFinish = { finish() },
                        onFirebaseNewAuthSuccess = {},
                        onFirebaseExistingAuthSuccess = {},
                        onNavigateToSignInChooser = { screen = Screen.SignInChooser },
                    )
                    Screen.SignUpEnterEmail -> WelcomeSignUpEnterEmailScreen(
                        apiError = null,
                        onNavigateToCheckEmail = { email -> screen = Screen.SignUpCheckEmail(email) },
                        onNavigateToAlreadyHaveAccount = { _, _ -> screen = Screen.SignInChooser },
                        onNavigateBack = { screen = Screen.SignUpChooser },
                        onNavigateToSignInChooser = { screen = Screen.SignInChooser },
                    )
                    is Screen.SignUpCheckEmail -> WelcomeSignUpCheckEmailScreen(
                        email = current.email,
                        onNavigateToEnterPassword = {},
                        onNavigateBack = { screen = Screen.SignUpEnterEmail },
                    )
                }
            }
        }
    }
}
