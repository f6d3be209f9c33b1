package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsScreen
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

/**
 * Hosts screen destination. Wraps the top-level
 * [com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsScreen]
 * Composable with the navigation up/back wiring: on back, pop the
 * stack if there's a previous entry, otherwise navigate to the Vaults
 * bottom-nav item.
 */
class HostsScreenContent(
	private val isRootScreen: Boolean,
	private val route: HostsNavGraphRoute.HostsRoute,
	private val navController: NavController,
	private val onNavigate: (String) -> Unit
) {

	@Composable
	fun Content(
		scope: BoxWithConstraintsScope
	) {
		// The support button runs the back-or-Vaults fallback, unlike the other destinations,
		// which only pop.
		HostsScreen(
			canNavigateBack = isRootScreen.not(),
			editHostId = route.hostId,
			newHostAddress = null,
			onNavigateBack = { backOrNavigateToVaults(navController) },
			listPaneWidth = with(LocalDensity.current) { scope.maxWidth.toPx() },
			onUpdateNavBarMustBeHidden = {}
		)
	}

	/**
	 * With no previous entry there is nothing to pop back to, so this opens Vaults instead.
	 * popUpTo(0) pops the existing stack first, so back from Vaults does not return here.
	 */
	private fun backOrNavigateToVaults(navController: NavController) {
		if (navController.previousBackStackEntry != null) {
			navController.popBackStack()
		} else {
			navController.navigate(HomeScreenBottomNavItem.Vaults) {
				popUpTo(0)
			}
		}
	}

}
