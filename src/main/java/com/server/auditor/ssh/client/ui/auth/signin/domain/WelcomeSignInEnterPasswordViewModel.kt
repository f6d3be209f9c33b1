/*
 * Drives the password step of a welcome sign-in flow. It keeps the entered password bytes, a
 * progress flag and an error message as state flows for the screen. One-shot outcomes go out
 * through buffered channels read as flows: the success action, or navigation to the one-time-code
 * or login-approval steps. onContinueClicked builds a login interactor, runs it with the password
 * stored by updatePassword, and turns each result into an error string, a navigation event or the
 * finish action. onApiError maps errors reported from outside to the same strings, so both paths
 * show the same wording.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.ui.auth.signin.data.FinishWelcomeSignInAction
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import eo.PasswordEvents
import fh.CryptoParams
import analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import lo.TeamPendingActionInteractor
import app.di.AppComponents
import app.di.ServiceModule
import rg.EncryptionKeysStore
import tj.SessionDependencies
import account.AuthRepository
import account.KeysInteractor
import account.SessionKeysProvider
import vl.SyncRestApiDataSource
import zo.KeyValueStorage

/**
 * Takes the authentication model once, at construction, and uses it both for the analytics event
 * in init and for every login attempt.
 */
class WelcomeSignInEnterPasswordViewModel(
    private val authenticationModel: AuthenticationModel,
    application: Application
) : AndroidViewModel(application) {

    private val analytics = Analytics.getInstance()

    /**
     * With receiveAsFlow each event is delivered to one collector and is not replayed. Events sent
     * while nothing is collecting wait in the buffer.
     */
    private val _onSuccessLogin = Channel<FinishWelcomeSignInAction>(Channel.BUFFERED)
    val onSuccessLogin = _onSuccessLogin.receiveAsFlow()

    private val _navigateRequest = Channel<PasswordEvents>(Channel.BUFFERED)
    val navigateRequest = _navigateRequest.receiveAsFlow()

    /**
     * Starts as an empty array and is set back to an empty array after a successful sign-in.
     */
    private val _password = MutableStateFlow(ByteArray(0))
    val password = _password.asStateFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    /**
     * An empty string means there is no error to show. It is cleared at the start of each attempt.
     */
    private val _apiError = MutableStateFlow("")
    val apiError = _apiError.asStateFlow()

    init {
        // Runs once per view model instance, so the login event is sent once per screen creation
        // and not again after configuration changes.
        analytics.sendLoginEvent(analytics.buildLoginEvent(authenticationModel = authenticationModel))
    }

    /**
     * Messages carried by the error itself are shown as they are. Cases without their own text are
     * replaced by localized strings from the application context.
     */
    fun onApiError(error: LoginErrorContainer) {
        viewModelScope.launch {
            when (val container = error.typedError) {
                is LoginErrorType.AppIsOutDated -> _apiError.value = container.message
                is LoginErrorType.KeyGenerationFail -> _apiError.value = container.message
                is LoginErrorType.LoginError -> _apiError.value = container.message
                is LoginErrorType.LoginMinimalVersionError -> _apiError.value =
                    container.error.error.first()
                is LoginErrorType.SignInInvalidCredentials -> _apiError.value = container.message
                is LoginErrorType.UserScheduledToDelete -> _apiError.value = container.message

                is LoginErrorType.AuthIsBlocked -> {
                    // A blocked sign-in shows a "try later" throttling message instead of the
                    // error's own text.
                    _apiError.value = getApplication<Application>()
                        .getString(R.string.new_crypto_migration_security_token_throttled_later)
                }
                // These five cases share the generic unexpected-error string, so the user sees no
                // difference between them.
                LoginErrorType.CannotInitializeClientSession -> {
                    _apiError.value =
                        getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
                LoginErrorType.ClientNotAgreeServerPublicData -> {
                    _apiError.value =
                        getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
                LoginErrorType.LoginFailed -> {
                    _apiError.value =
                        getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
                LoginErrorType.NetworkError -> _apiError.value =
                    getApplication<Application>().getString(R.string.toast_internet_available)
                LoginErrorType.SignInUnexpectedError -> {
                    _apiError.value =
                        getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
                LoginErrorType.TeamSSORequired -> {
                    _apiError.value =
                        getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
            }
        }
    }

    /**
     * Each call starts a new attempt in viewModelScope. The progress flag is the only signal the
     * UI gets that an attempt is already running.
     */
    fun onContinueClicked() {
        viewModelScope.launch {
            _isProgress.value = true
            // Clears the previous failure so a stale message is not shown during the new attempt.
            _apiError.value = ""

            // A new interactor is built for every click from process-wide singletons. It receives
            // viewModelScope, so its work is tied to this view model's lifetime.
            val login = LoginWithEncryptionKeysInteractorWithResult(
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
                AuthRepository(
                    Analytics.getInstance(),
                    Dispatchers.Main
                ),
                AppComponents.getInstance().syncServiceHelper,
                TermiusStorage.getInstance(),
                SessionDependencies(
                    termiusStorage = TermiusStorage.getInstance(),
                    pendingActionInteractor = TeamPendingActionInteractor(ServiceModule.getCloudSyncSource()),
                    storage = KeyValueStorage(
                        ServiceModule.getVaultJson(),
                        TermiusStorage
                            .getInstance()
                            .insensitiveKeyValueRepository
                    )
                ),
                Analytics.getInstance(),
                viewModelScope
            )

            // Suspends until the interactor returns a result and reads the password as it stands
            // at this moment, so updatePassword must have run before.
            when (val result = login.execute(
                authenticationModel,
                password.value
            )) {
                is LoginWithEncryptionKeysInteractorWithResult.Result.AppIsOutDated -> {
                    // Every failure branch clears the progress flag and sets a message. Only the
                    // navigation and success branches behave differently.
                    _isProgress.value = false
                    _apiError.value = result.message
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.KeyGenerationFail -> {
                    _isProgress.value = false
                    _apiError.value = result.message
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.SignInUnexpectedError -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginNetworkError -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(R.string.toast_internet_available)
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.SignInInvalidCredentials -> {
                    _isProgress.value = false
                    _apiError.value = result.message
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginMinimalVersionError -> {
                    _isProgress.value = false
                    _apiError.value = result.error.error.first()
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginError -> {
                    _isProgress.value = false
                    // For this result the text comes from details, not from a message field.
                    _apiError.value = result.details
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.UserScheduledToDelete -> {
                    _isProgress.value = false
                    _apiError.value = result.message
                }
                // These four results are grouped under the generic unexpected-error string,
                // matching the same cases in onApiError.
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginFailed,
                LoginWithEncryptionKeysInteractorWithResult.Result.CannotInitializeClientSession,
                LoginWithEncryptionKeysInteractorWithResult.Result.ClientNotAgreeServerPublicData,
                LoginWithEncryptionKeysInteractorWithResult.Result.TeamSSORequired -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.AuthIsBlocked -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>()
                            .getString(R.string.new_crypto_migration_security_token_throttled_later)
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginOTPError -> {
                    // The event carries the password so the next step can reuse it. Because send
                    // runs first, progress stays on until the channel accepts the event.
                    _navigateRequest.send(PasswordEvents.LoginOtpError(password.value))
                    _isProgress.value = false
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginApprovalRequired -> {
                    _isProgress.value = false
                    // Here progress is cleared before the event is sent, the opposite order from
                    // the OTP branch.
                    _navigateRequest.send(PasswordEvents.LoginApprovalRequired(password.value))
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.UserSuccessfullySignedIn -> {
                    // The stored password is replaced with an empty array before the finish action
                    // is sent. That action carries the pro-mode flag from the result.
                    _password.value = ByteArray(0)
                    _onSuccessLogin.send(FinishWelcomeSignInAction(result.isProModeActive))
                }
            }
        }
    }

    /**
     * The assignment runs in viewModelScope, so it is dropped once the view model is cleared.
     */
    fun updatePassword(newPassword: ByteArray) {
        viewModelScope.launch {
            _password.value = newPassword
        }
    }

    /**
     * Needed because the view model takes an AuthenticationModel besides the Application, which
     * the default Android factory cannot supply.
     */
    class ViewModelFactory(
        private val authenticationModel: AuthenticationModel
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            // Throws IllegalStateException when the creation extras carry no Application, for
            // example when the factory is used without the owner's default extras.
            val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            // modelClass is not checked. This factory always builds this view model and casts it
            // to T, so it must only be requested for this class.
            return WelcomeSignInEnterPasswordViewModel(
                authenticationModel,
                application
            ) as T
        }
    }
}
