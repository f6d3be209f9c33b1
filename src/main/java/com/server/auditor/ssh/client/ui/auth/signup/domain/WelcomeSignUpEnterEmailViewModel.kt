/*
 * Runs the sign-up e-mail step. onContinueClicked checks the trimmed text against Android's e-mail
 * pattern, then turns progress on and raises showRecaptchaRequest. The screen answers with
 * onRecaptchaTokenChange or dismissRecaptchaByError, and both lead to checkEmail. checkEmail asks
 * the server whether the e-mail is registered and emits one navigation request. Progress is
 * cleared when checkEmail finishes or when the security check fails.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Application
import android.util.Patterns
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.UserApiClient
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpEnterEmailNavigationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import auth.ErrorMessageMapper
import com.server.auditor.ssh.client.models.account.SecurityToken
import java.io.IOException
import requests.TokenRequestFactory
import kotlinx.serialization.json.Json

/**
 * The sign-up e-mail step: a well-formed e-mail goes through the reCAPTCHA check, then the server
 * says whether an account has it already. An empty error means none.
 */
class WelcomeSignUpEnterEmailViewModel(application: Application) : AndroidViewModel(application) {

    private val userApiClient = Json { ignoreUnknownKeys = true }
        .let { UserApiClient(SyncRestApiClientFactory(it), Dispatchers.IO, it) }

    private val _email = MutableStateFlow(TextFieldValue(""))
    val email = _email.asStateFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    private val _error = MutableStateFlow("")
    val error = _error.asStateFlow()

    private val _showRecaptchaRequest = MutableStateFlow(false)
    val showRecaptchaRequest = _showRecaptchaRequest.asStateFlow()

    private val _navigateRequest = Channel<SignUpEnterEmailNavigationRequest>(Channel.BUFFERED)
    val navigateRequest = _navigateRequest.receiveAsFlow()

    fun updateEmail(newEmail: TextFieldValue) {
        // Only a change of text clears the error; cursor or selection moves do not.
        if (newEmail.text != _email.value.text) _error.value = ""
        _email.value = newEmail
    }

    fun updateReceivedApiError(apiError: String) {
        _error.value = apiError
    }

    fun onContinueClicked() {
        // Continue does nothing while a check is running, so one attempt never asks for reCAPTCHA
        // twice.
        if (_isProgress.value) return
        if (!Patterns.EMAIL_ADDRESS.matcher(_email.value.text.trim()).matches()) {
            _error.value = getApplication<Application>().getString(R.string.error_enter_valid_email)
            return
        }
        _error.value = ""
        _isProgress.value = true
        // Progress is set here, before the reCAPTCHA is shown, and stays on through the whole
        // check.
        _showRecaptchaRequest.value = true
    }

    /** The reCAPTCHA token goes to the server's security check; the e-mail is checked once the server takes it. */
    fun onRecaptchaTokenChange(token: String) {
        _showRecaptchaRequest.value = false
        // Read before the coroutine starts, so the token is checked against the e-mail as it was
        // when the token arrived.
        val email = _email.value.text.trim()
        viewModelScope.launch {
            val tokens = TokenRequestFactory()
            val response = try {
                withContext(Dispatchers.IO) { tokens.createService().verify(tokens.create(email, SecurityToken.ReCaptchaToken(token))) }
            } catch (e: IOException) {
                null
            }
            // On success, progress is left on because checkEmail clears it when its own request
            // ends. On failure, the mapped server message is shown, or the internet string when
            // there was no response, and progress ends here.
            if (response?.isSuccessful == true) return@launch checkEmail()
            _error.value = response?.let { ErrorMessageMapper().message(it) }
                ?: getApplication<Application>().getString(R.string.toast_internet_available)
            _isProgress.value = false
        }
    }

    /** Without a token (no Play services) the e-mail is still checked; the server has the last word. */
    fun dismissRecaptchaByError() {
        _showRecaptchaRequest.value = false
        checkEmail()
    }

    private fun checkEmail() {
        val email = _email.value.text.trim()
        viewModelScope.launch {
            // isEmailRegistered has three answers. true leads to the already-have-an-account
            // screen, with isESSO always false here. false leads to the check-email screen. null,
            // when the server could not answer, shows the generic error and does not navigate.
            when (userApiClient.isEmailRegistered(email)) {
                true -> _navigateRequest.send(SignUpEnterEmailNavigationRequest.NavigateToAlreadyHaveAccountRequest(email, false))
                false -> _navigateRequest.send(SignUpEnterEmailNavigationRequest.NavigateToCheckEmailRequest(email))
                null -> _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
            }
            _isProgress.value = false
        }
    }
}
