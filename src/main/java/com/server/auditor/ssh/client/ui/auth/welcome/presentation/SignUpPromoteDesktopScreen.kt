/*
 * Shows the sign-up desktop-app promotion. Confirming that the user has the desktop app is
 * reported to the view model through finishWelcomeFlowHasDesktop. Skipping takes one of two paths,
 * depending on the billing plans state read when the skip callback runs: it either tells the view
 * model the trial offer was skipped or moves on to the premium promotion.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel.BillingPlansState
import app.promo.welcome.WelcomeDesktopAppPromo

internal class SignUpPromoteDesktopScreen(
    private val billingPlansState: State<BillingPlansState>,
    private val navController: NavHostController,
    private val model: WelcomeFlowViewModel
) {

    @Composable
    fun content(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        WelcomeDesktopAppPromo(
            onSkip = {
                onContinueTrial(
                    navController = navController,
                    model = model,
                    billingPlansState = billingPlansState
                )
            },
            onSuccess = {
                finishHasDesktop(model = model)
            }
        )
    }

    private fun onContinueTrial(
        navController: NavController,
        model: WelcomeFlowViewModel,
        billingPlansState: State<BillingPlansState>
    ) {
        when (billingPlansState.readBillingPlansState()) {
            // Only NotAvailable ends here. Every other state navigates to SignUpPromotePremium,
            // and since no popUpTo is given, this promotion stays on the back stack beneath it.
            BillingPlansState.NotAvailable -> model.finishWelcomeFlowSkippedTrialOffer()
            else -> navController.navigate(WelcomeFlowGraphRoutes.SignUpPromotePremium)
        }
    }

    private fun finishHasDesktop(
        model: WelcomeFlowViewModel
    ) {
        model.finishWelcomeFlowHasDesktop()
    }
}
