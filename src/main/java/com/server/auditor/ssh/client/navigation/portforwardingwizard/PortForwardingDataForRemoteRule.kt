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
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingPortAndAddressViewModel

/**
 * The remote rule's ports step: the port opened on the intermediate host, its bind address, and
 * the destination port. A bad port is marked on its field (as in the local rule's step); with both
 * valid the wizard goes on to the label.
 */
class PortForwardingDataForRemoteRule : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val wizardData = WizardArgs.fromBundle(arguments).wizardData
        val form = LinearLayout(requireContext())
        form.orientation = LinearLayout.VERTICAL
        fun field(hint: String, value: String) = EditText(requireContext()).apply {
            this.hint = hint
            setText(value)
            form.addView(this)
        }
        val remotePort = field("Remote port number", if (wizardData.localPortNumber >= 0) wizardData.localPortNumber.toString() else "")
        val bindAddress = field("Bind address", wizardData.bindAddress)
        val destinationPort = field("Destination port number", if (wizardData.destinationPortNumber >= 0) wizardData.destinationPortNumber.toString() else "")
        form.addView(Button(requireContext()).apply {
            text = "Continue"
            setOnClickListener {
                val remote = validPort(remotePort)
                val destination = validPort(destinationPort)
                if (remote == null || destination == null) return@setOnClickListener
                wizardData.localPortNumber = remote
                wizardData.bindAddress = bindAddress.text.toString()
                wizardData.destinationPortNumber = destination
                PortForwardingPortAndAddressViewModel.getInstance()?.send(PortForwardingNavGraphRoute.LabelForRuleRoute(wizardData))
            }
        })
        return form
    }
}
