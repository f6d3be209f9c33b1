/*
 * Runs the welcome sign-in and sign-up screens in a single Compose tree, where one remembered
 * Screen value picks the composable and each screen's callbacks replace it with the next step. Two
 * listeners are set up in onCreate before any UI is chosen, so they also cover the fragment path.
 * The first is the storage's login result, which is ignored while signingUp is true. The second is
 * the welcome flow view model's finish flow. The signingUp field is the only state shared between
 * the composable callbacks and those listeners. Intents carrying "authModel" skip Compose and host
 * a navigation graph in a fragment instead.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.Intent
import app.welcome.compose.WelcomeIntroScreen
import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.theme.AppTheme
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavHost
import com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen
import signin.WelcomeSignInEnterPasswordScreen
import signin.welcomeSignInVerifyByEmailScreen
import welcome.signin.WelcomeSignIn2FAScreen
import welcome.signin.WelcomeSignInAccountNotFoundScreen
import welcome.signin.WelcomeSignInChooserScreen
import welcome.signin.WelcomeSignInEnterEmailScreen
import welcome.signup.password.WelcomeSignUpAlreadyHaveAnAccountScreen
import welcome.signup.password.WelcomeSignUpCheckEmailScreen
import welcome.signup.password.WelcomeSignUpChooserScreen
import welcome.signup.password.WelcomeSignUpEnterEmailScreen
import welcome.signup.password.WelcomeSignUpEnterPasswordScreen
import welcome.signup.password.WelcomeSignUpInitPersonalVaultScreen

/**
 * Sign in ("loginFlowAction") and sign up ("registrationFlowAction") on the welcome screens. When
 * the storage reports a successful login the activity finishes with result 1 (RESULT_FIRST_USER); a new
 * account first goes through the welcome flow's promos, whose end finishes it.
 * An intent with "authModel" opens the older password step (SignInEnterPasswordScreen, or
 * SignUpEnterPasswordScreen for sign-up) instead.
 * On a first run ("welcomeIntro") the welcome intro comes before sign-up's chooser; leaving the
 * welcome (signed in, signed up or without an account) marks it shown.
 */
class LoginActivity : TransparentStatusBarActivity() {

    /**
     * Set when sign-up's password step hands off to vault creation, so the login that vault
     * creation causes does not close the activity before the promos. It is cleared only by backing
     * out of sign-up's password screen.
     */
    private var signingUp = false

    /**
     * Each variant carries exactly what its composable needs. The variants that hold a password
     * ByteArray are plain classes, so two of them are equal only when they are the same instance.
     */
    private sealed interface Screen {
        data object Intro : Screen
        data object SignInChooser : Screen
        data object SignUpChooser : Screen
        data object SignInEnterEmail : Screen
        /**
         * The address is kept so that choosing sign-up from here starts the e-mail check for the
         * same address.
         */
        data class SignInAccountNotFound(val email: String) : Screen
        /**
         * A null apiError shows no error. The already-have-an-account screen maps an empty error
         * string to null before coming back here.
         */
        data class SignUpEnterEmail(val apiError: String? = null) : Screen
        /**
         * isESSO is passed to that screen as its enterpriseSso flag.
         */
        data class SignUpAlreadyHaveAccount(val email: String, val isESSO: Boolean) : Screen
        data class SignUpCheckEmail(val email: String) : Screen
        /**
         * apiError is filled when vault creation fails or the e-mail cannot be verified, so the
         * password screen can show why.
         */
        data class SignUpEnterPassword(val authenticationModel: AuthenticationModel, val apiError: String? = null) : Screen
        /**
         * Holds the password entered on sign-up's password screen until the vault screen uses it.
         */
        class SignUpInitVault(val authenticationModel: AuthenticationModel, val password: ByteArray) : Screen
        /** After sign-up: the welcome flow's desktop (and, when plans can be bought, Premium) promos. */
        data object SignUpPromotions : Screen
        /**
         * error is set only when the e-mail verification step fails. Every other way back to this
         * screen leaves it null.
         */
        data class SignInEnterPassword(val authenticationModel: AuthenticationModel, val error: LoginErrorContainer? = null) : Screen
        /**
         * Keeps the entered password so the e-mail verification step can finish signing in without
         * asking for it again.
         */
        class SignInCheckEmail(val authenticationModel: AuthenticationModel, val password: ByteArray) : Screen
        /**
         * Keeps the entered password for the second-factor step, for the same reason as the e-mail
         * check.
         */
        class SignIn2FA(val authenticationModel: AuthenticationModel, val password: ByteArray) : Screen
        /** "Forgot password?": the reset screens of the welcome flow, for the e-mail entered. */
        class ResetPassword(val authenticationModel: AuthenticationModel) : Screen
    }

