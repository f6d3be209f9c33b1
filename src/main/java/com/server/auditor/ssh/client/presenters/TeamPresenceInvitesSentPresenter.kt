package com.server.auditor.ssh.client.presenters

import analytics.Analytics
import com.server.auditor.ssh.client.contracts.TeamPresenceInvitesSentView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class TeamPresenceInvitesSentPresenter(
    
) : MvpPresenter<TeamPresenceInvitesSentView>() {

    private val analytics = Analytics.getInstance()

    fun loadInvitesSent() {
        presenterScope.launch {
            viewState.showInvitesSent()
        }
    }

    fun onInvitesSentUpdated() {
        // Nothing to do here.
    }

    /**
     * Runs only for the first view attached, so the screen view is logged once per presenter.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        analytics.logScreenView()
    }

}
