package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import destinations.registerKnownHostsDestination

/** The known hosts detail pane's own destination: one known host's key (ViewKnownHostRoute). */
fun NavGraphBuilder.knownHostDetailsDestinations(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = registerKnownHostsDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
