package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem

/**
 * Home screen content. Reads the selected item, the top-bar visibility and
 * the import/export menu state at composition time and renders them via
 * [showHomeScreen]; collapsing the import/export menu sets that state back
 * to `false`.
 */
class HomeScreenContent(
	private val navController: NavController,
	private val onNavigate: (String) -> Unit,
	private val selectedState: MutableState<HomeScreenBottomNavItem?>,
	private val topBarVisibleState: State<Boolean>,
	private val collapsedState: MutableState<Boolean>
) {

	@Composable
	fun Content() {
		// The collapse callback writes to collapsedState, which this same call reads, so
		// showHomeScreen gets the new value on the next recomposition.
		showHomeScreen(
			navController = navController,
			selectedItem = selectedState.readSelectedItem(),
			topBarVisible = topBarVisibleState.readBooleanState(),
			onNavigate = onNavigate,
			collapsed = collapsedState.readCollapsedState(),
			onCollapseImportExportMenu = { collapsedState.setCollapsed(false) }
		)
	}

}
