/*
 * Queues each screen call as a Moxy command under one shared tag and forwards it to every attached
 * view.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.models.TeamMemberItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/** Records the "invites sent" screen's state; a view attached later gets the last one again. */
class TeamPresenceInvitesSentViewState : MvpViewState<TeamPresenceInvitesSentView>(), TeamPresenceInvitesSentView {

    private fun send(call: (TeamPresenceInvitesSentView) -> Unit) {
        // With both calls on the tag screenState, showInvitesSent replaces a queued showLoading
        // and the reverse, so at most one of them is kept for replay.
        val command = object : ViewCommand<TeamPresenceInvitesSentView>("screenState", AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: TeamPresenceInvitesSentView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun showLoading() = send { it.showLoading() }

    override fun showInvitesSent(items: List<TeamMemberItem>) = send { it.showInvitesSent(items) }
}
