/*
 * Runs the check-email step. Creating the view model sends the first code and starts the resend
 * countdown. resendState moves from Sending to Countdown 30 down to 1, one step a second, then to
 * Idle, and only Idle lets a resend ask for reCAPTCHA. The code reaches onContinueClick from
 * typing, from the paste button or from a detected clip. isProgress stops a second verification
 * from starting while one is running. A verified code is emitted once on navigateToEnterPassword
 * together with the server's token.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import api.UserApiClient
import app.auth.model.ResendState
import app.di.ServiceModule
import auth.ErrorMessageMapper
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.SecurityToken
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlinx.serialization.json.Json
import requests.TokenRequestFactory
import validation.ValidateCodeByRegexUseCase

/**
 * The sign-up check-email step: a code is e-mailed to [email] as the step opens (and again on
 * resend, after the server's reCAPTCHA check and a countdown); the server checks the typed code and answers
 * with the token the password step goes on with. An empty error means none.
 */
class WelcomeSignUpCheckEmailViewModel(
    private val email: String,
    application: Application,
) : AndroidViewModel(application) {

    data class NavigateToEnterPassword(val token: String)

    /**
     * Each view model builds its own client. The JSON parser ignores unknown keys, so extra fields
     * in server answers do not make decoding fail.
     */
    private val userApiClient = Json { ignoreUnknownKeys = true }
        .let { UserApiClient(SyncRestApiClientFactory(it), Dispatchers.IO, it) }

    private val _code = MutableStateFlow(TextFieldValue(""))
    val code = _code.asStateFlow()

    private val _error = MutableStateFlow("")
    val error = _error.asStateFlow()

    /**
     * Starts as Sending because init sends a code straight away.
     */
    private val _resendState = MutableStateFlow<ResendState>(ResendState.Sending)
    val resendState = _resendState.asStateFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    /**
     * The last clipboard text the screen reported. It stays null until the first report, which is
     * how onClipboardCodeDetected tells the first clip from later ones.
     */
    private val _lastClip = MutableStateFlow<String?>(null)
    val lastClip = _lastClip.asStateFlow()

    private val _showRecaptchaRequest = MutableStateFlow(false)
    val showRecaptchaRequest = _showRecaptchaRequest.asStateFlow()

    private val _navigateToEnterPassword = Channel<NavigateToEnterPassword>(Channel.BUFFERED)
    val navigateToEnterPassword = _navigateToEnterPassword.receiveAsFlow()

    private val validateCodeByRegexUseCase = ValidateCodeByRegexUseCase()

    private val readClipboardUseCase = ReadClipboardUseCase(ServiceModule.getHelpCenter(), validateCodeByRegexUseCase)

    init {
        sendCode()
    }

    /**
     * Only a change of text clears the error. TextFieldValue also changes when the cursor or
     * selection moves, and such a move must not hide the error.
     */
    fun onCodeChange(newCode: TextFieldValue) {
        if (newCode.text != _code.value.text) _error.value = ""
        _code.value = newCode
    }

    fun updateReceivedApiError(apiError: String) {
        _error.value = apiError
    }

    fun onContinueClick() {
        // Stops a second submission, for example a paste arriving while a typed code is still
        // being checked.
        if (_isProgress.value) return
        _isProgress.value = true
        viewModelScope.launch {
            // The code is trimmed before it is sent. A Refused answer shows the server's message
            // and a network failure shows the generic error. Progress is cleared in all three
            // cases once the call returns.
            when (val result = userApiClient.verifyEmailCode(email, _code.value.text.trim())) {
                is UserApiClient.CodeResult.Verified -> _navigateToEnterPassword.send(NavigateToEnterPassword(result.token))
                is UserApiClient.CodeResult.Refused -> _error.value = result.message
                UserApiClient.CodeResult.NetworkError ->
                    _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
            }
            _isProgress.value = false
        }
    }

    /** A resend first asks for the reCAPTCHA check. */
    fun onResendClick() {
        // While the state is Sending or counting down, the click does nothing. So this button can
        // send at most one code per 30-second window.
        if (_resendState.value == ResendState.Idle) _showRecaptchaRequest.value = true
    }

    /** The reCAPTCHA token goes to the server's security check; the code is sent again once the server takes it. */
    fun onRecaptchaTokenChange(token: String) {
        // The request is hidden first so the screen does not ask again. On an IOException or a
        // refused check, no code is sent. The error then shows the mapped server message, or the
        // internet string when there was no response at all. resendState stays Idle, so the user
        // can try again.
        _showRecaptchaRequest.value = false
        viewModelScope.launch {
            val tokens = TokenRequestFactory()
            val response = try {
                withContext(Dispatchers.IO) { tokens.createService().verify(tokens.create(email, SecurityToken.ReCaptchaToken(token))) }
            } catch (e: IOException) {
                null
            }
            // sendCode returns Unit, so returning its result just ends the coroutine once the send
            // has started.
            if (response?.isSuccessful == true) return@launch sendCode()
            _error.value = response?.let { ErrorMessageMapper().message(it) }
                ?: getApplication<Application>().getString(R.string.toast_internet_available)
        }
    }

    /** Without a token (no Play services) the code is still sent; the server has the last word. */
    fun dismissRecaptchaByError() {
        _showRecaptchaRequest.value = false
        sendCode()
    }

    /** A clip is used (and the code checked) only from the second one on, and not while checking. */
    fun onClipboardCodeDetected(clip: String) {
        // The first clip only fills lastClip, so a code already in the clipboard when the step
        // opens is not used. For example, if clip A is reported first it is only stored. A valid
        // clip B reported later fills the field and is verified at once.
        val needAutoCheck = _lastClip.value != null && !_isProgress.value
        if (needAutoCheck && validateCodeByRegexUseCase.isValid(clip)) {
            _code.value = TextFieldValue(clip)
            onContinueClick()
        }
        // Stored on every call, valid or not, so every call after the first counts as a later
        // clip.
        _lastClip.value = clip
    }

    fun onPasteClick() {
        // An empty or unrecognized clip only sets an error message. A valid code replaces the
        // field, clears the error and starts verification straight away.
        when (val result = readClipboardUseCase.read()) {
            is ReadClipboardUseCase.Result.Empty ->
                _error.value = getApplication<Application>().getString(R.string.welcome_paste_from_buffer_error_empty)
            is ReadClipboardUseCase.Result.Unrecognized ->
                _error.value = getApplication<Application>().getString(R.string.welcome_paste_from_buffer_error_not_recognized)
            is ReadClipboardUseCase.Result.ValidCode -> {
                _error.value = ""
                _code.value = TextFieldValue(result.code)
                onContinueClick()
            }
        }
    }

    /**
     * Sending is set before the coroutine starts, so resend is blocked at once. A failed send
     * shows the generic error, but the countdown still runs, so the next resend becomes possible
     * only after it ends.
     */
    private fun sendCode() {
        _resendState.value = ResendState.Sending
        viewModelScope.launch {
            if (!userApiClient.sendEmailCode(email)) {
                _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
            }
            // With RESEND_DELAY_SECONDS at 30, this emits Countdown(30) through Countdown(1),
            // about 30 seconds in all. It stops early when viewModelScope is cancelled as the view
            // model is cleared.
            for (seconds in RESEND_DELAY_SECONDS downTo 1) {
                _resendState.value = ResendState.Countdown(seconds)
                delay(1000)
            }
            _resendState.value = ResendState.Idle
        }
    }

    /**
     * Passes the e-mail in. The Application comes from the creation extras, and checkNotNull
     * throws IllegalStateException when they lack it.
     */
    class Factory(private val email: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            WelcomeSignUpCheckEmailViewModel(
                email,
                checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]),
            ) as T
    }

    private companion object {
        const val RESEND_DELAY_SECONDS = 30
    }
}
