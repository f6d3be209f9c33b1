/*
 * Shows the intermediate-host step of the local port forwarding wizard and registers it as a
 * navigation destination. The registration decodes the route's wizard data, reads any host id
 * handed back under "selected_host_id", and passes both to the screen composable. The screen hosts
 * a fragment that gets the wizard data as arguments and forwards the view model's navigate events
 * to the caller. Once a host id arrives, the screen writes it into the wizard data and moves on to
 * the destination-host route, so both steps share that wizard data object.
 */
package portforwarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import args.PortForwardingLocalIntermediateHostArgs
import common.CollectFragmentActions
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalIntermediateHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.getSelectedHost
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalIntermediateHostScreenViewModel
import ui.compose.components.TabletPanelWrapper

@Composable
fun ComposePortForwardingLocalIntermediateHostScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    wizardData: PortForwardingWizardData,
    selectedHostId: Long?,
    onBack: () -> Unit = {},
    onNavigate: (Any) -> Unit = {},
    viewModel: PortForwardingLocalIntermediateHostScreenViewModel = viewModel()
) {
    // These two lines run on every recomposition, so the view model always gets the latest inPanel
    // value.
    PortForwardingLocalIntermediateHostScreenViewModel.setInstance(viewModel)
    viewModel.inPanel = inPanel
    CollectFragmentActions(viewModel.fragmentActions) { event ->
        when (event) {
            is PortForwardingLocalIntermediateHostScreenViewModel.Event.Navigate -> {
                // Each navigate event from the view model is passed to onNavigate unchanged, so
                // the caller decides how the route is followed.
                onNavigate(event.route)
            }
        }
    }

    // Once a host has been picked, continue to the destination host step
    LaunchedEffect(selectedHostId) {
        // The effect reruns only when the id changes. Null means no host has been picked, so
        // nothing happens. For example, id 42 is stored as intermediateHostId and then carried in
        // the next route.
        if (selectedHostId != null) {
            wizardData.intermediateHostId = selectedHostId
            onNavigate(PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute(wizardData))
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                inPanel = inPanel,
                selectedTitle = stringResource(R.string.local_forwarding_title),
                onBack = onBack
            )
        },
    ) { innerPaddings ->
        val bundle = PortForwardingLocalIntermediateHostArgs.Builder(wizardData).build().toBundle()
        // The same modifier is applied to both the Scaffold and the fragment, and the fragment is
        // further limited to the Scaffold's inner padding.
        AndroidFragment<PortForwardingLocalIntermediateHost>(
            modifier = modifier
                .padding(innerPaddings)
                .fillMaxSize(),
            arguments = bundle
        )
    }
}

fun NavGraphBuilder.registerPortForwardingLocalIntermediateHost(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // The typeMap entry lets the route's PortForwardingWizardData argument be read back from the
    // back stack entry.
    composable<PortForwardingNavGraphRoute.IntermediateHostForLocalRuleRoute>(
        typeMap = mapOf(PortForwardingWizardData.defaultArgument()),
        enterTransition = { FadeTransitions.enterTransition() },
        exitTransition = { FadeTransitions.exitTransition() },
        popEnterTransition = { FadeTransitions.enterTransition() },
        popExitTransition = { FadeTransitions.exitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PortForwardingNavGraphRoute.IntermediateHostForLocalRuleRoute>()
        // The result is null when no host id has been stored under this key for this entry.
        val selectedHostId: Long? = getSelectedHost(navBackStackEntry, "selected_host_id")

        TabletPanelWrapper(navigationSuiteType) {
            // inPanel is true only when the suite type equals NavigationSuiteType.c.
            val inPanel = navigationSuiteType == NavigationSuiteType.c

            ComposePortForwardingLocalIntermediateHostScreen(
                modifier = Modifier.fillMaxSize(),
                inPanel = inPanel,
                wizardData = route.wizardData,
                selectedHostId = selectedHostId,
                onBack = {
                    if (navController.previousBackStackEntry != null) {
                        // Going back pops this destination when an earlier entry exists. When this
                        // destination is the first entry, the detail pane is dismissed instead.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigate = {
                    navController.navigate(it)
                }
            )
        }
    }
}
