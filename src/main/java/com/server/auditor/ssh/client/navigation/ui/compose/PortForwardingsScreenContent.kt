package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import portforwarding.ComposePortForwardingScreen

/**
 * Port forwardings screen destination. Wraps the top-level
 * [ComposePortForwardingScreen] list Composable and forwards the
 * navigation up/back callback to the NavHost's popBackStack.
 */
class PortForwardingsScreenContent(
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
		ComposePortForwardingScreen(
			showNavigateBack = isRootScreen.not(),
			onNavigateBack = { navController.popBackStack() },
			paneSpacing = 0f,
			onUpdateNavBarMustBeHidden = {},
			// The activity's home model: the one whose vault selector MainActivity loads and the pick sets.
			homeScreenViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner)
		)
	}

}
