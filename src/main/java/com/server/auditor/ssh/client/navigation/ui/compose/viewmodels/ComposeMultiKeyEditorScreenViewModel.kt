package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Joins the multi-key editor screen to the editor fragment it hosts: holds the multi-key being
 * edited, passes the top bar's Save to the fragment and the fragment's "done" back to the screen.
 */
class ComposeMultiKeyEditorScreenViewModel : ViewModel() {
    sealed class ComposeMultiKeyEditorAction {
        object SaveAction : ComposeMultiKeyEditorAction()
    }

    sealed class ComposeMultiKeyEditorEvent {
        object DefaultEvent : ComposeMultiKeyEditorEvent()
    }

    var multiKey: SshMultiKeyItem? = null

    var isSaveEnabled: Boolean = true

    val fragmentActions = KeychainActionFlow<ComposeMultiKeyEditorEvent>()

    private val _composeActions = MutableSharedFlow<ComposeMultiKeyEditorAction>(extraBufferCapacity = 16)
    val composeActions: SharedFlow<ComposeMultiKeyEditorAction> = _composeActions

    fun sendComposeAction(action: ComposeMultiKeyEditorAction) {
        _composeActions.tryEmit(action)
    }

    fun sendFragmentAction(event: ComposeMultiKeyEditorEvent) {
        fragmentActions.send(event)
    }

    override fun onCleared() {
        if (current == this) current = null
    }

    companion object {
        /** The model of the editor on show, which its fragment reaches. */
        var current: ComposeMultiKeyEditorScreenViewModel? = null
            private set

        fun prepare(model: ComposeMultiKeyEditorScreenViewModel) {
            current = model
        }
    }
}
