/*
 * Runs a two-factor sign-in screen: it holds the typed code, a progress flag, an error text and
 * the last clipboard value as state flows, and sends a one-time event when sign-in succeeds. The
 * code can come from typing, a Paste button or clipboard detection. The paste and detection paths
 * end in onContinueClick, which rebuilds the authentication model with the code and runs a login
 * interactor with the stored password. Each login result becomes either an error string or a
 * finish event. The password bytes are wiped only after a successful sign-in.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import com.server.auditor.ssh.client.ui.auth.signin.data.FinishWelcomeSignInAction
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.AppIsOutDated
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.AuthIsBlocked
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.CannotInitializeClientSession
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.ClientNotAgreeServerPublicData
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.KeyGenerationFail
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.LoginApprovalRequired
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.LoginError
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.LoginFailed
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.LoginMinimalVersionError
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.LoginNetworkError
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.LoginOTPError
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.SignInInvalidCredentials
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.SignInUnexpectedError
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.TeamSSORequired
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.UserScheduledToDelete
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result.UserSuccessfullySignedIn
import com.server.auditor.ssh.client.ui.auth.signup.domain.ReadClipboardUseCase
import keystore.KeyHolder
import validation.ValidateCodeByRegexUseCase
import app.di.AppComponents
import app.di.ServiceModule
import analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import team.TeamPendingActionInteractor
import account.AccountAnalytics
import account.AccountKeyProvider
import account.AccountStorage
import crypto.CryptoHelper
import settings.SyncSettings
import identity.IdentityCopier
import keys.KeyRepository
import java.util.Arrays

/**
 * authenticationModel is a var because each continue replaces it with a copy carrying the current
 * code. The password array is kept as given and stays intact after failed attempts, so the user
 * can retry.
 */
