/*
 * Signs in again with the stored AuthenticationModel and password until the server stops asking
 * for e-mail approval. onContinueClicked runs login() in a loop and switches the screen from
 * isProgress to isWaitingForVerification between attempts. The final result becomes one of two
 * one-shot events: a FinishWelcomeSignInAction on success, or a LoginErrorContainer built by
 * errorType. The Factory passes the model and password, because the constructor takes arguments.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import account.AuthRepository
import account.KeysInteractor
import account.SessionKeysProvider
import analytics.Analytics
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppComponents
import app.di.ServiceModule
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.ui.auth.signin.data.FinishWelcomeSignInAction
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result
import fh.CryptoParams
import iu.f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import lo.TeamPendingActionInteractor
import rg.EncryptionKeysStore
import tj.SessionDependencies
import vl.SyncRestApiDataSource
import zo.KeyValueStorage

/**
 * The "verify your email" step of sign-in: the server holds the sign-in until the link it e-mailed
 * is opened. "I have verified this device" signs in again with the same password; while the server
 * still waits, it keeps trying (isWaitingForVerification). Any other failure goes back to the
 * password step (onError).
 */
class WelcomeSignInVerifyByEmailViewModel(
    private val authenticationModel: AuthenticationModel,
    private val password: ByteArray,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Both event channels are buffered, so an event sent before the screen collects waits for it.
     */
    private val _onSuccessLogin = Channel<FinishWelcomeSignInAction>(Channel.BUFFERED)
    val onSuccessLogin: f_2<FinishWelcomeSignInAction> = EventFlow(_onSuccessLogin.receiveAsFlow())

    private val _onError = Channel<LoginErrorContainer>(Channel.BUFFERED)
    val onError: f_2<LoginErrorContainer> = EventFlow(_onError.receiveAsFlow())

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    private val _isWaitingForVerification = MutableStateFlow(false)
    val isWaitingForVerification = _isWaitingForVerification.asStateFlow()

    fun onContinueClicked() {
        // Both flags are checked, so a tap during the first login or during the waiting loop never
        // starts a second loop.
        if (_isProgress.value || _isWaitingForVerification.value) return
        _isProgress.value = true
        viewModelScope.launch {
            var result = login()
            // Each LoginApprovalRequired swaps progress for waiting, pauses RETRY_MILLIS and signs
            // in again. There is no attempt count: the loop ends on any other result, or when
            // viewModelScope is cancelled as the ViewModel is cleared, since delay is cancellable.
            while (result is Result.LoginApprovalRequired) {
                _isProgress.value = false
                _isWaitingForVerification.value = true
                delay(RETRY_MILLIS)
                result = login()
            }
            // Both flags are cleared before the event is sent, so the screen is never left
            // spinning after the outcome.
            _isWaitingForVerification.value = false
            _isProgress.value = false
            when (result) {
                is Result.UserSuccessfullySignedIn ->
                    _onSuccessLogin.send(FinishWelcomeSignInAction(result.isProModeActive))
                else -> _onError.send(LoginErrorContainer(errorType(result)))
            }
        }
    }

    /**
     * Maps each failure to the matching LoginErrorType and carries over its message, details,
     * error or seconds. LoginApprovalRequired never gets here because the loop consumes it, and
     * success is handled before this call. Any result not listed becomes SignInUnexpectedError.
     */
    private fun errorType(result: Result): LoginErrorType = when (result) {
        is Result.AppIsOutDated -> LoginErrorType.AppIsOutDated(result.message)
        is Result.KeyGenerationFail -> LoginErrorType.KeyGenerationFail(result.message)
        is Result.SignInInvalidCredentials -> LoginErrorType.SignInInvalidCredentials(result.message)
        is Result.LoginMinimalVersionError -> LoginErrorType.LoginMinimalVersionError(result.error)
        is Result.LoginError -> LoginErrorType.LoginError(result.details)
        is Result.UserScheduledToDelete -> LoginErrorType.UserScheduledToDelete(result.message)
        is Result.AuthIsBlocked -> LoginErrorType.AuthIsBlocked(result.seconds)
        Result.LoginNetworkError -> LoginErrorType.NetworkError
        Result.CannotInitializeClientSession -> LoginErrorType.CannotInitializeClientSession
        Result.ClientNotAgreeServerPublicData -> LoginErrorType.ClientNotAgreeServerPublicData
        Result.TeamSSORequired -> LoginErrorType.TeamSSORequired
        Result.LoginFailed -> LoginErrorType.LoginFailed
        else -> LoginErrorType.SignInUnexpectedError
    }

    /**
     * A new interactor is built for every attempt from ServiceModule and singleton dependencies,
     * and it is scoped to viewModelScope. Every retry sends the same password bytes that the
     * ViewModel was created with.
     */
    private suspend fun login(): Result = LoginWithEncryptionKeysInteractorWithResult(
        EncryptionKeysStore(),
        SyncRestApiDataSource(
            ServiceModule.getSyncRestApiClientFactory(),
            ServiceModule.getIoExecutor(),
            ServiceModule.getVaultJson()
        ),
        SessionKeysProvider(),
        KeysInteractor(CryptoParams.Builder()),
        ServiceModule.getDeviceInfoSource(),
        ServiceModule.getAccountSource(),
        AuthRepository(Analytics.getInstance(), Dispatchers.Main),
        AppComponents.getInstance().syncServiceHelper,
        TermiusStorage.getInstance(),
        SessionDependencies(
            termiusStorage = TermiusStorage.getInstance(),
            pendingActionInteractor = TeamPendingActionInteractor(ServiceModule.getCloudSyncSource()),
            storage = KeyValueStorage(ServiceModule.getVaultJson(), TermiusStorage.getInstance().insensitiveKeyValueRepository)
        ),
        Analytics.getInstance(),
        viewModelScope
    ).execute(authenticationModel, password)

    /**
     * EventFlow delegates all collection to the wrapped channel flow; the type parameter lets both
     * event streams share it.
     */
    private class EventFlow<T>(flow: Flow<T>) : f_2<T>, Flow<T> by flow

    class Factory(
        private val authenticationModel: AuthenticationModel,
        private val password: ByteArray,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The Application comes from the creation extras; checkNotNull throws
            // IllegalStateException if it is absent.
            val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            return WelcomeSignInVerifyByEmailViewModel(authenticationModel, password, application) as T
        }
    }

    private companion object {
        /**
         * One second between attempts: a user who takes 30 seconds to open the link causes about
         * 30 sign-in requests.
         */
        const val RETRY_MILLIS = 1000L
    }
}
