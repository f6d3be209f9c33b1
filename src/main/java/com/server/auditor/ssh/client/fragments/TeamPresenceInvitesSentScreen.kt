/*
 * Shows the team's members and sent invites in a RecyclerView, with a progress view while loading.
 * The presenter starts loading once the view exists. It calls back showLoading and
 * showInvitesSent, which switch which of the two views is visible.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.teams.TeamMembersAdapter
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.TeamPresenceInvitesSentView
import com.server.auditor.ssh.client.models.TeamMemberItem
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity.NavigationDestination
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination
import com.server.auditor.ssh.client.presenters.TeamPresenceInvitesSentPresenter
import extensions.LaunchHelper
import java.util.UUID
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The team presence flow of a team's owner (the "team online" setting): the team's members and the
 * invites sent, with their status. The invite row opens the team vault set-up.
 */
class TeamPresenceInvitesSentScreen : MvpAppCompatFragment(), TeamPresenceInvitesSentView {

    private val presenter by moxyPresenter { TeamPresenceInvitesSentPresenter() }

    /**
     * Each tap on the invite row opens the set-up with no entities picked and a new random funnel
     * id, so two taps start two separate funnels.
     */
    private val adapter = TeamMembersAdapter {
        NavigationPopUpWhenLargeActivity.start(
            requireContext(),
            NavigationDestination.SetupTeamVaultFlow(SetupTeamVaultFlowStartDestination.Onboarding(emptyList(), UUID.randomUUID().toString())),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.team_presence_invites_sent, container, false)
        val list = view.findViewById<RecyclerView>(R.id.team_members_list)
        // A RecyclerView draws no rows until it has a layout manager.
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only after the view exists, because its callbacks look up views through
        // requireView.
        presenter.loadInvitesSent()
    }

    override fun showLoading() = LaunchHelper.launch(this) {
        requireView().findViewById<View>(R.id.invites_sent_progress).isVisible = true
        requireView().findViewById<View>(R.id.team_members_list).isVisible = false
    }

    override fun showInvitesSent(items: List<TeamMemberItem>) = LaunchHelper.launch(this) {
        // Items are set before the list is shown, so it appears with its new rows.
        adapter.setItems(items)
        requireView().findViewById<View>(R.id.invites_sent_progress).isVisible = false
        requireView().findViewById<View>(R.id.team_members_list).isVisible = true
    }
}
