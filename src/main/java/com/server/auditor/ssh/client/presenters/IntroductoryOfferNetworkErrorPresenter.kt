/*
 * Handles the introductory offer's network error screen. Closing it records that the intro offer
 * is no longer needed and closes the view, the support action opens support, and the first attach
 * shows the content.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.NetworkErrorView
import app.history.IntroOfferFlags
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class IntroductoryOfferNetworkErrorPresenter : MvpPresenter<NetworkErrorView>() {

    private val storage = TermiusStorage.getInstance()
    private val subscriptionPrefs = IntroOfferFlags(storage)

    fun onRetryClicked() {
    }

    fun onCloseClicked() {
        presenterScope.launch {
            // The flag is written before closeView, inside the same coroutine.
            subscriptionPrefs.setIntroOfferNeeded(false)
            viewState.closeView()
        }
    }

    fun onContactSupportClicked() {
        presenterScope.launch {
            viewState.openSupport()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showContent()
    }
}
