/*
 * Sends a password-reset request for an e-mail fixed at creation and turns the result into state.
 * onGetInstructionsClick sets the progress flag, clears any old error, asks UserApiClient, and
 * then either emits a one-shot "sent" event or sets an error text. Progress is cleared whatever
 * the result.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import api.UserApiClient
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import iu.f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** "Forgot password": asks the API to e-mail reset instructions for the entered address. */
class WelcomeSignInResetPasswordViewModel(
    private val email: String,
    private val userApiClient: UserApiClient,
    application: Application,
) : AndroidViewModel(application) {

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    /** An empty string means no error to show. */
    private val _error = MutableStateFlow("")
    val error = _error.asStateFlow()

    private val _navigateToInstructionsSent = Channel<Unit>(Channel.BUFFERED)

    /** One event, once the instructions are sent, for the "sent" screen. */
    val navigateToInstructionsSent: f_2<Unit> = EventFlow(_navigateToInstructionsSent.receiveAsFlow())

    fun onGetInstructionsClick() {
        viewModelScope.launch {
            _isProgress.value = true
            // Any error from an earlier attempt is cleared before the new request, so a retry
            // starts without a stale message.
            _error.value = ""
            when (val result = userApiClient.resetPassword(email)) {
                UserApiClient.ResetResult.Sent -> _navigateToInstructionsSent.send(Unit)
                is UserApiClient.ResetResult.Refused -> _error.value = result.message
                UserApiClient.ResetResult.NetworkError ->
                    _error.value = getApplication<Application>().getString(R.string.toast_internet_available)
            }
            _isProgress.value = false
        }
    }

    /**
     * EventFlow only wraps the channel flow, so each event is still received by one collector. The
     * buffered channel holds events that are sent before the screen collects.
     */
    private class EventFlow(flow: Flow<Unit>) : f_2<Unit>, Flow<Unit> by flow

    /**
     * The email travels through the factory because the ViewModel has no no-argument constructor.
     * Each ViewModel gets its own client and Json.
     */
    class Factory(private val email: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val json = Json { ignoreUnknownKeys = true }
            // The Application comes from the creation extras; checkNotNull throws
            // IllegalStateException when the provider did not supply it.
            return WelcomeSignInResetPasswordViewModel(
                email,
                UserApiClient(SyncRestApiClientFactory(json), Dispatchers.IO, json),
                checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]),
            ) as T
        }
    }
}
