/*
 * Presents the backup-and-sync promo action view, sending each user action to the view from a
 * presenterScope coroutine and tracking skips in analytics.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import app.di.ServiceModule
import com.server.auditor.ssh.client.contracts.ActionView
import analytics.Analytics
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class BackUpAndSyncPromoScreenPresenter : MvpPresenter<ActionView>() {

    private val backUpManager = Analytics.getInstance()

    fun checkBackUpStatus() {
        presenterScope.launch {
            viewState.showError()
        }
    }

    fun showNextStep() {
        presenterScope.launch {
            viewState.closeScreen()
        }
    }

    fun onSkipClicked() {
        presenterScope.launch {
            backUpManager.trackBackUpAndSyncPromoSkipped()
            viewState.showEmpty()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The refresh is launched, not awaited, so its completion is not a precondition for the
        // onSaveClicked call below.
        presenterScope.launch {
            ServiceModule.getKeyValueService().refresh()
        }
        viewState.onSaveClicked()
    }
}
