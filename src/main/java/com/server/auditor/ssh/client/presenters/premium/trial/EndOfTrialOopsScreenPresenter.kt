/*
 * Forwards requests to show or hide the end-of-trial oops screen to the view, launching each in
 * presenterScope so the work is tied to the presenter's lifetime.
 */
package com.server.auditor.ssh.client.presenters.premium.trial

import com.server.auditor.ssh.client.contracts.trials.EndOfTrialOopsScreenView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class EndOfTrialOopsScreenPresenter : MvpPresenter<EndOfTrialOopsScreenView>() {

    fun showOopsScreen() {
        presenterScope.launch {
            viewState.showOopsScreen()
        }
    }

    fun emptyAction() {

    }

    fun hideOopsScreen() {
        presenterScope.launch {
            viewState.hideOopsScreen()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls this only for the first view attached, so onFirstAttach reaches the view
        // state once per presenter.
        presenterScope.launch {
            viewState.onFirstAttach()
        }
    }
}
