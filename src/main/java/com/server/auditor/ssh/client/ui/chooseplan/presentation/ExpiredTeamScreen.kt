package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import team.navigation.ExpiredTeamMemberDirections
import team.navigation.ExpiredTeamOwnerDirections

/**
 * The team's subscription has ended: the owner's screen (expiredTeamOwnerScreen) or the member's
 * (expiredTeamMemberScreen), by the destination it is shown as. Log out opens the logout flow; Back closes it.
 */
class ExpiredTeamScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.expired_team_screen, container, false)
        val owner = findNavController().currentDestination?.id == R.id.expiredTeamOwnerScreen
        view.findViewById<TextView>(R.id.expired_team_title)
            .setText(if (owner) R.string.expired_team_owner_title else R.string.expired_team_member_title)
        view.findViewById<TextView>(R.id.expired_team_message)
            .setText(if (owner) R.string.expired_team_owner_message else R.string.expired_team_member_message)
        view.findViewById<View>(R.id.expired_team_logout_button).setOnClickListener {
            findNavController().navigate(if (owner) ExpiredTeamOwnerDirections.create() else ExpiredTeamMemberDirections.create())
        }
        return view
    }
}
