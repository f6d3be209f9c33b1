/*
 * Shows the try-premium promotion during sign-up, passing it the value readBillingPlansState
 * returns for the shared billing plans State. Skipping hands control to the view model through
 * finishWelcomeFlowSkippedTrialOffer without any navigation here. A successful trial moves to the
 * SignUpCongratulation route with the weeks count. The same navigation removes this promo entry
 * from the back stack, so going back from the congratulation does not return to the offer.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel.BillingPlansState
import app.promo.welcome.WelcomeTryPremiumPromo

class SignUpCongratulationScreen(
    private val model: WelcomeFlowViewModel,
    private val navController: NavHostController,
    private val billingPlansState: State<BillingPlansState>
) {

    @Composable
    fun content(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val state = billingPlansState.readBillingPlansState()
        WelcomeTryPremiumPromo(
            plansState = state,
            onSkip = {
                finishSkippedTrial(model = model)
            },
            onSuccess = { weeksCount ->
                navigateToCongratulation(navController, weeksCount)
            }
        )
    }

    private fun finishSkippedTrial(model: WelcomeFlowViewModel) {
        model.finishWelcomeFlowSkippedTrialOffer()
    }

    private fun navigateToCongratulation(navController: NavController, weeksCount: Int) {
        // Example: a stack of [..., promo] becomes [..., congratulation(weeksCount)]. If
        // currentDestination is null, no popUpTo is set and the route is simply pushed on top.
        navController.navigate(WelcomeFlowGraphRoutes.SignUpCongratulation(weeksCount)) {
            navigateWithPopUp(navController, navOptionsBuilder = this)
        }
    }

    // Removes the current destination from the back stack when there is one
    private fun navigateWithPopUp(navController: NavController, navOptionsBuilder: NavOptionsBuilder) {
        navController.currentDestination?.let { destination ->
            navOptionsBuilder.popUpTo(destination.id) {
                popUpToInclusive(popUpToBuilder = this)
            }
        }
    }

    private fun popUpToInclusive(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
