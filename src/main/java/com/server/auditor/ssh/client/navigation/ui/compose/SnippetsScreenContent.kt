package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.snippets.SnippetsScreen

/**
 * Snippets screen destination. Wraps the top-level [snippetsScreen]
 * Composable and forwards the navigation up/back callback to the
 * NavHost's popBackStack.
 */
class SnippetsScreenContent(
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
		SnippetsScreen(
			isVisible = isRootScreen.not(),
			onNavigateBack = { navController.popBackStack() },
			elevation = 0f,
			onUpdateNavBarMustBeHidden = {}
		)
	}

}
