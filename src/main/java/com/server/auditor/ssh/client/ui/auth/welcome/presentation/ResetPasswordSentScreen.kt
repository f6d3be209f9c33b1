/*
 * Shows the confirmation that password reset instructions were sent, for the
 * ResetPasswordInstructionsSent route. The displayed email comes from the authentication model
 * carried in the route arguments. The only navigation it performs is popping itself off the back
 * stack when the user goes up.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import signin.WelcomeSignInResetPasswordInstructionsSentScreen

class ResetPasswordSentScreen(private val navController: NavHostController) {

    @Composable
    fun content(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val route = navBackStackEntry.toRoute<WelcomeFlowGraphRoutes.ResetPasswordInstructionsSent>()
        // The when has no else branch, so it compiles only while these four types cover every case
        // of the route's model type. A new authentication kind needs a branch here before the
        // build succeeds.
        WelcomeSignInResetPasswordInstructionsSentScreen(
            email = when (val authenticationModel = route.authenticationModel) {
                is AppleSingleSignOnAuthentication -> authenticationModel.email
                is EmailAuthentication -> authenticationModel.email
                is EnterpriseSingleSignOnAuthentication -> authenticationModel.email
                is GoogleSingleSignOnAuthentication -> authenticationModel.email
            },
            navigateUp = {
                popBack(navController)
            }
        )
    }

    private fun popBack(navController: NavController) {
        navController.popBackStack()
    }
}
