/*
 * Declares the serializable routes of the port-forwarding section: the rules list, the wizard's
 * type choice, and the wizard's steps. Each step route carries a PortForwardingWizardData as its
 * only argument, so the data travels with the route. Local rules have intermediate host,
 * destination host, and port and address steps. Remote rules have destination host and port and
 * address steps. Dynamic rules have a local port step.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import kotlinx.serialization.Serializable

/** The destinations of the port-forwarding section: the rules list and the steps of the rule wizard. */
@Serializable
sealed class PortForwardingNavGraphRoute {

    /**
     * The rules list, which takes no arguments.
     */
    @Serializable
    data object PortForwardingRoute : PortForwardingNavGraphRoute()

    /** The wizard's first step: local, remote or dynamic. */
    @Serializable
    data object TypeSelectionScreenRoute : PortForwardingNavGraphRoute()

    @Serializable
    data class EditRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute()

    @Serializable
    data class IntermediateHostSelectorRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute()

    /**
     * Local rules only; the remote form has no matching intermediate-host route here.
     */
    @Serializable
    data class IntermediateHostForLocalRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute()

    @Serializable
    data class DestinationHostForLocalRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute()

    @Serializable
    data class DestinationHostForRemoteRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute()

    @Serializable
    data class PortAndAddressForLocalRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute()

    @Serializable
    data class PortAndAddressForRemoteRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute()

    /**
     * The only step specific to dynamic rules.
     */
    @Serializable
    data class LocalPortForDynamicRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute()

    /**
     * The label step, which takes the same wizardData as the other steps.
     */
    @Serializable
    data class LabelForRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute()
}
