package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import vaults.VaultsSelectorState

/**
 * The state the home screen shares with its sections (scoped to the activity): the vault
 * selector, the quick-connect sheet and requests that other parts of the app send to the
 * sections, such as opening the editor of a host.
 */
class HomeScreenViewModel : ViewModel() {

    private val _vaultsSelectorStateFlow = MutableStateFlow(VaultsSelectorState())
    val vaultsSelectorStateFlow: StateFlow<VaultsSelectorState> = _vaultsSelectorStateFlow.asStateFlow()

    private val _isVaultsPopupVisible = MutableStateFlow(false)
    val isVaultsPopupVisible: StateFlow<Boolean> = _isVaultsPopupVisible.asStateFlow()

    private val _isQuickConnectVisible = MutableStateFlow(false)
    val isQuickConnectVisible: StateFlow<Boolean> = _isQuickConnectVisible.asStateFlow()

    private val showInviteTeamMemberChannel = Channel<Unit>(Channel.BUFFERED)

    /** One event each time the user should be asked to set up a team vault. */
    val showInviteTeamMember: Flow<Unit> = showInviteTeamMemberChannel.receiveAsFlow()

    private val _openHostEditorRequest = MutableStateFlow<Long?>(null)

    /** The host whose editor was last asked for (from an intent), until the hosts section opens it. */
    val openHostEditorRequest: StateFlow<Long?> = _openHostEditorRequest.asStateFlow()

    fun updateVaultsSelectorState(state: VaultsSelectorState) {
        _vaultsSelectorStateFlow.value = state
    }

    /**
     * The vault selector in a top bar was tapped: with vaults to choose from, the picker opens;
     * with none yet, the user is asked to set up a team vault.
     */
    fun onVaultsButtonClick() {
        if (_vaultsSelectorStateFlow.value.vaults.isEmpty()) {
            showInviteTeamMemberChannel.trySend(Unit)
        } else {
            _isVaultsPopupVisible.value = true
        }
    }

    fun updateVaultsPopupVisibility(visible: Boolean) {
        _isVaultsPopupVisible.value = visible
    }

    fun updateIsQuickConnectVisible(visible: Boolean) {
        _isQuickConnectVisible.value = visible
    }

    fun sendOpenHostEditorRequest(hostId: Long) {
        _openHostEditorRequest.value = hostId
    }

    /** The hosts section has opened the editor that was asked for. */
    fun onHostEditorOpened() {
        _openHostEditorRequest.value = null
    }
}
