package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Joins the identity editor screen to the editor fragment it hosts, and keeps the identity being
 * edited across fragment re-creation. The screen's Done asks the fragment to check the vault lock
 * and save (ShowSharing); the fragment's outcomes come back to the screen as ScreenActions.
 */
class IdentityEditorScreenViewModel : ViewModel() {
    sealed interface ComposeAction {
        object Close : ComposeAction
        data class SshKeySelected(val id: Long) : ComposeAction
        object ShowSharing : ComposeAction, FragmentComposeAction
        data class SshKeyPicked(val id: Long) : ComposeAction, FragmentComposeAction
    }

    /** The compose actions that the fragment acts on. */
    sealed interface FragmentComposeAction

    sealed class FragmentAction {
        object Done : FragmentAction()
        data class Created(val id: Long) : FragmentAction()
        data class SelectPurposeAction(val encryptedWith: Long?, val purpose: SelectPurpose) : FragmentAction()
    }

    sealed class ScreenAction {
        object Close : ScreenAction()
        data class SelectedKeyChanged(val id: Long) : ScreenAction()
        data class NavigateToSshKeySelect(val keyId: Long?, val purpose: SelectPurpose) : ScreenAction()
    }

    val fragmentActions = KeychainActionFlow<ScreenAction>()

    private val _composeActions = MutableSharedFlow<FragmentComposeAction>(extraBufferCapacity = 16)
    val composeActions: SharedFlow<FragmentComposeAction> = _composeActions

    var inPanel: Boolean = false
    val isInPanel: Boolean get() = inPanel

    var currentIdentity: Identity? = Identity()
    var targetEncryptedWith: Long? = null
    var isNeedLockVaultSelectorOnStart: Boolean = false
    var isSavingToVaultPermitted: Boolean = true
    var isAlreadyPinUnlocked: Boolean = false
    var vaultWizardId: String = ""
    var actualModelHashCode: Int = 0
    val uniqueId: String = UUID.randomUUID().toString()

    fun sendComposeAction(action: ComposeAction) {
        when (action) {
            ComposeAction.Close -> _composeActions.tryEmit(ComposeAction.ShowSharing)
            is ComposeAction.SshKeySelected -> _composeActions.tryEmit(ComposeAction.SshKeyPicked(action.id))
            is FragmentComposeAction -> _composeActions.tryEmit(action)
        }
    }

    fun sendFragmentAction(action: FragmentAction) {
        fragmentActions.send(
            when (action) {
                FragmentAction.Done -> ScreenAction.Close
                is FragmentAction.Created -> ScreenAction.SelectedKeyChanged(action.id)
                is FragmentAction.SelectPurposeAction -> ScreenAction.NavigateToSshKeySelect(null, action.purpose)
            }
        )
    }

    override fun onCleared() {
        if (instance == this) instance = null
    }

    companion object {
        private var instance: IdentityEditorScreenViewModel? = null

        /** The model of the editor on show, which its fragment reaches. */
        fun get(): IdentityEditorScreenViewModel? = instance

        fun register(model: IdentityEditorScreenViewModel) {
            instance = model
        }
    }
}
