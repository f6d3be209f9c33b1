package com.server.auditor.ssh.client.presenters.teamtrial

import com.server.auditor.ssh.client.contracts.teamtrial.TeamTrialExtensionRejectedViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `TeamTrialExtensionRejectedScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A fresh instance per call keeps one presenter's view commands separate from any other
     * presenter's.
     */
    override fun getViewState(): MvpViewState<out MvpView> = TeamTrialExtensionRejectedViewState()
}
