package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import args.WizardArgs
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalIntermediateHostScreenViewModel

/**
 * The local rule's intermediate host step: the hosts the tunnel can go through, one row each (its
 * title, else its address). A picked host goes into the rule and the wizard goes on to the
 * destination host.
 */
class PortForwardingLocalIntermediateHost : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val wizardData = WizardArgs.fromBundle(arguments).wizardData
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        for (host in HostsDBAdapter().itemListWhichNotDeleted) {
            list.addView(TextView(requireContext()).apply {
                text = host.title?.takeIf { it.isNotBlank() } ?: host.address
                setOnClickListener {
                    wizardData.intermediateHostId = host.idInDatabase
                    PortForwardingLocalIntermediateHostScreenViewModel.getInstance()
                        ?.navigate(PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute(wizardData))
                }
            })
        }
        return list
    }
}
