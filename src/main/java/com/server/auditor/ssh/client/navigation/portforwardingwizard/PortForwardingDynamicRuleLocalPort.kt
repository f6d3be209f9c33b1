/*
 * Shows the dynamic rule's step as two fields, the local port and its bind address, both filled in
 * from the wizard's data. Continue checks the port with the shared validPort. The port and address
 * are written into wizardData only when the port is valid, and the wizard then moves on to the
 * label step.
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
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalPortForDynamicViewModel

/**
 * The dynamic (SOCKS) rule's step: the local port and its bind address. A bad port is marked on
 * its field; a valid one goes into the rule and the wizard goes on to the label.
 */
class PortForwardingDynamicRuleLocalPort : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val wizardData = WizardArgs.fromBundle(arguments).wizardData
        val form = LinearLayout(requireContext())
        form.orientation = LinearLayout.VERTICAL
        val localPort = EditText(requireContext()).apply {
            hint = "Local port number"
            // A negative stored port counts as unset, so the field stays empty and its hint shows.
            if (wizardData.localPortNumber >= 0) setText(wizardData.localPortNumber.toString())
        }
        val bindAddress = EditText(requireContext()).apply {
            hint = "Bind address"
            setText(wizardData.bindAddress)
        }
        form.addView(localPort)
        form.addView(bindAddress)
        form.addView(Button(requireContext()).apply {
            text = "Continue"
            setOnClickListener {
                // An invalid port stops here, with the field marked by validPort, and nothing is
                // written to wizardData.
                val port = validPort(localPort) ?: return@setOnClickListener
                wizardData.localPortNumber = port
                // The bind address is not checked, so any text, even empty, is stored.
                wizardData.bindAddress = bindAddress.text.toString()
                // When no model instance is registered, the values are kept but the wizard does
                // not move on.
                PortForwardingLocalPortForDynamicViewModel.getInstance()?.send(PortForwardingNavGraphRoute.LabelForRuleRoute(wizardData))
            }
        })
        return form
    }
}
