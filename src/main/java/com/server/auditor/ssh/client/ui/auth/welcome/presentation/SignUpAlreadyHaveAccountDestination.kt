/*
 * Shows the already-have-an-account screen reached during sign-up, and either switches the user to
 * sign-in or returns with an error. The route's isESSO flag decides which authentication model is
 * built for sign-in. The back callback can leave an error message in the previous entry's saved
 * state.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import welcome.signup.password.WelcomeSignUpAlreadyHaveAnAccountScreen

internal class SignUpAlreadyHaveAccountDestination(
    private val navController: NavHostController,
) {

    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        val route = it.toRoute<WelcomeFlowGraphRoutes.SignUpAlreadyHaveAccount>()

        val email = route.email
        val enterpriseSso = route.isESSO

        // The screen supplies a domain token that only enterprise sign-on uses. For example,
        // isESSO false gives EmailAuthentication(email) and ignores the token, while isESSO true
        // gives EnterpriseSingleSignOnAuthentication(email, token).
        val onSignIn = remember(navController, route) {
            { domainToken: String ->
                val authenticationModel = if (route.isESSO.not()) {
                    EmailAuthentication(route.email)
                } else {
                    EnterpriseSingleSignOnAuthentication(route.email, domainToken)
                }

                navController.navigate(
                    WelcomeFlowGraphRoutes.SignInEnterPassword(
                        featureType = route.featureType,
                        authenticationModel = authenticationModel,
                    )
                )
            }
        }

        // A non-empty error is handed back to the previous screen before leaving.
        val onBack: (String) -> Unit = remember(navController) {
            { error: String ->
                if (error.isNotEmpty()) {
                    // The key matches the one SignUpEnterPasswordDestination reads from its own
                    // entry. The value is set before popBackStack because popping changes which
                    // entry counts as the previous one.
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "SIGN_UP_ERROR", error
                    )
                }
                navController.popBackStack()
            }
        }

        WelcomeSignUpAlreadyHaveAnAccountScreen(
            email = email,
            enterpriseSso = enterpriseSso,
            onSignIn = onSignIn,
            onBack = onBack,
        )
    }
}
