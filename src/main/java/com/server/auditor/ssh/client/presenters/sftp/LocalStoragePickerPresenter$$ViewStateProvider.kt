package com.server.auditor.ssh.client.presenters.sftp

import com.server.auditor.ssh.client.contracts.sftp.LocalStoragePickerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `LocalStoragePickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LocalStoragePickerViewState()
}
