/*
 * Supplies Moxy with a fresh AuthSetupView state object for DebugPanelPresenter, through which its
 * view commands pass.
 */
package com.server.auditor.ssh.client.debug

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DebugPanelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AuthSetupView$$State`()
}
