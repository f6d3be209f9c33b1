/*
 * Lists the hosts that are not deleted as tappable rows and sends the tapped host's database id to
 * PortForwardingHostSelectorScreenViewModel.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingHostSelectorScreenViewModel

/** The wizard's host picker: the hosts, one row each (its title, else its address); a tap picks it. */
class PortForwardingHostSelector : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        // The list is read once, when the view is created, and is not refreshed while the screen
        // is shown.
        for (host in HostsDBAdapter().itemListWhichNotDeleted) {
            list.addView(TextView(requireContext()).apply {
                // A null or blank title falls back to the host's address.
                text = host.title?.takeIf { it.isNotBlank() } ?: host.address
                // When no model instance is registered, the tap does nothing.
                setOnClickListener { PortForwardingHostSelectorScreenViewModel.getInstance()?.send(host.idInDatabase) }
            })
        }
        return list
    }
}
