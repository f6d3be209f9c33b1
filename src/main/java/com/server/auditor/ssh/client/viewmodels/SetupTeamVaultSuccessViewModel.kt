package com.server.auditor.ssh.client.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The end of the team vault set-up: what was moved into the team vault, by section, or how many
 * colleagues were invited when nothing was shared.
 */
class SetupTeamVaultSuccessViewModel(
    private val invitedMembersCount: Int,
    private val sharedEntities: List<SetupTeamVaultShareEntitiesSectionType>,
) : ViewModel() {

    sealed class UiState {
        data object Loading : UiState()
        data class Invited(val invitedCount: Int) : UiState()
        data class ItemsMoved(val sharedEntities: List<SetupTeamVaultShareEntitiesSectionType>) : UiState()
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            _uiState.value = if (sharedEntities.isEmpty() && invitedMembersCount > 0) {
                UiState.Invited(invitedMembersCount)
            } else {
                UiState.ItemsMoved(sharedEntities)
            }
        }
    }
}
