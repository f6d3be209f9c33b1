package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.NsdSearchViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `NsdSearchScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = NsdSearchViewState()
}
