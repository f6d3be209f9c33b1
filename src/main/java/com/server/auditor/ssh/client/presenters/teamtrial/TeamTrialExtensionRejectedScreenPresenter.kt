/*
 * Relays primary and secondary button clicks to the view through presenterScope coroutines, and on
 * the first view attach initializes the view and sets the team trial extension state on the
 * Analytics instance to 0.
 */
package com.server.auditor.ssh.client.presenters.teamtrial

import com.server.auditor.ssh.client.contracts.teamtrial.TeamTrialExtensionRejectedView
import analytics.Analytics
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class TeamTrialExtensionRejectedScreenPresenter : MvpPresenter<TeamTrialExtensionRejectedView>() {

    private val preferences = Analytics.getInstance()

    fun onPrimaryButtonClick() {
        presenterScope.launch {
            viewState.performPrimaryAction()
        }
    }

    fun onSecondaryButtonClick() {
        presenterScope.launch {
            viewState.performSecondaryAction()
        }
    }

    fun onCloseClick() {
    }

    /**
     * Moxy calls this only for the first view attached to the presenter, so the reset does not
     * repeat when the view is recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        preferences.setTeamTrialExtensionState(0)
    }
}
