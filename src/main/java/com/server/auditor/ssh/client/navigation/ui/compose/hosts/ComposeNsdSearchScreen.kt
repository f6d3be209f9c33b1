/*
 * Shows the host editor's nearby-host search and registers its route. The screen hosts
 * NsdSearchFragment under a top bar and sets the fragment's suggestion listener when the fragment
 * is created, so a tapped HostSuggestion reaches onHostPicked. The route turns that suggestion
 * into an NsdSearchResult on the previous back stack entry and then leaves.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.hosts.nsd.NsdSearchFragment
import app.ui.NavigationSuiteContent
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import suggestions.HostSuggestion

/**
 * The host editor's nearby search (NsdSearchRoute): NsdSearchFragment's list of the hosts that the
 * local network announces, under a bar with its title and back. The host tapped goes back to the
 * editor under "selected_nsd_result".
 */
@Composable
fun ComposeNsdSearchScreen(
    onNavigateBack: () -> Unit,
    onHostPicked: (HostSuggestion) -> Unit,
) {
    // Obtained from the route's ViewModelStoreOwner and put in the class's static composeViewModel
    // slot on every composition, ahead of the fragment below.
    val model: ComposeNsdSearchScreenViewModel = viewModel()
    ComposeNsdSearchScreenViewModel.composeViewModel = model
    Scaffold(
        topBar = {
            TopAppBar(
                title = { NsdSearchComposables.INSTANCE.nsdSearchTitleText.invoke(currentComposer, 0) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        NsdSearchComposables.INSTANCE.nsdSearchBackIcon.invoke(currentComposer, 0)
                    }
                },
            )
        }
    ) { innerPaddings ->
        AndroidFragment<NsdSearchFragment>(modifier = Modifier.padding(innerPaddings)) { fragment ->
            fragment.setSuggestionListener { onHostPicked(it) }
        }
    }
}

fun NavGraphBuilder.registerNsdSearchRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    composable<HostsNavGraphRoute.NsdSearchRoute>(
        enterTransition = { FadeTransitions.enter() },
        exitTransition = { FadeTransitions.exit() },
        popEnterTransition = { FadeTransitions.enter() },
        popExitTransition = { FadeTransitions.exit() },
    ) {
        // Same back rule as the chain host picker: pop when an entry lies beneath, otherwise close
        // the detail pane; the trailing Unit gives the lambda a Unit result.
        val navigateBack = {
            if (navController.previousBackStackEntry != null) navController.popBackStack() else dismissDetailPane()
            Unit
        }
        NavigationSuiteContent(navigationSuiteType) {
            // For a telnet suggestion on port 23, the result is NsdSearchResult(address,
            // telnetPort = 23) with sshPort not passed. The result is stored before navigating
            // back, so the editor reads it on return.
            ComposeNsdSearchScreen(
                onNavigateBack = navigateBack,
                onHostPicked = { host ->
                    // The port goes with the protocol the service announced.
                    val result = if (host.isTelnet) NsdSearchResult(host.address, telnetPort = host.port)
                    else NsdSearchResult(host.address, sshPort = host.port)
                    navController.previousBackStackEntry?.savedStateHandle?.set("selected_nsd_result", result)
                    navigateBack()
                },
            )
        }
    }
}
