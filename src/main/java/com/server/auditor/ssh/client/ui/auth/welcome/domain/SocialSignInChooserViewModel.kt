package com.server.auditor.ssh.client.ui.auth.welcome.domain

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.UserApiClient
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * What the sign-in and sign-up choosers share: a Google or Apple sign-in ends in a Firebase token,
 * and the account then goes on to sign-up or to sign-in, as goesToSignUp decides from whether the
 * server knows its e-mail (null when it could not tell). isProgress holds while a social sign-in runs.
 */
abstract class SocialSignInChooserViewModel<E>(
    private val userApiClient: UserApiClient,
) : ViewModel() {

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    private val _events = Channel<E>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    private val _firebaseSignUpContinuation = Channel<FirebaseSingleSignOnAuthentication>(Channel.BUFFERED)
    val firebaseSignUpContinuation = _firebaseSignUpContinuation.receiveAsFlow()

    private val _firebaseSignInContinuation = Channel<FirebaseSingleSignOnAuthentication>(Channel.BUFFERED)
    val firebaseSignInContinuation = _firebaseSignInContinuation.receiveAsFlow()

    protected abstract fun goesToSignUp(registered: Boolean?): Boolean

    fun onGoogleAuthSuccess(email: String, firebaseToken: String) =
        continueWith(GoogleSingleSignOnAuthentication(email, firebaseToken))

    /**
     * The Apple web sign-in hands back its token under "one_token" (and the e-mail, when it has one); a page
     * that failed to load (its error code under "web_client_error_result_code") is said, a cancel is not.
     */
    fun handleAppleSSOResult(result: ActivityResult) {
        val token = result.data?.getStringExtra("one_token")
        if (result.resultCode != Activity.RESULT_OK || token.isNullOrEmpty()) {
            _isProgress.value = false
            if (result.data?.hasExtra("web_client_error_result_code") == true) {
                showMessage(TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error))
            }
            return
        }
        continueWith(AppleSingleSignOnAuthentication(result.data?.getStringExtra("email").orEmpty(), token))
    }

    /** A failed Google or Firebase sign-in says why (the sign-in screens have no error line of their own). */
    fun onGoogleAuthFailed(error: String) {
        _isProgress.value = false
        showMessage(error)
    }

    fun onFirebaseAuthCanceled() {
        _isProgress.value = false
    }

    fun onFirebaseNetworkErrorOccurred() {
        _isProgress.value = false
        showMessage(TermiusApplication.getAppContext().getString(R.string.toast_internet_available))
    }

    private fun showMessage(text: String) =
        Toast.makeText(TermiusApplication.getAppContext(), text, Toast.LENGTH_LONG).show()

    /** A warning leaves the sign-in running. */
    fun onFirebaseAuthWarning(message: String) {
    }

    /** Starts a Google or Apple sign-in: the screen runs it when it receives event. */
    protected fun startSocialSignIn(event: E) {
        _isProgress.value = true
        send(event)
    }

    protected fun send(event: E) {
        viewModelScope.launch { _events.send(event) }
    }

    private fun continueWith(authentication: FirebaseSingleSignOnAuthentication) {
        viewModelScope.launch {
            val signUp = goesToSignUp(userApiClient.isEmailRegistered(authentication.email))
            _isProgress.value = false
            (if (signUp) _firebaseSignUpContinuation else _firebaseSignInContinuation).send(authentication)
        }
    }

    companion object {
        fun defaultUserApiClient(): UserApiClient {
            val json = Json { ignoreUnknownKeys = true }
            return UserApiClient(SyncRestApiClientFactory(json), Dispatchers.IO, json)
        }
    }
}
