package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The hosts detail destinations (host editor, its pickers and key screens) in another section's
 * detail pane, e.g. the known hosts screen's "Add host": onComplete when data changed, onClose to
 * dismiss the pane.
 */
fun NavGraphBuilder.hostDetailsDestinations(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onComplete: () -> Unit,
    onClose: () -> Unit,
) = registerHostsNavGraph(
    navController,
    navigationSuiteType = navigationSuiteType,
    onDataChanged = onComplete,
    dismissDetailPane = onClose,
)
