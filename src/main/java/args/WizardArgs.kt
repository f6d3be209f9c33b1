package args

import android.os.Bundle
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData

/**
 * The arguments of a port-forwarding wizard step's fragment: the rule being made, carried in the
 * fragment's bundle under "wizardData".
 */
open class WizardArgs(val wizardData: PortForwardingWizardData) {

    fun toBundle(): Bundle = Bundle().apply { putSerializable(KEY, wizardData) }

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = WizardArgs(wizardData)
    }

    companion object {
        const val KEY = "wizardData"

        /** The rule a step's fragment was started with (a new one when its bundle holds none). */
        @JvmStatic
        fun fromBundle(bundle: Bundle?): WizardArgs =
            WizardArgs(bundle?.getSerializable(KEY) as? PortForwardingWizardData ?: PortForwardingWizardData())
    }
}

/** The local rule's intermediate host step's arguments. */
class PortForwardingLocalIntermediateHostArgs(wizardData: PortForwardingWizardData) : WizardArgs(wizardData) {
    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingLocalIntermediateHostArgs(wizardData)
    }
}

/** The local rule's destination host step's arguments. */
class PortForwardingHostArgs(wizardData: PortForwardingWizardData) : WizardArgs(wizardData) {
    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingHostArgs(wizardData)
    }
}

/** The local rule's ports and bind address step's arguments. */
class PortForwardingDataForLocalRuleArgs(wizardData: PortForwardingWizardData) : WizardArgs(wizardData) {
    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingDataForLocalRuleArgs(wizardData)
    }
}

/** The remote rule's ports and address step's arguments. */
class PortForwardingDataForRemoteRuleArgs(wizardData: PortForwardingWizardData) : WizardArgs(wizardData) {
    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingDataForRemoteRuleArgs(wizardData)
    }
}

/** The dynamic rule's local port step's arguments. */
class PortForwardingDynamicRuleLocalPortArgs(wizardData: PortForwardingWizardData) : WizardArgs(wizardData) {
    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingDynamicRuleLocalPortArgs(wizardData)
    }
}
