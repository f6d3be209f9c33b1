package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

// System bar and back set-up of full-screen composables (the welcome and sign-in flow), under the
// names the screens call. lightBars: dark bar icons for a light screen.

@Composable
fun ConfigureSystemBars(lightBars: Boolean) {
    ComposeNavigationHelper.ConfigureSystemBars(lightBars)
}

@Composable
fun SystemBarsAppearance(lightBars: Boolean) = ConfigureSystemBars(lightBars)

@Composable
fun SystemBarsEffect(lightBars: Boolean) = ConfigureSystemBars(lightBars)

@Composable
fun ApplySystemBarStyle(lightBars: Boolean) = ConfigureSystemBars(lightBars)

@Composable
fun setSystemBarsVisible(lightBars: Boolean) = ConfigureSystemBars(lightBars)

@Composable
fun navigationBar(lightBars: Boolean) = ConfigureSystemBars(lightBars)

@Composable
fun recomposeBriveRo(lightBars: Boolean) = ConfigureSystemBars(lightBars)

/** Swallows the back press while the user may not leave the screen (e.g. while a vault is being set up). */
@Composable
fun ConfigureBackNavigation(isUserAvailableToGoBack: Boolean) {
    BackHandler(enabled = !isUserAvailableToGoBack) {}
}
