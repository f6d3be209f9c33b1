package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Joins the key generator screen to the generator fragment it hosts: the top bar's Generate goes
 * to the fragment through composeActions, and the fragment's outcome comes back as fragmentActions.
 */
class SshKeyGeneratorScreenViewModel : ViewModel() {
    sealed class ComposeAction {
        object TopBarActionClick : ComposeAction()
    }

    sealed class FragmentAction {
        object Dismiss : FragmentAction()
        data class OpenKeyEditor(val generatedKey: EditKeyData, val newKeyName: String?) : FragmentAction()
    }

    val fragmentActions = KeychainActionFlow<FragmentAction>()

    private val _composeActions = MutableSharedFlow<ComposeAction>(extraBufferCapacity = 16)
    val composeActions: SharedFlow<ComposeAction> = _composeActions

    fun sendComposeAction(action: ComposeAction) {
        _composeActions.tryEmit(action)
    }

    fun sendFragmentAction(action: FragmentAction) {
        fragmentActions.send(action)
    }

    override fun onCleared() {
        if (current == this) current = null
    }

    companion object {
        /** The model of the screen on show, which the hosted fragment reaches. */
        var current: SshKeyGeneratorScreenViewModel? = null
            private set

        fun bind(model: SshKeyGeneratorScreenViewModel) {
            current = model
        }
    }
}
