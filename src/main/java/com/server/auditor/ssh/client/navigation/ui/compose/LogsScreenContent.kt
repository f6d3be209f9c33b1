package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.server.auditor.ssh.client.navigation.ui.compose.logs.ComposeHistoryScreen

/**
 * Logs screen destination. Wraps the top-level [ComposeHistoryScreen]
 * list Composable and forwards the navigation up/back callback to the
 * NavHost's popBackStack.
 */
class LogsScreenContent(
	private val isRootScreen: Boolean,
	private val navController: NavController
) {

	@Composable
	fun Content(
		scope: BoxWithConstraintsScope
	) {
		// No onNavigate is passed, so leaving this screen is only possible by popping the back
		// stack.
		ComposeHistoryScreen(
			showAppBar = isRootScreen.not(),
			onBackClick = { navController.popBackStack() },
			sideWidth = with(LocalDensity.current) { scope.maxWidth.toPx() }
		)
	}

}
