package portforwarding

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.r1_2
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingTypeSelector
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.getSelectedHost
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute

/*
 * The port-forwarding detail pane's destinations, as PortForwardingDetailPane registers them: the
 * rule editor and the rule wizard's steps. The wizard of this design has no host creation,
 * credentials, identity or key steps of its own: those builders register nothing.
 */

/** Back within the wizard, or out of the pane from its first screen. */
private fun NavHostController.backOrDismiss(dismissDetailPane: () -> Unit) {
    if (previousBackStackEntry != null) popBackStack() else dismissDetailPane()
}

/** The step of a rule of this type that follows its intermediate host (a local rule's host step picks it itself). */
private fun firstStep(wizardData: PortForwardingWizardData): Any = when (wizardData.portForwardingType) {
    PortForwardingTypeSelector.REMOTE -> PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute(wizardData)
    PortForwardingTypeSelector.DYNAMIC -> PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute(wizardData)
    else -> PortForwardingNavGraphRoute.IntermediateHostForLocalRuleRoute(wizardData)
}

/**
 * A rule opened from the list, or just saved by the wizard (EditRuleRoute): the list marks it as
 * the one being edited and shows it anew; Edit goes through the wizard's steps with its data.
 */
fun NavGraphBuilder.portForwardingRuleEditorScreen(
    navController: NavHostController,
    onEditingIdChange: (Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    composable<PortForwardingNavGraphRoute.EditRuleRoute>(typeMap = mapOf(PortForwardingWizardData.defaultArgument())) { entry ->
        val wizardData = entry.toRoute<PortForwardingNavGraphRoute.EditRuleRoute>().wizardData
        LaunchedEffect(wizardData.idOfExistRule) {
            onEditingIdChange(wizardData.idOfExistRule)
            onDataChanged()
        }
        Column {
            PortForwardingTopBar(true, navigationSuiteType == NavigationSuiteType.NavigationDrawer, wizardData.ruleLabel, dismissDetailPane)
            Text("${wizardData.localPortNumber} → ${wizardData.destinationAddress}:${wizardData.destinationPortNumber}")
            TextButton(onClick = { navController.navigate(firstStep(wizardData)) }) { Text(stringResource(R.string.edit)) }
        }
    }
}

/**
 * The wizard's first step: the rule's type (TypeSelectionScreenRoute). A local rule goes on to its
 * host step; a remote or dynamic one first picks its intermediate host in the host picker, which
 * hands the host back here ("selected_host_id"), and then goes on to its next step.
 */
fun NavGraphBuilder.ruleTypeScreen(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) {
    composable<PortForwardingNavGraphRoute.TypeSelectionScreenRoute> { entry ->
        val selectedHostId: Long? = getSelectedHost(entry, "selected_host_id")
        LaunchedEffect(selectedHostId) {
            val type = entry.savedStateHandle.get<Int>("rule_type")
            if (selectedHostId != null && type != null) {
                entry.savedStateHandle.remove<Long>("selected_host_id")
                navController.navigate(firstStep(PortForwardingWizardData(portForwardingType = type, intermediateHostId = selectedHostId)))
            }
        }
        RuleTypeChoice(navigationSuiteType == NavigationSuiteType.NavigationDrawer, { navController.backOrDismiss(dismissDetailPane) }) { type ->
            if (type == PortForwardingTypeSelector.LOCAL) {
                navController.navigate(firstStep(PortForwardingWizardData(portForwardingType = type)))
            } else {
                entry.savedStateHandle["rule_type"] = type
                navController.navigate(PortForwardingNavGraphRoute.IntermediateHostSelectorRoute(PortForwardingWizardData(portForwardingType = type)))
            }
        }
    }
}

@Composable
private fun RuleTypeChoice(inPanel: Boolean, onBack: () -> Unit, onType: (Int) -> Unit) {
    Column {
        PortForwardingTopBar(false, inPanel, stringResource(R.string.vaults_navigation_port_forwarding), onBack)
        TextButton(onClick = { onType(PortForwardingTypeSelector.LOCAL) }) { Text(stringResource(R.string.local_forwarding_title)) }
        TextButton(onClick = { onType(PortForwardingTypeSelector.REMOTE) }) { Text(stringResource(R.string.remote_forwarding_title)) }
        TextButton(onClick = { onType(PortForwardingTypeSelector.DYNAMIC) }) { Text(stringResource(R.string.dynamic_forwarding_title)) }
    }
}

/** The intermediate host: the local rule's step (ComposePortForwardingLocalIntermediateHostScreen) and the host picker (ComposePortForwardingHostSelectorScreenKt). */
fun NavGraphBuilder.hostSelectionScreen(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) {
    registerPortForwardingLocalIntermediateHost(navController, navigationSuiteType, dismissDetailPane)
    ComposePortForwardingHostSelectorScreenKt.registerIntermediateHostSelectorRoute(this, navController as r1_2, navigationSuiteType.description, dismissDetailPane)
}

/** The local rule's ports and bind address (PortForwardingLocalRuleScreen). */
fun NavGraphBuilder.bindAddressScreen(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) =
    PortForwardingLocalRuleScreen.registerPortAndAddressForLocalRuleRoute(this, navController, navigationSuiteType.description, dismissDetailPane)

/** The dynamic rule's local port (PortForwardingLocalPortForDynamicScreen). */
fun NavGraphBuilder.portFromScreen(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) =
    PortForwardingLocalPortForDynamicScreen.registerRoute(this, navController as r1_2, navigationSuiteType.description, st.a_2 { dismissDetailPane() })

/** The destination host of a local (ComposePortForwardingLocalDestinationHostScreenKt) or remote rule (ComposePortForwardingRemoteDestinationHostScreenKt). */
fun NavGraphBuilder.destinationAddressScreen(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) {
    ComposePortForwardingLocalDestinationHostScreenKt.registerPortForwardingLocalDestinationHost(this, navController as r1_2, navigationSuiteType.description, dismissDetailPane)
    ComposePortForwardingRemoteDestinationHostScreenKt.registerDestinationHostForRemoteRuleRoute(this, navController, navigationSuiteType.description, dismissDetailPane)
}

/** The remote rule's ports and address (PortForwardingPortAndAddressScreenKt). */
fun NavGraphBuilder.destinationPortScreen(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) =
    PortForwardingPortAndAddressScreenKt.registerPortAndAddressForRemoteRuleRoute(this, navController, navigationSuiteType.description, dismissDetailPane)

/** The rule's label, where the rule is saved (PortForwardingLabelForRuleScreenKt). */
fun NavGraphBuilder.labelScreen(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) =
    PortForwardingLabelForRuleScreenKt.registerPortForwardingLabelForRuleRoute(this, navController, navigationSuiteType.description, dismissDetailPane)

/** A new intermediate host made from the wizard: no screen of its own in this design. */
fun NavGraphBuilder.hostCreationScreen(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit

/** That host's credentials: no screen of its own in this design. */
fun NavGraphBuilder.credentialsScreen(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit

/** That host's identity: no screen of its own in this design. */
fun NavGraphBuilder.identitySelectionScreen(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit

/** That host's key: no screen of its own in this design. */
fun NavGraphBuilder.keySelectionScreen(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit
