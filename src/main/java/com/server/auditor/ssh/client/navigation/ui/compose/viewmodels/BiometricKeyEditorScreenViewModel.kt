/*
 * Keeps the biometric key editor's top-bar state (Save and More enabled, More menu open) and
 * relays actions between the screen and its fragment. The screen registers the model with
 * setInstance before the fragment calls getInstance, which returns null until then and again after
 * the model is cleared.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Joins the biometric key editor screen (top bar, navigation results) to the editor fragment it
 * hosts: the screen's actions go to the fragment (composeActions), the fragment's outcomes come
 * back as fragmentActions, and the fragment sets what the top bar offers.
 */
class BiometricKeyEditorScreenViewModel : ViewModel() {
    /**
     * What the screen's top bar, More menu and navigation results ask the fragment to do.
     */
    sealed class Action {
        object Save : Action()
        data class CertificatePasted(val result: CertificatePasteScreen.PasteCertificateResultData) : Action()
        object CertificatePasteCancelled : Action()
        data class HostSelectorResult(val hostId: Long) : Action()
        object ExportToHost : Action()
        object CopyPublicKey : Action()
        object SharePublicKey : Action()
        object AddCertificate : Action()
        object CopyCertificate : Action()
        object DeleteCertificate : Action()
        object Delete : Action()
    }

    /**
     * What the fragment reports back to the screen: closing, a created key's id, pasted
     * certificate text or a picked host.
     */
    sealed class Event {
        object Close : Event()
        object None : Event()
        data class Created(val id: Long) : Event()
        data class PasteCertificate(val certificate: String) : Event()
        data class HostSelected(val host: Long?) : Event()
    }

    val fragmentActions = KeychainActionFlow<Event>()

    /**
     * Without replay, an action emitted while no fragment is collecting is lost; the extra buffer
     * lets tryEmit succeed, without suspending, while up to 16 actions wait for a slow collector.
     */
    private val _composeActions = MutableSharedFlow<Action>(extraBufferCapacity = 16)
    val composeActions: SharedFlow<Action> = _composeActions

    private val _isSaveEnabled = MutableStateFlow(true)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled

    private val _isMoreEnabled = MutableStateFlow(true)
    val isMoreEnabled: StateFlow<Boolean> = _isMoreEnabled

    private val _showMoreMenu = MutableStateFlow(false)
    val showMoreMenu: StateFlow<Boolean> = _showMoreMenu

    fun sendComposeAction(action: Action) {
        // Closing the More menu first means that picking one of its items also hides it.
        _showMoreMenu.value = false
        _composeActions.tryEmit(action)
    }

    fun sendEvent(event: Event) {
        fragmentActions.send(event)
    }

    fun updateShowMoreMenu(show: Boolean) {
        _showMoreMenu.value = show
    }

    fun updateSaveEnabled(enabled: Boolean) {
        _isSaveEnabled.value = enabled
    }

    fun updateMoreEnabled(enabled: Boolean) {
        _isMoreEnabled.value = enabled
    }

    override fun onCleared() {
        // Clears only its own registration, so clearing an older model leaves a newer one that
        // setInstance registered.
        if (instance == this) instance = null
    }

    companion object {
        private var instance: BiometricKeyEditorScreenViewModel? = null

        /** The model of the editor on show, which its fragment reaches. */
        fun getInstance(): BiometricKeyEditorScreenViewModel? = instance

        fun setInstance(model: BiometricKeyEditorScreenViewModel) {
            instance = model
        }
    }
}
