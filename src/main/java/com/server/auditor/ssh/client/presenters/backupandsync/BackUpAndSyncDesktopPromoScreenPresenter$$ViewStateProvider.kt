/*
 * Gives Moxy the view state object for the back-up and sync desktop promo screen.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import com.server.auditor.ssh.client.contracts.BackUpAndSyncDesktopPromoScreenViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BackUpAndSyncDesktopPromoScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = BackUpAndSyncDesktopPromoScreenViewState()
}
