/*
 * Drives the screen shown when the entered e-mail already has an account. One-off events go out
 * through buffered channels read as flows, so each event reaches one collector once, even if it
 * was sent before the screen started collecting. isProgress is a state flow the screen can read at
 * any time. For an SSO account, Continue turns progress on and sends a login URL for a web view.
 * The screen must then call onEnterpriseSsoDataReceived or onEnterpriseSsoFailed, and either one
 * clears progress.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * "You already have an account" at sign-up: Continue goes on to sign in, with no token for an
 * e-mail account, or with the domain token that the enterprise SSO web page returns when the
 * account requires SSO. A failed SSO sends an error back to the e-mail step.
 */
class WelcomeSignUpAlreadyHaveAnAccountViewModel(
    private val email: String,
    private val requiresSso: Boolean,
    application: Application,
) : AndroidViewModel(application) {

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    /**
     * Carries the token the sign-in step goes on with: an empty string for a plain e-mail account,
     * otherwise the token returned by the SSO page.
     */
    private val _navigationRequest = Channel<String>(Channel.BUFFERED)
    val navigationRequest = _navigationRequest.receiveAsFlow()

    private val _error = Channel<String>(Channel.BUFFERED)
    val error = _error.receiveAsFlow()

    private val _showEnterpriseSingleSignOnWebView = Channel<String>(Channel.BUFFERED)
    val showEnterpriseSingleSignOnWebView = _showEnterpriseSingleSignOnWebView.receiveAsFlow()

    /**
     * For a non-SSO account, progress is never shown and the empty token is sent at once.
     */
    fun onContinueClicked() {
        viewModelScope.launch {
            if (!requiresSso) {
                _navigationRequest.send("")
                return@launch
            }
            _isProgress.value = true
            // The URL is the sync server's base URL with sso/login/ appended as is, plus the
            // e-mail added as an encoded query parameter. Progress stays on until the web view
            // reports back.
            _showEnterpriseSingleSignOnWebView.send(
                Uri.parse(SyncRestApiClientFactory.baseUrl()).buildUpon()
                    .appendEncodedPath("sso/login/").appendQueryParameter("email", email).build().toString()
            )
        }
    }

    fun onEnterpriseSsoDataReceived(token: String) {
        _isProgress.value = false
        viewModelScope.launch { _navigationRequest.send(token) }
    }

    /**
     * Progress is cleared before the error is sent. The text shown is the generic unexpected-error
     * string.
     */
    fun onEnterpriseSsoFailed(@Suppress("UNUSED_PARAMETER") resultCode: Int?) {
        _isProgress.value = false
        viewModelScope.launch {
            _error.send(getApplication<Application>().getString(R.string.login_registration_unexpected_error))
        }
    }

    /**
     * Builds the view model with the e-mail and SSO flag from the previous step. checkNotNull
     * throws IllegalStateException when the creation extras carry no Application.
     */
    class Factory(private val email: String, private val requiresSso: Boolean) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            WelcomeSignUpAlreadyHaveAnAccountViewModel(
                email,
                requiresSso,
                checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]),
            ) as T
    }
}
