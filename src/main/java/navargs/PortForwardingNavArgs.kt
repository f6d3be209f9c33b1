package navargs

import args.WizardArgs
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData

/** The remote rule's destination host step's arguments (a WizardArgs). */
class PortForwardingNavArgs(wizardData: PortForwardingWizardData) : WizardArgs(wizardData) {
    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingNavArgs(wizardData)
    }
}
