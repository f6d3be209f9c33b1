@file:JvmName("WelcomeFlowNavGraph")

package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel.BillingPlansState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import welcome.signup.password.WelcomeSignUpCheckEmailScreen
import app.welcome.compose.WelcomeFlowMetrics
import palette.introGradientEndColor
import palette.introGradientStartColor

// What the welcome flow's screens share: the device traits they lay themselves out for, and the
// flow's background.

/** The device traits of the welcome flow's screens; a phone without hardware keyboard unless provided. */
val LocalWelcomeFlowMetrics = staticCompositionLocalOf { WelcomeFlowMetrics(false, false) }

/** Whether the intro lays itself out for a tablet (isTablet); a phone unless provided. */
val LocalDeviceTypeProvider = staticCompositionLocalOf { WelcomeFlowMetrics(false, false) }

/** The welcome screens' background, from the intro's gradient start to its end colour. */
val backgroundBrush: Brush = Brush.verticalGradient(listOf(introGradientStartColor, introGradientEndColor))

/** The plain background of the welcome screens that show no gradient. */
val backgroundColor: Brush = SolidColor(introGradientEndColor)

/**
 * The welcome flow's screens, from startDestination on; each destination navigates to the next by
 * its route (WelcomeFlowGraphRoutes).
 */
@Composable
fun WelcomeFlowNavHost(
    startDestination: WelcomeFlowGraphRoutes,
    navController: NavHostController = rememberNavController(),
) {
    val model: WelcomeFlowViewModel = viewModel()
    // No plans can be bought in this build (billing is not joined), so the trial offer is skipped.
    val billingPlansState = remember { mutableStateOf<BillingPlansState>(BillingPlansState.NotAvailable) }
    NavHost(navController = navController, startDestination = startDestination) {
        composable<WelcomeFlowGraphRoutes.SignInAccountNotFound> {
            SignInAccountNotFoundDestination(navController).invoke(this, it)
        }
        composable<WelcomeFlowGraphRoutes.ResetPasswordGetInstructions>(typeMap = WelcomeFlowGraphRoutes.typeMap) {
            ResetPasswordGetInstructionsDestination(navController).invoke(this, it)
        }
        composable<WelcomeFlowGraphRoutes.ResetPasswordInstructionsSent>(typeMap = WelcomeFlowGraphRoutes.typeMap) {
            ResetPasswordSentScreen(navController).content(this, it)
        }
        composable<WelcomeFlowGraphRoutes.SignInEnterPassword>(typeMap = WelcomeFlowGraphRoutes.typeMap) {
            SignInEnterPasswordDestination(navController, model).invoke(this, it)
        }
        composable<WelcomeFlowGraphRoutes.SignInEnterVerificationCode>(typeMap = WelcomeFlowGraphRoutes.typeMap) {
            SignInVerificationCodeScreen(navController, model).content(this, it)
        }
        composable<WelcomeFlowGraphRoutes.SignInCheckEmailToVerify>(typeMap = WelcomeFlowGraphRoutes.typeMap) {
            SignInCheckEmailScreen(navController, model).content(this, it)
        }
        composable<WelcomeFlowGraphRoutes.SignUpCheckEmail> {
            val route = it.toRoute<WelcomeFlowGraphRoutes.SignUpCheckEmail>()
            WelcomeSignUpCheckEmailScreen(
                email = route.email,
                onNavigateToEnterPassword = { token ->
                    navController.navigate(
                        WelcomeFlowGraphRoutes.SignUpEnterPassword(route.featureType, EmailAuthentication(route.email, token))
                    )
                },
                onNavigateBack = { navController.popBackStack() },
            )
        }
        composable<WelcomeFlowGraphRoutes.SignUpAlreadyHaveAccount> {
            SignUpAlreadyHaveAccountDestination(navController).invoke(this, it)
        }
        composable<WelcomeFlowGraphRoutes.SignUpEnterPassword>(typeMap = WelcomeFlowGraphRoutes.typeMap) {
            SignUpEnterPasswordDestination(navController).invoke(this, it)
        }
        composable<WelcomeFlowGraphRoutes.SignUpInitPersonalVault>(typeMap = WelcomeFlowGraphRoutes.typeMap) {
            SignUpInitVaultScreen(navController).content(this, it)
        }
        composable<WelcomeFlowGraphRoutes.SignUpPromoteDesktopApp> {
            SignUpPromoteDesktopScreen(billingPlansState, navController, model).content(this, it)
        }
        composable<WelcomeFlowGraphRoutes.SignUpPromotePremium> {
            SignUpCongratulationScreen(model, navController, billingPlansState).content(this, it)
        }
        composable<WelcomeFlowGraphRoutes.SignUpCongratulation> {
            app.promo.welcome.WelcomeCongratulationScreenKt.WelcomeCongratulationScreen(
                it.toRoute<WelcomeFlowGraphRoutes.SignUpCongratulation>().weeksCount,
                { model.finishSignedIn(false) }, androidx.compose.runtime.currentComposer, 0,
            )
        }
    }
}
