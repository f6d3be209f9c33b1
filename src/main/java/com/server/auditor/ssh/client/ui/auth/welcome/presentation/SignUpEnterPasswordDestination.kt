/*
 * Shows the sign-up password screen, passing it the route's authentication model and any sign-up
 * error stored in this entry's saved state. A verification error found there is not shown here; it
 * is passed one level further back before this screen leaves. Submitting a password opens the
 * personal-vault setup route with the password, the model and the featureType.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.navigation.ui.compose.getSavedStateValue
import welcome.signup.password.WelcomeSignUpEnterPasswordScreen

internal class SignUpEnterPasswordDestination(
    private val navController: NavHostController
) {

    @Composable
    fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val route = navBackStackEntry.toRoute<WelcomeFlowGraphRoutes.SignUpEnterPassword>()

        val authenticationModel = route.authenticationModel
        val error = getSavedStateValue<String>(navBackStackEntry, "SIGN_UP_ERROR")
        // SIGN_UP_ERROR is shown on this screen, whereas SIGN_UP_VERIFICATION_ERROR only triggers
        // the forwarding below.
        val verificationError = getSavedStateValue<String>(navBackStackEntry, "SIGN_UP_VERIFICATION_ERROR")

        // A verification error is handed back to the previous screen, then this one is left.
        if (verificationError != null) {
            LaunchedEffect(verificationError) {
                navController.previousBackStackEntry?.savedStateHandle
                    ?.set("SIGN_UP_VERIFICATION_ERROR", verificationError)
                // The value is cleared here and this runs once per value, so leaving fires only once.
                navBackStackEntry.savedStateHandle.remove<String>("SIGN_UP_VERIFICATION_ERROR")
                // After navigating up, the entry that received the verification error under the
                // same key becomes the current one.
                navController.navigateUp()
            }
        }

        // Only the typed route's data and the entered password travel onward; the sign-up error
        // shown here is not passed to the next route.
        val onSignUp = remember(navController, route) {
            { password: ByteArray ->
                navController.navigate(
                    WelcomeFlowGraphRoutes.SignUpInitPersonalVault(
                        authenticationModel = route.authenticationModel,
                        password = password,
                        featureType = route.featureType
                    )
                )
            }
        }

        val onBack: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }

        WelcomeSignUpEnterPasswordScreen(
            authenticationModel = authenticationModel,
            apiError = error,
            onNavigateToInitVault = onSignUp,
            onNavigateBack = onBack,
        )
    }
}
