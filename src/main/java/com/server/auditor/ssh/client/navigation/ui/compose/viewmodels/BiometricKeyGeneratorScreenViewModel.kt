package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Joins the biometric key screen to the generator fragment it hosts: the top bar's action goes to
 * the fragment through composeActions, the fragment's outcome comes back as fragmentActions.
 */
class BiometricKeyGeneratorScreenViewModel : ViewModel() {
    sealed class ComposeAction {
        object CloseScreen : ComposeAction()
    }

    sealed class ViewModelEvent {
        object Close : ViewModelEvent()
        data class EditKey(val item: EditKeyData, val isEditable: Boolean) : ViewModelEvent()
    }

    val fragmentActions = KeychainActionFlow<ViewModelEvent>()

    private val _isGenerateButtonEnabled = MutableStateFlow(true)
    val isGenerateButtonEnabled: StateFlow<Boolean> = _isGenerateButtonEnabled

    private val _composeActions = MutableSharedFlow<ComposeAction>(extraBufferCapacity = 16)
    val composeActions: SharedFlow<ComposeAction> = _composeActions

    fun sendComposeAction(action: ComposeAction) {
        _composeActions.tryEmit(action)
    }

    fun sendEvent(event: ViewModelEvent) {
        fragmentActions.send(event)
    }

    fun setGenerateButtonEnabled(enabled: Boolean) {
        _isGenerateButtonEnabled.value = enabled
    }

    override fun onCleared() {
        if (current == this) current = null
    }

    companion object {
        /** The model of the screen on show, which the hosted fragment reaches. */
        var current: BiometricKeyGeneratorScreenViewModel? = null
            private set

        fun attach(model: BiometricKeyGeneratorScreenViewModel) {
            current = model
        }
    }
}
