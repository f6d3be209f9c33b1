/*
 * Shows the account-not-found screen for the email in its route, letting the user either go back
 * or start sign-up with that email.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import welcome.signin.WelcomeSignInAccountNotFoundScreen

internal class SignInAccountNotFoundDestination(
    private val navController: NavHostController
) {

    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        val route = it.toRoute<WelcomeFlowGraphRoutes.SignInAccountNotFound>()

        val email = route.email

        // Sign-up starts at the check-email route with the same email and featureType. Nothing is
        // popped, so this entry stays beneath the sign-up screen on the back stack.
        val onSignUp = remember(navController, route) {
            {
                navController.navigate(
                    WelcomeFlowGraphRoutes.SignUpCheckEmail(
                        email = route.email,
                        featureType = route.featureType,
                    )
                )
            }
        }

        val onBack: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }

        WelcomeSignInAccountNotFoundScreen(email = email, onSignUp = onSignUp, onBack = onBack)
    }
}
