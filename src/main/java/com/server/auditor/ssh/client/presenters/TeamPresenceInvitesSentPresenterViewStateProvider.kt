/*
 * Supplies Moxy with the view state for TeamPresenceInvitesSentPresenter: each getViewState call
 * returns a new TeamPresenceInvitesSentViewState.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.TeamPresenceInvitesSentViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TeamPresenceInvitesSentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return TeamPresenceInvitesSentViewState()
    }
    
}
