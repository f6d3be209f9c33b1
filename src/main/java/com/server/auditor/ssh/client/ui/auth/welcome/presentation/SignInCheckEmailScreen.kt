/*
 * Hosts the sign-in step where the login is confirmed by email, reading the authentication model
 * and entered password from the SignInCheckEmailToVerify route. Back pops this screen. A failure
 * hands its LoginErrorContainer to the previous screen through that entry's saved state and then
 * pops. A footer link passes its error flag to the view model's finishSignedIn.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import signin.welcomeSignInVerifyByEmailScreen

class SignInCheckEmailScreen(
    private val navController: NavHostController,
    private val model: WelcomeFlowViewModel
) {

    @Composable
    fun content(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val route = navBackStackEntry.toRoute<WelcomeFlowGraphRoutes.SignInCheckEmailToVerify>()
        welcomeSignInVerifyByEmailScreen(
            authenticationModel = route.authenticationModel,
            enteredPassword = route.password,
            onBackClick = { popBack(navController) },
            onFailure = { loginErrorContainer ->
                setVerificationError(navController, loginErrorContainer)
            },
            onFooterLinkClick = { isError ->
                finishSignedIn(model, isError = isError)
            }
        )
    }

    private fun popBack(navController: NavController) {
        navController.popBackStack()
    }

    private fun setVerificationError(navController: NavController, loginError: LoginErrorContainer) {
        // The error is written before popping, because after the pop the previous entry becomes
        // current and previousBackStackEntry would point elsewhere. With no previous entry nothing
        // is stored, but the screen is still popped. The reading screen must use the same key, and
        // the value must be a type SavedStateHandle accepts.
        val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
        savedStateHandle?.set("VERIFICATION_BY_EMAIL_ERROR_KEY", loginError)
        popBack(navController)
    }

    private fun finishSignedIn(model: WelcomeFlowViewModel, isError: Boolean) {
        model.finishSignedIn(isError = isError)
    }
}
