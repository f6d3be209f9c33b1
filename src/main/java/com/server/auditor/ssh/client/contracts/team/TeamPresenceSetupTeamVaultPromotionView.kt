package com.server.auditor.ssh.client.contracts.team

import moxy.MvpView

/** The team presence promotion of a team vault: loading, the prompt, then the team vault setup. */
interface TeamPresenceSetupTeamVaultPromotionView : MvpView {
    fun showLoading()

    fun showPrompt()

    fun setupTeamVault(teamId: Int, sessionId: String)
}
