package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData

/** Carries the security-key registration fragment's outcome (dismissed, or a key made) to its screen. */
class WebAuthnKeyGeneratorScreenViewModel : ViewModel() {
    sealed class ViewEvent {
        object Dismissed : ViewEvent()
        data class KeyGenerated(val keyData: EditKeyData, val funnelId: String?) : ViewEvent()
    }

    val fragmentActions = KeychainActionFlow<ViewEvent>()

    fun sendEvent(event: ViewEvent) {
        fragmentActions.send(event)
    }

    override fun onCleared() {
        if (current == this) current = null
    }

    companion object {
        /** The model of the screen on show, which the hosted fragment reaches. */
        var current: WebAuthnKeyGeneratorScreenViewModel? = null
            private set

        fun initialize(model: WebAuthnKeyGeneratorScreenViewModel) {
            current = model
        }
    }
}
