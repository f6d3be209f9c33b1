/*
 * Drives the desktop backup-and-sync promo view. It records analytics when the screen is shown,
 * when sync starts and when it completes, and it turns user actions and sync callbacks into view
 * updates. A SyncController is built with this presenter as its listener, so enable, disable,
 * cancel, progress and error callbacks come back here and set the button state. Each view update
 * after the first attach runs as a coroutine in presenterScope, which ties it to the presenter's
 * lifetime.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import app.history.SyncController
import app.account.SyncSettings
import app.di.ServiceModule
import com.server.auditor.ssh.client.contracts.BackUpAndSyncDesktopPromoScreenView
import com.server.auditor.ssh.client.widget.ProgressButton
import analytics.Analytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class BackUpAndSyncDesktopPromoScreenPresenter :
    MvpPresenter<BackUpAndSyncDesktopPromoScreenView>(),
    SyncController.Listener {

    companion object

    private val backUpManager = Analytics.getInstance()
    /**
     * This presenter is passed in as the listener, which is how the override callbacks below
     * receive the controller's events.
     */
    private val syncController: SyncController =
        SyncController(SyncSettings(ServiceModule.getSyncClientFactory()), this)

    override fun onEnableBackUp() {
        presenterScope.launch {
            viewState.setButtonState(ProgressButton.ButtonState.InProgressState)
            viewState.showBackUpEnabled()
        }
    }

    override fun onDisableBackUp() {
        presenterScope.launch {
            viewState.setButtonState(ProgressButton.ButtonState.InProgressState)
            viewState.showBackUpDisabled()
        }
    }

    override fun onSyncCancelled() {
        presenterScope.launch {
            viewState.setButtonState(ProgressButton.ButtonState.IdleState)
        }
    }

    /**
     * The progress number is not read: any value, such as 0 or 100, keeps the button in its
     * in-progress state.
     */
    override fun onSyncProgressChanged(progress: Int) {
        presenterScope.launch {
            viewState.setButtonState(ProgressButton.ButtonState.InProgressState)
        }
    }

    fun openBackUpSettings() {
        presenterScope.launch {
            viewState.openSettings()
        }
    }

    fun onBackUpFinished() {
        presenterScope.launch {
            backUpManager.trackDesktopPromoCompleted()
            viewState.setSyncButtonState(ProgressButton.ButtonState.CompletedState)
            viewState.hideSkipButton()
        }
    }

    fun showDelayedLoading() {
        presenterScope.launch {
            // The spinner appears only after 500 ms. If presenterScope is cancelled first, because
            // the presenter is destroyed, the update never happens.
            delay(500)
            viewState.setSyncButtonState(ProgressButton.ButtonState.InProgressState)
        }
    }

    fun showIdleState() {
        presenterScope.launch {
            viewState.setSyncButtonState(ProgressButton.ButtonState.IdleState)
        }
    }

    fun startSync() {
        // Analytics and view updates run before syncController.start() inside the same coroutine,
        // so the view is set before the controller is started.
        presenterScope.launch {
            backUpManager.trackDesktopPromoSyncStarted()
            viewState.showSyncInProgress()
            viewState.setButtonState(ProgressButton.ButtonState.CompletedState)
            syncController.start()
        }
    }

    fun showBackUpDone() {
        presenterScope.launch {
            viewState.openSettings()
        }
    }

    /**
     * Moxy calls this once, for the first view attached, so the screen-shown event is tracked once
     * per presenter and not again on re-attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        backUpManager.trackDesktopPromoScreenShown()
        viewState.showInitialState()
    }

    override fun onErrorReceived(errorMessage: String) {
        presenterScope.launch {
            // The button returns to idle before the error message is shown.
            viewState.setButtonState(ProgressButton.ButtonState.IdleState)
            viewState.showErrorMessage(errorMessage)
        }
    }
}
