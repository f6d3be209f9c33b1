/*
 * Gives Moxy the view state object for the sign-up password presenter's view.
 */
package com.server.auditor.ssh.client.presenters.account

import com.server.auditor.ssh.client.contracts.account.SignUpEnterPasswordViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignUpEnterPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = SignUpEnterPasswordViewState()
}
