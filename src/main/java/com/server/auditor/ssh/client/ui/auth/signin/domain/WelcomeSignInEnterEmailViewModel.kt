/*
 * Holds the e-mail field, a progress flag, an error text and one-shot navigation requests.
 * updateEmail stores each edit, and onContinueClicked checks the trimmed text locally before it
 * asks the server. The answer is sent as a navigation request, or it becomes an error text.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import android.util.Patterns
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.UserApiClient
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The sign-in e-mail step: a well-formed e-mail is looked up on the server; one with an account goes
 * on to the password step, one without to "account not found". An empty error means none.
 */
class WelcomeSignInEnterEmailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each request carries the trimmed address that was looked up, not the raw field text.
     */
    sealed interface NavigationRequest {
        data class EnterPassword(val email: String) : NavigationRequest
        data class AccountNotFound(val email: String) : NavigationRequest
    }

    /**
     * One Json instance with ignoreUnknownKeys feeds both the Retrofit converter and the client,
     * so extra response fields don't fail parsing; calls run on Dispatchers.IO.
     */
    private val userApiClient = Json { ignoreUnknownKeys = true }
        .let { UserApiClient(SyncRestApiClientFactory(it), Dispatchers.IO, it) }

    private val _email = MutableStateFlow(TextFieldValue(""))
    val email = _email.asStateFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    private val _error = MutableStateFlow("")
    val error = _error.asStateFlow()

    private val _navigateRequest = Channel<NavigationRequest>(Channel.BUFFERED)
    val navigateRequest = _navigateRequest.receiveAsFlow()

    fun updateEmail(newEmail: TextFieldValue) {
        // The error is cleared only when the text itself changes; a TextFieldValue that differs
        // only in cursor or selection keeps the error on screen.
        if (newEmail.text != _email.value.text) _error.value = ""
        _email.value = newEmail
    }

    fun onContinueClicked() {
        // A second tap while a lookup runs is ignored, so one address is never looked up twice at
        // once.
        if (_isProgress.value) return
        val email = _email.value.text.trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            _error.value = getApplication<Application>().getString(R.string.error_enter_valid_email)
            return
        }
        _error.value = ""
        _isProgress.value = true
        viewModelScope.launch {
            when (userApiClient.isEmailRegistered(email)) {
                true -> _navigateRequest.send(NavigationRequest.EnterPassword(email))
                false -> _navigateRequest.send(NavigationRequest.AccountNotFound(email))
                // A null answer means the server could not tell either way; the user stays on this
                // step with a generic error and can tap again.
                null -> _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
            }
            // Progress is cleared after every outcome, including the error case, so Continue works
            // again.
            _isProgress.value = false
        }
    }
}
