/*
 * Shows the reset-password screen for the email carried by this route and wires its two callbacks
 * into navigation. The email is taken from whichever authentication model the route holds. Going
 * back pops this entry. Sending instructions moves on to the instructions-sent route with the same
 * featureType and model, and drops this screen from the back stack.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import welcome.signin.WelcomeSignInResetPasswordScreen

internal class ResetPasswordGetInstructionsDestination(
    private val navController: NavHostController
) {

    @Composable
    fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // toRoute decodes the typed route from the arguments stored in this back stack entry.
        val route = navBackStackEntry.toRoute<WelcomeFlowGraphRoutes.ResetPasswordGetInstructions>()

        val authenticationModel = route.authenticationModel

        // The when has no else branch, so as an expression it compiles only while these four
        // checks cover every possible type of the model; a new authentication type has to be added
        // here.
        val email = when (authenticationModel) {
            is EmailAuthentication -> authenticationModel.email
            is EnterpriseSingleSignOnAuthentication -> authenticationModel.email
            is AppleSingleSignOnAuthentication -> authenticationModel.email
            is GoogleSingleSignOnAuthentication -> authenticationModel.email
        }

        val onBack: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }

        // Keyed on the route as well as the controller, so the lambda is rebuilt when a different
        // route is decoded and never forwards a stale featureType or model.
        val onSendInstructions = remember(navController, route) {
            {
                navController.navigate(
                    WelcomeFlowGraphRoutes.ResetPasswordInstructionsSent(
                        featureType = route.featureType,
                        authenticationModel = route.authenticationModel
                    )
                ) {
                    // The current screen is removed from the back stack.
                    navController.currentDestination?.let { destination ->
                        popUpTo(destination.id) { inclusive = true }
                    }
                }
            }
        }

        WelcomeSignInResetPasswordScreen(
            email = email,
            onBack = onBack,
            onSendInstructions = onSendInstructions
        )
    }
}
