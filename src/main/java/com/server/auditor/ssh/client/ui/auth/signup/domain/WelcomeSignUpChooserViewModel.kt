package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.UserApiClient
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
 * The sign-up chooser: continue with e-mail, Google or Apple. A Google or Apple sign-in ends in a
 * Firebase token; the account then goes on to sign-up when its e-mail is new, or to sign-in when
 * the server already knows it. isProgress holds while a social sign-in runs.
 */
class WelcomeSignUpChooserViewModel(
    private val userApiClient: UserApiClient = defaultUserApiClient(),
) : ViewModel() {

    sealed class ContinueWith {
        data object Email : ContinueWith()
        data object Google : ContinueWith()
        data object Apple : ContinueWith()
    }

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    private val _events = Channel<ContinueWith>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    private val _firebaseSignUpContinuation = Channel<FirebaseSingleSignOnAuthentication>(Channel.BUFFERED)
    val firebaseSignUpContinuation = _firebaseSignUpContinuation.receiveAsFlow()

    private val _firebaseSignInContinuation = Channel<FirebaseSingleSignOnAuthentication>(Channel.BUFFERED)
    val firebaseSignInContinuation = _firebaseSignInContinuation.receiveAsFlow()

    fun onContinueWithEmailClick() = send(ContinueWith.Email)

    fun onContinueWithGoogleClick() {
        _isProgress.value = true
        send(ContinueWith.Google)
    }

    fun onContinueWithAppleClick() {
        _isProgress.value = true
        send(ContinueWith.Apple)
    }

    fun onGoogleAuthSuccess(email: String, firebaseToken: String) =
        continueWith(GoogleSingleSignOnAuthentication(email, firebaseToken))

    /** The Apple web sign-in hands back its token under "one_token" (and the e-mail, when it has one). */
    fun handleAppleSSOResult(result: ActivityResult) {
        val token = result.data?.getStringExtra("one_token")
        if (result.resultCode != Activity.RESULT_OK || token.isNullOrEmpty()) {
            _isProgress.value = false
            return
        }
        continueWith(AppleSingleSignOnAuthentication(result.data?.getStringExtra("email").orEmpty(), token))
    }

    fun onGoogleAuthFailed(error: String) {
        _isProgress.value = false
    }

    fun onFirebaseAuthCanceled() {
        _isProgress.value = false
    }

    fun onFirebaseNetworkErrorOccurred() {
        _isProgress.value = false
    }

    /** A warning leaves the sign-in running. */
    fun onFirebaseAuthWarning(message: String) {
    }

    /** An e-mail that the server could not check is taken as new: sign-up then tells if it exists. */
    private fun continueWith(authentication: FirebaseSingleSignOnAuthentication) {
        viewModelScope.launch {
            val known = userApiClient.isEmailRegistered(authentication.email) == true
            _isProgress.value = false
            (if (known) _firebaseSignInContinuation else _firebaseSignUpContinuation).send(authentication)
        }
    }

    private fun send(event: ContinueWith) {
        viewModelScope.launch { _events.send(event) }
    }

    private companion object {
        fun defaultUserApiClient(): UserApiClient {
            val json = Json { ignoreUnknownKeys = true }
            return UserApiClient(SyncRestApiClientFactory(json), Dispatchers.IO, json)
        }
    }
}