class WelcomeSignIn2FAViewModel(
    private var authenticationModel: AuthenticationModel,
    private val password: ByteArray,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Set to true for the whole login call; clipboard auto-login reads it so it does not start a
     * second login while one is running.
     */
    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    private val _code = MutableStateFlow(TextFieldValue(""))
    val code = _code.asStateFlow()

    /**
     * Stays null until the first clipboard detection, so the first detected clip is only recorded
     * and never submitted on its own.
     */
    private val _lastClip = MutableStateFlow<String?>(null)
    val lastClip = _lastClip.asStateFlow()

    /**
     * Starts as an empty string, not null; a valid paste resets it to an empty string as well.
     */
    private val _error = MutableStateFlow<String?>("")
    val error = _error.asStateFlow()

    /**
     * Buffered, so the send on success does not suspend while no collector is active, unless the
     * buffer is full. receiveAsFlow gives each event to a single collector once.
     */
    private val _onSuccessLogin = Channel<FinishWelcomeSignInAction>(Channel.BUFFERED)
    val onSuccessLogin = _onSuccessLogin.receiveAsFlow()

    /**
     * Shared with the clipboard reader so that typed, detected and pasted codes all pass the same
     * regex check.
     */
    private val validateCodeByRegexUseCase = ValidateCodeByRegexUseCase()

    private val readClipboardUseCase = ReadClipboardUseCase(
        ServiceModule.getHelpCenter(),
        validateCodeByRegexUseCase
    )

    /**
     * Auto-login needs an earlier recorded clip and no login in progress. For example, a first
     * call with "123456" only stores it; a later call with a valid code while idle fills the field
     * and submits it. The new value is not compared with the stored one.
     */
    fun onClipboardCodeDetected(code: String) {
        viewModelScope.launch {
            val needAutoLogin = _lastClip.value != null && !isProgress.value
            if (needAutoLogin && validateCodeByRegexUseCase.isValid(code)) {
                _code.value = TextFieldValue(code)
                onContinueClick()
            }
            // Recorded after the check, even when the code is invalid, so the next call sees this
            // value as the earlier clip.
            _lastClip.value = code
        }
    }

    fun onCodeChange(newCode: TextFieldValue) {
        viewModelScope.launch {
            _code.value = newCode
        }
    }

    /**
     * Launches its own coroutine, so callers such as onPasteClick and onClipboardCodeDetected
     * return without waiting for the login to finish.
     */
    fun onContinueClick() {
        viewModelScope.launch {
            _isProgress.value = true

            // Apple and Google single sign-on models become email models built from their email
            // and the code. Email models only get the code replaced, and enterprise models pass
            // through without the code. Since the field is overwritten, later attempts after an
            // Apple or Google start continue as email logins.
            authenticationModel = when (val authModel = authenticationModel) {
                is AppleSingleSignOnAuthentication -> EmailAuthentication(authModel.email, code.value.text)
                is EmailAuthentication -> authModel.copy(code = code.value.text)
                is EnterpriseSingleSignOnAuthentication -> authModel
                is GoogleSingleSignOnAuthentication -> EmailAuthentication(authModel.email, code.value.text)
            }

            // A new interactor and all of its collaborators are built on every click from the
            // service module and app storage singletons. The interactor receives viewModelScope.
            when (val response = LoginWithEncryptionKeysInteractorWithResult(
                CryptoHelper(),
                IdentityCopier(
                    ServiceModule.getSyncClientFactoryCloud(),
                    ServiceModule.getIoExecutor(),
                    ServiceModule.getVaultJson()
                ),
                AccountStorage(),
                AccountKeyProvider(KeyHolder.Builder()),
                ServiceModule.getDeviceInfoSource(),
                ServiceModule.getAccountRepository(),
                AccountAnalytics(Analytics.getInstance(), Dispatchers.Main),
                AppComponents.get().syncServiceHelper,
                AppStorage.getInstance(),
                SyncSettings(
                    AppStorage.getInstance(),
                    teamPendingActionInteractor = TeamPendingActionInteractor(ServiceModule.getCloudSyncSource()),
                    keyRepository = KeyRepository(
                        ServiceModule.getVaultJson(),
                        AppStorage.getInstance().insensitiveKeyValueRepository
                    )
                ),
                Analytics.getInstance(),
                viewModelScope
            ).login(authenticationModel, password)) {
                // These five results share one generic unexpected-error message.
                CannotInitializeClientSession,
                ClientNotAgreeServerPublicData,
                LoginFailed,
                SignInUnexpectedError,
                TeamSSORequired -> {
                    _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
                is AppIsOutDated -> {
                    _error.value = response.message
                }
                is AuthIsBlocked -> {
                    _error.value = getApplication<Application>().getString(
                        R.string.new_crypto_migration_security_token_throttled_later
                    )
                }
                is KeyGenerationFail -> {
                    _error.value = response.message
                }
                is LoginApprovalRequired -> {
                }
                is LoginError -> {
                    _error.value = response.details
                }
                is LoginMinimalVersionError -> {
                    // Shows only the first message of the version error's list.
                    _error.value = response.error.error.first()
                }
                LoginNetworkError -> {
                    _error.value = getApplication<Application>().getString(R.string.toast_internet_available)
                }
                is LoginOTPError -> {
                    // Uses the first authy error when the list is present and has items. A null or
                    // empty list falls back to the generic invalid-code text.
                    _error.value = response.error.authyErrors?.firstOrNull() ?: getApplication<Application>().getString(
                        R.string.otp_invalid_error
                    )
                }
                is SignInInvalidCredentials -> {
                    _error.value = response.message
                }
                is UserScheduledToDelete -> {
                    _error.value = response.message
                }
                is UserSuccessfullySignedIn -> {
                    // Zeroing happens only on success, so a failed or blocked attempt leaves the
                    // password usable for the next continue.
                    Arrays.fill(password, 0)
                    _onSuccessLogin.send(FinishWelcomeSignInAction(isProModeActive = response.isProModeActive))
                }
            }
            // Reached after every handled result, including success, so the button becomes active
            // again.
            _isProgress.value = false
        }
    }

    /**
     * Reads the clipboard through the help-center-backed use case. Only a valid code changes the
     * code field; empty or unrecognized clipboard content only sets an error.
     */
    fun onPasteClick() {
        viewModelScope.launch {
            when (val result = readClipboardUseCase.read()) {
                is ReadClipboardUseCase.Result.Empty -> {
                    _error.value =  getApplication<Application>().getString(R.string.welcome_paste_from_buffer_error_empty)
                }
                is ReadClipboardUseCase.Result.Unrecognized -> {
                    _error.value =  getApplication<Application>().getString(
                        R.string.welcome_paste_from_buffer_error_not_recognized
                    )
                }
                is ReadClipboardUseCase.Result.ValidCode -> {
                    // Clears any earlier error before the pasted code is submitted.
                    _error.value = ""
                    _code.value = TextFieldValue(result.code)
                    onContinueClick()
                }
            }
        }
    }

    /**
     * Passes the caller's authentication model and password array into the view model it creates.
     */
    class SignIn2FAViewModelFactory(
        private val authenticationModel: AuthenticationModel,
        private val password: ByteArray
    ) : ViewModelProvider.Factory {

        /**
         * Gets the Application from CreationExtras under APPLICATION_KEY. checkNotNull throws
         * IllegalStateException if it is missing. The result is cast to T whatever modelClass was
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            WelcomeSignIn2FAViewModel(
                authenticationModel,
                password,
                checkNotNull(
                    extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
                )
            ) as T
    }
}
