/*
 * Gives Moxy the view state object for the sign-in password presenter's view.
 */
package com.server.auditor.ssh.client.presenters.account

import com.server.auditor.ssh.client.contracts.account.AccountAuthenticationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignInEnterPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a shared account authentication view state, not one named for this presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AccountAuthenticationViewState()
}
