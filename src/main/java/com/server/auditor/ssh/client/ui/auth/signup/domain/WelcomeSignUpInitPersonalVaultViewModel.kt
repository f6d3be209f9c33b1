/*
 * Creates the account in one pass driven by initProcess and reports progress through status, which
 * the screen observes. The password bytes come from the password step. They are used to derive the
 * value sent to the server and, after success, the local vault encryption key. Server refusals and
 * network failures become SignUpProgressStatus.Error with a message. Only Success runs the local
 * setup.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import account.KeysInteractor
import account.LoginHelper
import account.SessionKeysProvider
import api.UserApiClient
import apikey.ApiKeyRepository
import app.di.AppComponents
import app.history.IntroOfferFlags
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpProgressStatus
import fh.CryptoParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.serialization.json.Json
import rg.EncryptionKeysStore

/**
 * The last sign-up step, once the user has saved the password: creates the account (its personal vault
 * comes with it), keeps the API key, derives and stores the vault encryption key, unlocks the session and
 * starts the profile and bulk sync.
 */
class WelcomeSignUpInitPersonalVaultViewModel(
    private val authenticationModel: AuthenticationModel,
    private val password: ByteArray,
    private val userApiClient: UserApiClient = Json { ignoreUnknownKeys = true }
        .let { UserApiClient(SyncRestApiClientFactory(it), Dispatchers.IO, it) },
) : ViewModel() {

    private val _status = MutableStateFlow<SignUpProgressStatus>(SignUpProgressStatus.Idle)
    val status = _status.asStateFlow()

    fun initProcess() {
        // Runs at most once per view model. Any status other than Idle, Error included, makes
        // later calls return at once, so repeated calls from the screen cannot start a second
        // sign-up.
        if (_status.value != SignUpProgressStatus.Idle) return
        _status.value = SignUpProgressStatus.InProgress
        viewModelScope.launch {
            val email = authenticationModel.email
            // The server gets the value LoginHelper.authPassword derives from the e-mail and
            // password, not the bytes as typed.
            _status.value = when (val result = userApiClient.signUp(email, LoginHelper().authPassword(email, password))) {
                is UserApiClient.LoginResult.Success -> {
                    // The local steps run in this order: save the API key, save the encryption key
                    // derived from the same e-mail and password, unlock the session, set the
                    // authenticated flag, set the intro-offer flag, then start the sync. The
                    // status becomes Success only after all of them return.
                    val storage = TermiusStorage.getInstance()
                    ApiKeyRepository.save(storage.keyValueStorage, result.apiKey)
                    EncryptionKeysStore().saveUserEncryptionKey(
                        storage, KeysInteractor(CryptoParams.Builder()).encryptionKey(email, password)
                    )
                    SessionKeysProvider().unlock()
                    storage.setAuthenticated(true)
                    // A new account is offered the introductory offer: the main screen opens its survey.
                    IntroOfferFlags(storage).setIntroOfferNeeded(true)
                    // The new account's profile and vault come down as after a sign-in.
                    AppComponents.getInstance().getSyncServiceHelper().startProfileAndBulkSync()
                    SignUpProgressStatus.Success
                }
                is UserApiClient.LoginResult.Error -> SignUpProgressStatus.Error(result.message)
                is UserApiClient.LoginResult.ApprovalRequired -> SignUpProgressStatus.Error(result.message)
                is UserApiClient.LoginResult.InvalidCredentials -> SignUpProgressStatus.Error(result.message)
                is UserApiClient.LoginResult.Blocked -> SignUpProgressStatus.Error(result.message)
                is UserApiClient.LoginResult.MinimalVersion -> SignUpProgressStatus.Error(result.error.error.firstOrNull().orEmpty())
                is UserApiClient.LoginResult.OtpRequired -> SignUpProgressStatus.Error(result.error.authyErrors?.firstOrNull().orEmpty())
                UserApiClient.LoginResult.NetworkError -> SignUpProgressStatus.Error("No internet connection.")
            }
        }
    }

    // Used through the factory method that takes no creation extras, so the view model gets the
    // default UserApiClient. The password array is handed on as is, not copied.
    class Factory(
        private val authenticationModel: AuthenticationModel,
        private val password: ByteArray,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            WelcomeSignUpInitPersonalVaultViewModel(authenticationModel, password) as T
    }
}
