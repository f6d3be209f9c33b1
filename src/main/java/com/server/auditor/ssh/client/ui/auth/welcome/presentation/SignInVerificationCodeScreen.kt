/*
 * Hosts the two-factor sign-in step, passing the authentication model and password from the
 * SignInEnterVerificationCode route into the code-entry screen. Going back only pops this entry. A
 * finished login, whether or not it failed, is reported to the shared view model with the isError
 * flag unchanged, so ending the flow is left to the view model.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import welcome.signin.WelcomeSignIn2FAScreen

class SignInVerificationCodeScreen(
    private val navController: NavHostController,
    private val model: WelcomeFlowViewModel
) {

    @Composable
    fun content(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val route = navBackStackEntry.toRoute<WelcomeFlowGraphRoutes.SignInEnterVerificationCode>()
        WelcomeSignIn2FAScreen(
            authenticationModel = route.authenticationModel,
            password = route.password,
            onNavigateBack = { popBack(navController) },
            onSuccessLogin = { isError ->
                finishSignedIn(
                    model, isError = isError
                )
            }
        )
    }

    private fun popBack(navController: NavController) {
        navController.popBackStack()
    }

    private fun finishSignedIn(model: WelcomeFlowViewModel, isError: Boolean) {
        model.finishSignedIn(isError = isError)
    }
}
