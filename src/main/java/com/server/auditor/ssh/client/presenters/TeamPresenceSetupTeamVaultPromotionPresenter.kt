/*
 * Backs the team vault promotion screen. On first attach it shows loading and logs a screen view.
 * showSetupPrompt shows the prompt, and confirmPromotion asks the view to set up the vault for
 * teamId with this presenter's session id.
 */
package com.server.auditor.ssh.client.presenters

import analytics.Analytics
import com.server.auditor.ssh.client.contracts.team.TeamPresenceSetupTeamVaultPromotionView
import java.util.UUID
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class TeamPresenceSetupTeamVaultPromotionPresenter(
    private val teamId: Int
) : MvpPresenter<TeamPresenceSetupTeamVaultPromotionView>() {

    private val analytics = Analytics.getInstance()

    /**
     * Generated once per presenter, so repeated confirmPromotion calls pass the same id.
     */
    private val sessionId = UUID.randomUUID().toString()

    fun showSetupPrompt() {
        presenterScope.launch {
            viewState.showPrompt()
        }
    }

    fun confirmPromotion() {
        presenterScope.launch { 
            viewState.setupTeamVault(teamId, sessionId)
        }
    }

    fun onSetupComplete() {
        // Nothing to do here.
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        analytics.logScreenView()
    }

}
