package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreen

/**
 * Known hosts screen destination. Wraps the top-level [knownHostsScreen]
 * list Composable and forwards the navigation up/back callback to the
 * NavHost's popBackStack.
 */
class KnownHostScreenContent(
	private val isRootScreen: Boolean,
	private val navController: NavController,
	private val onNavigate: (String) -> Unit
) {

	@Composable
	fun Content(
		scope: BoxWithConstraintsScope
	) {
		// The back button shows only off the root screen. Support only pops the stack, with no
		// fallback to another destination when nothing lies below.
		KnownHostsScreen(
			showNavigateBack = isRootScreen.not(),
			onNavigateBack = { navController.popBackStack() },
			listPaneWidth = with(LocalDensity.current) { scope.maxWidth.toPx() },
			onUpdateNavBarMustBeHidden = {}
		)
	}

}
