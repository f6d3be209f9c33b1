package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen

/** Carries the private-key paste fragment's outcome (closed, or a key read) to its screen. */
class SshKeyPasteScreenViewModel : ViewModel() {
    sealed class Action {
        object Close : Action()
        data class ResultReady(val data: SshPrivateKeyPasteScreen.PastePrivateKeyResultData) : Action()
    }

    val fragmentActions = KeychainActionFlow<Action>()

    fun sendAction(action: Action) {
        fragmentActions.send(action)
    }

    override fun onCleared() {
        if (viewModel == this) viewModel = null
    }

    companion object {
        /** The model of the screen on show, which the hosted fragment reaches. */
        var viewModel: SshKeyPasteScreenViewModel? = null
    }
}
