/*
 * Keeps one editor model in a process-wide slot: the screen stores it with setInstance and the
 * fragment looks it up with getInstance, so the store must happen first or the fragment gets null.
 * Top bar clicks and paste or host-picker results go to the fragment through sendComposeAction.
 * The fragment's navigation requests come back through sendFragmentAction. The fragment also
 * pushes the title, edit rights and public-key presence into state flows that the top bar reads.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Joins the SSH key editor screen (top bar, navigation results) to the editor fragment it hosts:
 * the screen's actions go to the fragment (composeActions), the fragment's outcomes come back as
 * fragmentActions, and the fragment sets what the top bar shows.
 */
class SshKeyEditorScreenViewModel : ViewModel() {
    /**
     * The paste screens' outcomes come back as either a Pasted action carrying the result or a
     * matching Canceled action.
     */
    sealed class ComposeAction {
        object Save : ComposeAction()
        data class PrivateKeyPasted(val result: SshPrivateKeyPasteScreen.PastePrivateKeyResultData) : ComposeAction()
        object PrivateKeyPasteCanceled : ComposeAction()
        data class CertificatePasted(val result: CertificatePasteScreen.PasteCertificateResultData) : ComposeAction()
        object CertificatePasteCanceled : ComposeAction()
        data class HostSelected(val hostId: Long) : ComposeAction()
        object ExportToHost : ComposeAction()
        object CopyPublicKey : ComposeAction()
        object SharePublicKey : ComposeAction()
        object ExportToFile : ComposeAction()
        object AddCertificate : ComposeAction()
        object RemoveCertificate : ComposeAction()
        object Delete : ComposeAction()
    }

    sealed class FragmentAction {
        object Close : FragmentAction()
        data class NavigateToPasteCertificate(val certificate: String) : FragmentAction()
        data class NavigateToPastePrivateKey(val privateKey: String) : FragmentAction()
        data class NavigateToHostSelector(val hostId: Long?, val sshKeyId: Long) : FragmentAction()
        data class SshKeyCreated(val sshKeyId: Long) : FragmentAction()
    }

    val fragmentActions = KeychainActionFlow<FragmentAction>()

    /**
     * No replay. An action emitted while nothing collects is not kept, and once 16 actions wait on
     * a slow collector, tryEmit returns false and that action is lost.
     */
    private val _composeActions = MutableSharedFlow<ComposeAction>(extraBufferCapacity = 16)
    val composeActions: SharedFlow<ComposeAction> = _composeActions

    private val _isSaveEnabled = MutableStateFlow(true)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled

    private val _isMoreEnabled = MutableStateFlow(true)
    val isMoreEnabled: StateFlow<Boolean> = _isMoreEnabled

    /**
     * Starts closed. updateShowMoreMenu opens it, and every sendComposeAction closes it again.
     */
    private val _showMoreMenu = MutableStateFlow(false)
    val showMoreMenu: StateFlow<Boolean> = _showMoreMenu

    private val _canEdit = MutableStateFlow(true)
    val canEdit: StateFlow<Boolean> = _canEdit

    private val _hasPublicKey = MutableStateFlow(false)
    val hasPublicKey: StateFlow<Boolean> = _hasPublicKey

    /**
     * Stays empty until the fragment calls updateScreenTitle.
     */
    private val _screenTitle = MutableStateFlow("")
    val screenTitle: StateFlow<String> = _screenTitle

    /**
     * Closing the menu before forwarding means that choosing any menu entry also hides the menu.
     * The result of tryEmit is not checked.
     */
    fun sendComposeAction(action: ComposeAction) {
        _showMoreMenu.value = false
        _composeActions.tryEmit(action)
    }

    fun sendFragmentAction(action: FragmentAction) {
        fragmentActions.send(action)
    }

    fun updateShowMoreMenu(show: Boolean) {
        _showMoreMenu.value = show
    }

    fun updateScreenTitle(title: String) {
        _screenTitle.value = title
    }

    fun updateHasPublicKey(value: Boolean) {
        _hasPublicKey.value = value
    }

    fun updateCanEdit(value: Boolean) {
        _canEdit.value = value
    }

    /**
     * Clears the shared slot only while it still points at this model, so a newer model stored by
     * setInstance is not wiped when an older one is cleared.
     */
    override fun onCleared() {
        if (instance == this) instance = null
    }

    companion object {
        private var instance: SshKeyEditorScreenViewModel? = null

        /** The model of the editor on show, which its fragment reaches. */
        fun getInstance(): SshKeyEditorScreenViewModel? = instance

        fun setInstance(model: SshKeyEditorScreenViewModel) {
            instance = model
        }
    }
}
