package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.models.TeamMemberItem
import moxy.MvpView

/** The team presence "invites sent" screen: loading, then the team's members and the sent invites. */
interface TeamPresenceInvitesSentView : MvpView {
    fun showLoading()

    fun showInvitesSent(items: List<TeamMemberItem>)
}
