/*
 * Shows the local rule's destination-host step as one address field, filled in from the wizard's
 * data. A non-blank address is written into wizardData, and the wizard moves on to the local port
 * step through PortForwardingLocalDestinationHostScreenViewModel.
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
import args.WizardArgs
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalDestinationHostScreenViewModel

/**
 * The local rule's destination host step: the address the tunnel reaches from the intermediate
 * host. A non-blank address goes into the rule and the wizard goes on to the ports.
 */
class PortForwardingLocalDestinationHost : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val wizardData = WizardArgs.fromBundle(arguments).wizardData
        val form = LinearLayout(requireContext())
        form.orientation = LinearLayout.VERTICAL
        val address = EditText(requireContext()).apply {
            hint = "Destination address"
            setText(wizardData.destinationAddress)
        }
        form.addView(address)
        form.addView(Button(requireContext()).apply {
            text = "Continue"
            setOnClickListener {
                // A whitespace-only address counts as blank and is rejected. Text that is accepted
                // is stored untrimmed, so " host " keeps its spaces.
                if (address.text.isBlank()) {
                    address.error = "Enter the destination address"
                    return@setOnClickListener
                }
                wizardData.destinationAddress = address.text.toString()
                // When no model instance is registered, the address is stored but the wizard does
                // not move on.
                PortForwardingLocalDestinationHostScreenViewModel.getInstance()
                    ?.navigate(PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute(wizardData))
            }
        })
        return form
    }
}
