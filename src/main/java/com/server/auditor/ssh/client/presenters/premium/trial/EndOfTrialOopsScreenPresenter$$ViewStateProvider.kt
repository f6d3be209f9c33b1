package com.server.auditor.ssh.client.presenters.premium.trial

import com.server.auditor.ssh.client.contracts.trials.EndOfTrialOopsScreenViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `EndOfTrialOopsScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EndOfTrialOopsScreenViewState()
}
