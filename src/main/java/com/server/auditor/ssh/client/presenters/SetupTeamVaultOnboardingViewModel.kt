package com.server.auditor.ssh.client.presenters

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.models.NavigationEvent
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainActionFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The team vault onboarding: "start setup" needs an account (a signed-out user signs in first),
 * then goes on to choosing how the chosen entities are shared, or to inviting colleagues when none
 * were chosen. "Do it later" and back close the flow.
 */
class SetupTeamVaultOnboardingViewModel(
    private val typedEntityIdentifiers: List<TypedEntityIdentifier>,
    private val analyticsFunnelId: String,
    private val isLoggedIn: () -> Boolean,
) : ViewModel() {

    data class UiState(val isLoading: Boolean, val hasEntitiesToShare: Boolean)

    private val _uiState = MutableStateFlow(UiState(isLoading = false, hasEntitiesToShare = typedEntityIdentifiers.isNotEmpty()))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    val navigationEvent = KeychainActionFlow<NavigationEvent>()

    fun onStartSetupButtonClicked() {
        if (_uiState.value.isLoading) return
        if (isLoggedIn()) {
            continueSetup()
        } else {
            // Waits for the sign-in screen's result.
            _uiState.update { it.copy(isLoading = true) }
            navigationEvent.send(NavigationEvent.StartAuthentication)
        }
    }

    fun onAuthenticationSuccess() {
        _uiState.update { it.copy(isLoading = false) }
        continueSetup()
    }

    fun onAuthenticationFailed() {
        _uiState.update { it.copy(isLoading = false) }
    }

    fun onDoItLaterButtonClicked() {
        navigationEvent.send(NavigationEvent.FinishFlow)
    }

    fun onBackButtonPressed() {
        navigationEvent.send(NavigationEvent.FinishFlow)
    }

    private fun continueSetup() {
        val event = if (typedEntityIdentifiers.isNotEmpty()) {
            NavigationEvent.NavigateToCredentialsMode(typedEntityIdentifiers, analyticsFunnelId)
        } else {
            NavigationEvent.NavigateToInviteColleagues(linkedToIosDevice = false, analyticsFunnelId = analyticsFunnelId)
        }
        navigationEvent.send(event)
    }
}
