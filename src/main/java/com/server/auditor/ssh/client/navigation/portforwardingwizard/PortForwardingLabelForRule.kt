/*
 * Closes the port-forwarding wizard. It sets the screen title from the rule type and takes the
 * label. On Save it builds a PortForwardingRuleMapper over the host, SSH config and rule adapters
 * and saves the filled-in wizardData. The id it returns is written back into wizardData, and the
 * wizard moves on to that rule's editor through PortForwardingLabelForRuleScreenViewModel.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.di.AppComponents
import app.portforwarding.PortForwardingRuleMapper
import args.WizardArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLabelForRuleScreenViewModel
import com.server.auditor.ssh.client.synchronization.api.adapters.PFApiAdapter

/**
 * The wizard's last step: the rule's label, then Save. The rule the steps filled in is saved
 * (PortForwardingRuleMapper; an edited rule keeps its id) and the wizard goes on to the saved
 * rule's editor.
 */
class PortForwardingLabelForRule : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val wizardData = WizardArgs.fromBundle(arguments).wizardData
        val model = PortForwardingLabelForRuleScreenViewModel.getInstance()
        // Types other than REMOTE and DYNAMIC get the local title.
        model?.setTitle(getString(when (wizardData.portForwardingType) {
            PortForwardingTypeSelector.REMOTE -> R.string.remote_forwarding_title
            PortForwardingTypeSelector.DYNAMIC -> R.string.dynamic_forwarding_title
            else -> R.string.local_forwarding_title
        }))
        val form = LinearLayout(requireContext())
        form.orientation = LinearLayout.VERTICAL
        val label = EditText(requireContext()).apply {
            hint = "Label"
            setText(wizardData.ruleLabel)
        }
        form.addView(label)
        form.addView(Button(requireContext()).apply {
            text = "Save"
            setOnClickListener {
                // The label is stored exactly as typed, and an empty label is accepted.
                wizardData.ruleLabel = label.text.toString()
                // The same rule adapter is handed to both the mapper and PFApiAdapter.
                val rules = AppComponents.getInstance().talraTraDBAdapter
                val mapper = PortForwardingRuleMapper(HostsDBAdapter(), SshConfigDBAdapter(), rules,
                    PFApiAdapter(rules, AppComponents.getInstance().syncServiceHelper))
                // The id returned by saveRule is stored so the editor opened next works on the
                // rule that was just saved.
                wizardData.idOfExistRule = mapper.saveRule(wizardData)
                // Marks the data as an existing rule before it is passed to the edit route.
                wizardData.isOpenToEditExistRule = true
                // When no model instance is registered, the rule is still saved but the screen
                // does not move on.
                model?.submitted(PortForwardingNavGraphRoute.EditRuleRoute(wizardData))
            }
        })
        return form
    }
}
