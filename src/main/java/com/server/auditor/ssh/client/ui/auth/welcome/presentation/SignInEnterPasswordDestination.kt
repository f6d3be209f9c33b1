/*
 * Shows the password step of sign-in and turns each of the screen's outcomes into a navigation
 * step or a call on the shared flow view model. The route's authentication model goes to the
 * screen unchanged, and an error stored in this entry's saved state becomes the screen's error
 * container. Depending on the outcome, the entered password travels as a byte array to either the
 * verification-code route or the check-email route. Forgotten password opens reset instructions,
 * and a finished sign-in is reported to the view model.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.navigation.ui.compose.getSavedStateValue
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import signin.WelcomeSignInEnterPasswordScreen

internal class SignInEnterPasswordDestination(
    private val navController: NavHostController,
    private val model: WelcomeFlowViewModel,
) {

    @Composable
    fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val route = navBackStackEntry.toRoute<WelcomeFlowGraphRoutes.SignInEnterPassword>()

        // Read from this entry's own saved state under a fixed string key, so whatever writes the
        // error has to use exactly this key on this entry for the screen to show it.
        val verificationByEmailErrorKey =
            getSavedStateValue<LoginErrorContainer>(navBackStackEntry, "VERIFICATION_BY_EMAIL_ERROR_KEY")

        val authenticationModel = route.authenticationModel
        val errorContainer = verificationByEmailErrorKey

        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }

        // Only this lambda and onCheckEmail receive the password; onForgotPassword carries just
        // featureType and the model.
        val onVerificationCode = remember(navController, route) {
            { password: ByteArray ->
                navController.navigate(
                    WelcomeFlowGraphRoutes.SignInEnterVerificationCode(
                        featureType = route.featureType,
                        authenticationModel = route.authenticationModel,
                        password = password,
                    )
                )
            }
        }

        val onCheckEmail = remember(navController, route) {
            { password: ByteArray ->
                navController.navigate(
                    WelcomeFlowGraphRoutes.SignInCheckEmailToVerify(
                        featureType = route.featureType,
                        authenticationModel = route.authenticationModel,
                        password = password,
                    )
                )
            }
        }

        val onForgotPassword = remember(navController, route) {
            {
                navController.navigate(
                    WelcomeFlowGraphRoutes.ResetPasswordGetInstructions(
                        featureType = route.featureType,
                        authenticationModel = route.authenticationModel
                    )
                )
            }
        }

        // Keyed on the model alone, because the callback passes the signed-in flag straight to
        // finishSignedIn and uses no route data.
        val onSignedIn = remember(model) { { signedIn: Boolean -> model.finishSignedIn(signedIn) } }

        WelcomeSignInEnterPasswordScreen(
            authenticationModel = authenticationModel,
            errorContainer = errorContainer,
            onBack = onBack,
            onVerificationCode = onVerificationCode,
            onCheckEmail = onCheckEmail,
            onForgotPassword = onForgotPassword,
            onSignedIn = onSignedIn,
        )
    }
}
