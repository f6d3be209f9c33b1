package interactors

import args.WizardArgs
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData

/** The wizard's host picker's arguments (a WizardArgs), under the name the picker's screen builds them by. */
class HistoryDeletedItemLastIdInteractor(wizardData: PortForwardingWizardData) : WizardArgs(wizardData) {
    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = HistoryDeletedItemLastIdInteractor(wizardData)
    }
}
