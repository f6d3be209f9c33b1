/*
 * Runs the step that sets up the personal vault for a new account, using the authentication model
 * and password from the SignUpInitPersonalVault route. Every outcome ends in navigation. Success
 * replaces this screen with the desktop-app promotion, and back simply pops. A general error or an
 * email verification error is stored in the previous entry's saved state under its own key before
 * leaving, so the earlier screen can tell the two cases apart.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.toRoute
import welcome.signup.password.WelcomeSignUpInitPersonalVaultScreen

class SignUpInitVaultScreen(private val navController: NavHostController) {

    @Composable
    fun content(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val route = navBackStackEntry.toRoute<WelcomeFlowGraphRoutes.SignUpInitPersonalVault>()
        WelcomeSignUpInitPersonalVaultScreen(
            authenticationModel = route.authenticationModel,
            password = route.password,
            onNavigateBack = { popBack(navController) },
            onError = { error ->
                setSignUpError(navController, error)
            },
            onEmailVerificationError = { apiError ->
                setSignUpVerificationError(navController, apiError)
            },
            onSuccess = {
                navigateToPromoteDesktop(navController)
            }
        )
    }

    private fun popBack(navController: NavController) {
        navController.popBackStack()
    }

    private fun navigateToPromoteDesktop(navController: NavController) {
        // Because popUpTo is inclusive on this destination, back from the desktop promotion skips
        // the vault setup. For example, [..., initVault] becomes [..., promoteDesktop].
        navController.navigate(WelcomeFlowGraphRoutes.SignUpPromoteDesktopApp) {
            navigateWithPopUp(navController, navOptionsBuilder = this)
        }
    }

    // Removes the current destination from the back stack when there is one
    private fun navigateWithPopUp(
        navController: NavController,
        navOptionsBuilder: NavOptionsBuilder
    ) {
        navController.currentDestination?.let { destination ->
            navOptionsBuilder.popUpTo(destination.id) {
                popUpToInclusive(popUpToBuilder = this)
            }
        }
    }

    private fun popUpToInclusive(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }

    private fun setSignUpError(navController: NavController, error: String) {
        // The value is set before popping, because the pop makes the previous entry current. If
        // there is no previous entry, the error is dropped but the pop still happens.
        val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
        savedStateHandle?.set("SIGN_UP_ERROR", error)
        popBack(navController)
    }

    private fun setSignUpVerificationError(navController: NavController, apiError: String) {
        val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
        savedStateHandle?.set("SIGN_UP_VERIFICATION_ERROR", apiError)
        navController.navigateUp()
    }
}