    /**
     * Persists the welcome-shown flag with apply(), so the write happens asynchronously. It is
     * called on a successful login, on the flow's finish and on skipping the welcome. It is not
     * called from onNotInitiatedFinish.
     */
    private fun markWelcomeShown() {
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit()
            .putBoolean(WelcomeScreenPresenter.WELCOME_SCREEN_SHOWN_KEY, true).apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intro extra wins over the action. For example, "registrationFlowAction" with
        // welcomeIntro=true starts at Intro, while any action other than "registrationFlowAction",
        // including none, starts at SignInChooser.
        val firstScreen: Screen =
            if (intent.getBooleanExtra("welcomeIntro", false)) Screen.Intro
            else if (intent.action == "registrationFlowAction") Screen.SignUpChooser else Screen.SignInChooser

        // LiveData delivers values only while the activity is at least started. A plain sign-in
        // emits "success" with signingUp false and closes the activity here. After vault creation
        // signingUp is true, so the value is ignored and the promos stay on screen.
        TermiusStorage.getInstance().loginResult.observe(this) { loginResult ->
            // A new account finishes the activity at the end of the welcome flow's promos instead.
            if (loginResult == "success" && !signingUp) {
                markWelcomeShown()
                // RESULT_FIRST_USER is also the result on the finish-flow path, so the caller sees
                // the same code from both exits.
                setResult(RESULT_FIRST_USER)
                finish()
            }
        }
        // The collector runs in lifecycleScope, so it stops when the activity is destroyed. Every
        // emission marks the welcome shown and closes the activity.
        lifecycleScope.launch {
            // The view model is scoped to this activity, so it survives recreation together with
            // its finish flow.
            ViewModelProvider(this@LoginActivity)[WelcomeFlowViewModel::class.java].finish.collect {
                markWelcomeShown()
                setResult(RESULT_FIRST_USER)
                finish()
            }
        }

        // An intent that names the account ("authModel", with LoginFlowParams) opens the older
        // password step; its NavController comes from the flow's graph.
        if (intent.hasExtra("authModel")) {
            // On recreation the fragment manager restores the NavHostFragment and its back stack
            // itself. Replacing it again would restart the graph from its first destination.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, NavHostFragment.create(if (intent.action == "registrationFlowAction") R.navigation.sign_up_flow else R.navigation.sign_in_flow, intent.extras))
                    .commit()
            }
            // Returning here skips setContent, so no Compose content covers the fragment placed in
            // android.R.id.content.
            return
        }

