package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import keychain.KeychainScreen

/**
 * Keychain screen destination. Wraps the top-level [KeychainScreen]
 * Composable and forwards the navigation up/back callback to the
 * NavHost's popBackStack.
 */
class KeychainScreenContent(
	private val isRootScreen: Boolean,
	private val navController: NavController,
	private val onNavigate: (String) -> Unit
) {

	@Composable
	fun Content(
		scope: BoxWithConstraintsScope
	) {
		// The back button shows only off the root screen. Support only pops the stack, with no
		// fallback when nothing lies below.
		KeychainScreen(
			showNavigateBack = isRootScreen.not(),
			onNavigateBack = { navController.popBackStack() },
			panePreferredWidth = with(LocalDensity.current) { scope.maxWidth.toPx() },
			onUpdateNavBarMustBeHidden = {}
		)
	}

}
