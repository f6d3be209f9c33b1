/*
 * Presenter for the screen shown when the introductory offer service is unavailable. Retrying only
 * switches the view to a retrying state, and hiding the offer clears the intro-offer-needed flag.
 */
package com.server.auditor.ssh.client.presenters

import app.history.IntroOfferFlags
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.ServiceUnavailableView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class IntroductoryOfferServiceUnavailablePresenter : MvpPresenter<ServiceUnavailableView>() {

    private val termiusStorage = TermiusStorage.getInstance()
    private val storageRepository = IntroOfferFlags(termiusStorage)

    fun onRetry() {
        presenterScope.launch {
            viewState.showRetrying()
        }
    }

    fun hideOffer() {
        presenterScope.launch {
            // The flag is cleared before the view hears of it, so the hidden state follows the
            // stored change.
            storageRepository.setIntroOfferNeeded(false)
            viewState.showOfferHidden()
        }
    }

    fun doNothing() {}

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showInitialState()
    }
}
