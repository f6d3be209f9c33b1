/*
 * Holds the state behind an SFTP screen, with its top bar mode exposed as a flow, and serves
 * fragments through a static instance that bind sets. Setting either connection container records
 * its connection id. When the model is cleared it drops that static reference if it still points
 * here, then closes SFTP sessions. It closes every SFTP session, or, when isInTerminal is true,
 * only the recorded ids, so that flag must be set before clearing.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.viewModelScope
import vaults.VaultsSelectorState
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.sftp.fragments.SftpFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SftpScreenViewModel : FragmentWrapperViewModel<SftpScreenViewModel.DismissEvent, SftpScreenViewModel.ActionEvent>() {

    private val _vaultsSelectorStateFlow = MutableStateFlow(VaultsSelectorState())

    private val _topBarMode = MutableStateFlow<TopBarMode>(TopBarMode.BaseMode())
    val topBarMode = _topBarMode.asStateFlow()

    var connectionContainer1: SftpFragment.ConnectionContainer? = null
        set(value) {
            // The id is kept even after the container is replaced or set to null, so every
            // connection ever assigned here is disconnected on clear.
            value?.connection?.id?.let { sessionIds.add(it) }
            field = value
        }

    var connectionContainer2: SftpFragment.ConnectionContainer? = null
        set(value) {
            value?.connection?.id?.let { sessionIds.add(it) }
            field = value
        }

    var currentConnectionContainer: SftpFragment.ConnectionContainer? = null

    var isInTerminal = false

    companion object {
        var composeViewModel: SftpScreenViewModel? = null

        /** Makes this the shared instance that the SFTP fragments reach. */
        fun bind(model: SftpScreenViewModel) {
            composeViewModel = model
        }

        /**
         * Same as bind.
         */
        fun setInstance(model: SftpScreenViewModel) = bind(model)
    }

    var terminalConnection: Connection? = null

    private val sessionIds = mutableSetOf<Long>()

    override fun onCleared() {
        super.onCleared()
        // A newer instance bound since then is left in place.
        if (composeViewModel == this) {
            composeViewModel = null
        }
        // Inside a terminal only the sessions opened by this screen are closed
        if (!isInTerminal) {
            SessionManager.getInstance().disconnectAllSftpSessions()
        } else {
            // Each recorded id is disconnected with the flag true; ids from both containers share
            // one set, so a duplicate is closed once.
            sessionIds.map {
                SessionManager.getInstance().disconnectSftpSession(it, true)
            }
        }
        // Assigning null goes through the setter but adds no id.
        connectionContainer1 = null
        connectionContainer2 = null
        currentConnectionContainer = null
    }

    fun onVaultsModeUpdated(vaultsSelectorState: VaultsSelectorState) {
        // The value changes later, on the scope's dispatcher, not before this call returns.
        viewModelScope.launch {
            _vaultsSelectorStateFlow.value = vaultsSelectorState
        }
    }

    fun updateSftpTopBarMode(mode: TopBarMode) {
        viewModelScope.launch {
            _topBarMode.value = mode
        }
    }

    sealed interface ActionEvent {
        data object UpdateHostPickers : ActionEvent

        data object FinishActionMode : ActionEvent

        data object UpdateMenuItemsVisibility : ActionEvent

        data object ActionModeDismissed : ActionEvent

        data class OnActionItemClicked(
            val itemId: Int,
        ) : ActionEvent

        data class OnOptionsItemSelected(val itemId: Int) : ActionEvent
    }

    sealed interface DismissEvent {
        data object OnActionModeDismissed : DismissEvent
    }
}
