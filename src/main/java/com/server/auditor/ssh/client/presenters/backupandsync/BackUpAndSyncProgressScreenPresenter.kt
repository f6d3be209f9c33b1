/*
 * Presents the sync setup view. On first attach it shows the content and the retry control, and
 * startDelayedProgress switches the view to its empty state after 250 ms.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import com.server.auditor.ssh.client.contracts.SyncSetupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class BackUpAndSyncProgressScreenPresenter : MvpPresenter<SyncSetupView>() {

    companion object

    fun startDelayedProgress() {
        presenterScope.launch {
            delay(250)
            viewState.showEmptyState()
        }
    }

    fun clearState() {

    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showContent()
        viewState.showRetry()
    }
}
