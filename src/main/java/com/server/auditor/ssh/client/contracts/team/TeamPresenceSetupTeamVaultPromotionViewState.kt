package com.server.auditor.ssh.client.contracts.team

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the team vault promotion in Moxy's plain form: loading or the prompt (one
 * replaces the other) is replayed to a view that attaches later; the set-up opens once.
 */
class TeamPresenceSetupTeamVaultPromotionViewState :
    MvpViewState<TeamPresenceSetupTeamVaultPromotionView>(), TeamPresenceSetupTeamVaultPromotionView {

    private fun send(tag: String, strategy: Class<out StateStrategy>, call: (TeamPresenceSetupTeamVaultPromotionView) -> Unit) {
        val command = object : ViewCommand<TeamPresenceSetupTeamVaultPromotionView>(tag, strategy) {
            override fun apply(view: TeamPresenceSetupTeamVaultPromotionView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun showLoading() = send("content", AddToEndSingleTagStrategy::class.java) { it.showLoading() }

    override fun showPrompt() = send("content", AddToEndSingleTagStrategy::class.java) { it.showPrompt() }

    override fun setupTeamVault(teamId: Int, sessionId: String) =
        send("setupTeamVault", OneExecutionStateStrategy::class.java) { it.setupTeamVault(teamId, sessionId) }
}
