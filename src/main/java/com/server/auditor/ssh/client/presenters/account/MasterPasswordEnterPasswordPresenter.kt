/*
 * Runs the password step of the master password prompt. Text changes keep the password as bytes
 * and decide whether the button is enabled. proceed builds the sign-in interactor, awaits its
 * result in presenterScope, then maps each result type to one view call. Errors that come back
 * later from the two-factor and e-mail verification screens go through handleError, which maps the
 * matching error types the same way.
 */
package com.server.auditor.ssh.client.presenters.account

import android.text.Editable
import analytics.Analytics
import app.di.AppComponents
import app.di.ServiceModule
import account.AuthRepository
import account.KeysInteractor
import account.SessionKeysProvider
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.AuthenticationView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result
import fh.CryptoParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lo.TeamPendingActionInteractor
import moxy.MvpPresenter
import moxy.presenterScope
import rg.EncryptionKeysStore
import tj.SessionDependencies
import vl.SyncRestApiDataSource
import zo.KeyValueStorage

/**
 * The master password prompt's password step: it shows the e-mail from the e-mail step and signs in
 * again with the typed password through the same interactor as the sign-in password step. Signed in,
 * the prompt finishes so that sync resumes; a refused password is shown under the e-mail and the
 * field is cleared. The toolbar's back goes back to the e-mail step, cancel closes the prompt.
 */
class MasterPasswordEnterPasswordPresenter(private val authenticationModel: AuthenticationModel) :
    MvpPresenter<AuthenticationView>() {

    /**
     * UTF-8 bytes of the typed text, empty until typing starts and emptied again after a
     * successful sign-in.
     */
    private var password = ByteArray(0)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showPasswordHint(authenticationModel.email)
        viewState.showAuthResult(null)
        // The button stays disabled until onPasswordChanged sees a non-empty password.
        viewState.setAuthButtonEnabled(false)
        viewState.setRememberMe(true)
        viewState.showTwoFactor()
    }

    fun onPasswordChanged(text: Editable?) {
        // Null text counts as empty and disables the button; "ab" becomes two bytes and enables
        // it.
        password = text?.toString().orEmpty().toByteArray()
        viewState.showUsernameError(null)
        viewState.setAuthButtonEnabled(password.isNotEmpty())
    }

    fun submit() = viewState.closeScreen()

    fun cancel() = viewState.hideAuthProgress()

    fun proceed() {
        // Nothing is sent for an empty password.
        if (password.isEmpty()) return
        viewState.clearAuthFields()
        viewState.showRegistrationDone()
        presenterScope.launch {
            // A new interactor with fresh data sources is built for each attempt from the app-wide
            // singletons for storage, analytics and sync, and it is handed presenterScope too.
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
                AuthRepository(Analytics.getInstance(), Dispatchers.Main),
                AppComponents.getInstance().syncServiceHelper,
                TermiusStorage.getInstance(),
                SessionDependencies(
                    termiusStorage = TermiusStorage.getInstance(),
                    pendingActionInteractor = TeamPendingActionInteractor(ServiceModule.getCloudSyncSource()),
                    storage = KeyValueStorage(
                        ServiceModule.getVaultJson(),
                        TermiusStorage.getInstance().insensitiveKeyValueRepository
                    )
                ),
                Analytics.getInstance(),
                presenterScope
            )
            // Suspends until the sign-in finishes; the view calls below run after it returns.
            val result = login.execute(authenticationModel, password)
            // The form is hidden on every result before the branch adds its own view call.
            viewState.hideAuthForm()
            // LoginMinimalVersionError shows the first entry of its nested error list, so that
            // list must not be empty or first() throws; result types not listed fall to
            // hideSocialLogin.
            when (result) {
                is Result.UserSuccessfullySignedIn -> {
                    // Only success clears the stored bytes; other results keep them, so the OTP
                    // and approval branches can pass them on as a String.
                    password = ByteArray(0)
                    viewState.showSyncProgress()
                }
                is Result.SignInInvalidCredentials -> refuse(result.message)
                is Result.AppIsOutDated -> viewState.showLoginError(result.message)
                is Result.KeyGenerationFail -> viewState.showLoginError(result.message)
                is Result.LoginError -> viewState.showLoginError(result.details)
                is Result.UserScheduledToDelete -> viewState.showLoginError(result.message)
                is Result.LoginMinimalVersionError -> viewState.showLoginError(result.error.error.first())
                is Result.AuthIsBlocked -> viewState.showAttempts(result.seconds)
                // LoginNetworkError is a single object, so it is matched by equality rather than
                // by type.
                Result.LoginNetworkError -> viewState.showSocialLogin()
                is Result.LoginOTPError ->
                    viewState.showEmailAuth(EmailAuthentication(authenticationModel.email), String(password))
                is Result.LoginApprovalRequired ->
                    viewState.showAuthenticationModel(authenticationModel, String(password))
                else -> viewState.hideSocialLogin()
            }
        }
    }

    /** Clears the field first: its change listener would clear the error shown after it. */
    private fun refuse(message: String) {
        // Reached both from proceed and from handleError, so a refused password shows the same way
        // in both paths.
        viewState.navigateBack()
        viewState.showUsernameError(message)
    }

    /**
     * The two-factor and e-mail verification paths share one mapping, so an error reads the same
     * whichever screen reported it.
     */
    fun handleTwoFactorError(errorContainer: LoginErrorContainer) = handleError(errorContainer.typedError)

    fun handleEmailVerificationError(errorContainer: LoginErrorContainer) = handleError(errorContainer.typedError)

    private fun handleError(error: LoginErrorType) {
        // Mirrors the mapping of results in proceed, using the error's message where LoginError
        // there uses details; types not listed call hideSocialLogin.
        when (error) {
            is LoginErrorType.SignInInvalidCredentials -> refuse(error.message)
            is LoginErrorType.AppIsOutDated -> viewState.showLoginError(error.message)
            is LoginErrorType.KeyGenerationFail -> viewState.showLoginError(error.message)
            is LoginErrorType.LoginError -> viewState.showLoginError(error.message)
            is LoginErrorType.UserScheduledToDelete -> viewState.showLoginError(error.message)
            is LoginErrorType.LoginMinimalVersionError -> viewState.showLoginError(error.error.error.first())
            is LoginErrorType.AuthIsBlocked -> viewState.showAttempts(error.seconds)
            // NetworkError is an object and is matched by equality.
            LoginErrorType.NetworkError -> viewState.showSocialLogin()
            else -> viewState.hideSocialLogin()
        }
    }
}
