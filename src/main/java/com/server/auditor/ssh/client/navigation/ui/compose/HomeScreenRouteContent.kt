/*
 * Renders the home nav graph's destination: Content draws VaultsScreen, passing along the
 * NavHostController given at construction.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import vaults.VaultsScreen

/**
 * Destination content of the home screen nav graph.
 */
class HomeScreenRouteContent(
	private val navController: NavHostController,
	private val onNavigate: (String) -> Unit,
	private val isTablet: Boolean,
	private val onClose: () -> Unit
) {

	/**
	 * Draws the same VaultsScreen whatever back-stack entry or animation scope the caller
	 * supplies.
	 */
	@Composable
	fun Content(
		scope: AnimatedContentScope,
		entry: NavBackStackEntry
	) {
		VaultsScreen(navController = navController)
	}

}