        setContent {
            AppTheme {
                // screen starts at firstScreen. Each callback below assigns a new Screen, and that
                // assignment recomposes the when that follows.
                var screen by remember { mutableStateOf(firstScreen) }
                // current is a stable, smart-cast copy, so the callbacks read the fields of the
                // variant that was shown when they were created.
                when (val current = screen) {
                    // Leaving the intro through onNotInitiatedFinish closes the activity without
                    // marking the welcome shown, so the intro can appear again.
                    Screen.Intro -> WelcomeIntroScreen(
                        navigateToSignUpChooserScreen = { screen = Screen.SignUpChooser },
                        onNotInitiatedFinish = { finish() },
                    )
                    // Besides the e-mail path, this chooser forwards Google or Apple results
                    // straight to a password step, and it opens the desktop screen on top without
                    // changing screen.
                    Screen.SignInChooser -> WelcomeSignInChooserScreen(
                        navigateBackToSignUp = { screen = Screen.SignUpChooser },
                        navigateToSignInEnterEmail = { screen = Screen.SignInEnterEmail },
                        // A Google or Apple account goes on with its e-mail: a new one to sign-up's password, a known one to sign-in's.
                        onFirebaseNewAuthSuccess = { screen = Screen.SignUpEnterPassword(it) },
                        onFirebaseExistingAuthSuccess = { screen = Screen.SignInEnterPassword(it) },
                        // Enterprise SSO's web sign-in is not in this build: the account is finished on a desktop.
                        navigateToEnterpriseSSOEnterEmail = {
                            startActivity(Intent(this@LoginActivity, EnterpriseContinueOnDesktopScreen::class.java))
                        },
                    )
                    // Sign-in builds its EmailAuthentication from the address alone, while
                    // sign-up's check-email step also passes a token.
                    Screen.SignInEnterEmail -> WelcomeSignInEnterEmailScreen(
                        onNavigateToEnterPassword = { email -> screen = Screen.SignInEnterPassword(EmailAuthentication(email)) },
                        onNavigateToAccountNotFound = { email -> screen = Screen.SignInAccountNotFound(email) },
                        onNavigateBack = { screen = Screen.SignInChooser },
                    )
                    is Screen.SignInAccountNotFound -> WelcomeSignInAccountNotFoundScreen(
                        email = current.email,
                        onSignUp = { screen = Screen.SignUpCheckEmail(current.email) },
                        onBack = { screen = Screen.SignInEnterEmail },
                    )
                    // onSkipWelcome marks the welcome shown before closing the activity, unlike
                    // onNotInitiatedFinish. Both exits leave the result unset.
                    Screen.SignUpChooser -> WelcomeSignUpChooserScreen(
                        onNavigateRequest = { screen = Screen.SignUpEnterEmail() },
                        onSkipWelcome = { markWelcomeShown(); finish() },
                        onNotInitiatedFinish = { finish() },
                        onFirebaseNewAuthSuccess = { screen = Screen.SignUpEnterPassword(it) },
                        onFirebaseExistingAuthSuccess = { screen = Screen.SignInEnterPassword(it) },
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
                            signingUp = true
                            screen = Screen.SignUpInitVault(current.authenticationModel, password)
                        },
                        onNavigateBack = { signingUp = false; screen = Screen.SignUpCheckEmail(current.authenticationModel.email) },
                    )
                    // Signing in finishes the activity (see loginResult above).
                    is Screen.SignInEnterPassword -> WelcomeSignInEnterPasswordScreen(
                        authenticationModel = current.authenticationModel,
                        errorContainer = current.error,
                        onBack = { screen = Screen.SignInChooser },
                        onVerificationCode = { password -> screen = Screen.SignIn2FA(current.authenticationModel, password) },
                        onCheckEmail = { password -> screen = Screen.SignInCheckEmail(current.authenticationModel, password) },
                        onForgotPassword = { screen = Screen.ResetPassword(current.authenticationModel) },
                        onSignedIn = {},
                    )
                    is Screen.ResetPassword -> {
                        // The controller is remembered only while ResetPassword is shown, so each
                        // visit to this screen starts a fresh reset flow.
                        val navController = rememberNavController()
                        // The reset flow starts at the get-instructions route for the same
                        // account, with null as the route's first argument.
                        WelcomeFlowNavHost(WelcomeFlowGraphRoutes.ResetPasswordGetInstructions(null, current.authenticationModel), navController)
                        // "Back to sign in" (or Back) pops the reset screens' last one: the password step shows again.
                        LaunchedEffect(navController) {
                            // first suspends until the back stack list is empty, which means the
                            // reset host's last entry has been popped. The effect is cancelled if
                            // screen changes before that happens.
                            navController.currentBackStack.first { it.isEmpty() }
                            // Returns to the password step for the same account without an error,
                            // so the password is entered again.
                            screen = Screen.SignInEnterPassword(current.authenticationModel)
                        }
                    }
                    // Signing in once the e-mailed link is opened finishes the activity (see loginResult above).
                    is Screen.SignInCheckEmail -> welcomeSignInVerifyByEmailScreen(
                        authenticationModel = current.authenticationModel,
                        enteredPassword = current.password,
                        onBackClick = { screen = Screen.SignInEnterPassword(current.authenticationModel) },
                        onFailure = { error -> screen = Screen.SignInEnterPassword(current.authenticationModel, error) },
                        onFooterLinkClick = {},
                    )
                    is Screen.SignIn2FA -> WelcomeSignIn2FAScreen(
                        authenticationModel = current.authenticationModel,
                        password = current.password,
                        onNavigateBack = { screen = Screen.SignInEnterPassword(current.authenticationModel) },
                        onSuccessLogin = {},
                    )
                    // Success signs the account in and goes on to the promos, whose end finishes the activity.
                    is Screen.SignUpInitVault -> WelcomeSignUpInitPersonalVaultScreen(
                        authenticationModel = current.authenticationModel,
                        password = current.password,
                        onNavigateBack = { screen = Screen.SignUpEnterPassword(current.authenticationModel) },
                        onError = { error -> screen = Screen.SignUpEnterPassword(current.authenticationModel, error) },
                        onEmailVerificationError = { error -> screen = Screen.SignUpEnterPassword(current.authenticationModel, error) },
                        onSuccess = { screen = Screen.SignUpPromotions },
                    )
                    // The promos are the one path closed by the finish flow rather than
                    // loginResult, because signingUp is still true at this point. No controller is
                    // passed here, unlike the reset branch.
                    Screen.SignUpPromotions -> WelcomeFlowNavHost(WelcomeFlowGraphRoutes.SignUpPromoteDesktopApp)
                }
            }
        }
    }
}
