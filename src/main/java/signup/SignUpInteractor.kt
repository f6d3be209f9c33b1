/*
 * Turns the outcome of one password sign-in into a call on the SignUpListener. The constructor
 * builds one LoginWithEncryptionKeysInteractorWithResult from its dependencies and a
 * SessionKeysProvider made here. signIn runs it with the authentication model and password, and
 * each result branch calls one listener method with the result's payload. Because the listener is
 * called after execute returns, in the same coroutine that called signIn, callbacks run wherever
 * that caller runs.
 */
package signup

import account.AuthAnalytics
import account.KeyStoreProvider
import account.LoginHelper
import account.SessionKeysProvider
import analytics.Analytics
import api.UserApiClient
import app.account.AccountRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result
import components.SignUpDependencies
import device.DeviceInfoSource
import keygen.KeyGenerator
import kotlinx.coroutines.CoroutineScope

/**
 * Password sign-in for the MVP screens: runs the same sign-in as the welcome screens
 * ([LoginWithEncryptionKeysInteractorWithResult]) and hands each outcome to the listener.
 */
class SignUpInteractor(
    keyGenerator: KeyGenerator,
    userApiClient: UserApiClient,
    @Suppress("UNUSED_PARAMETER") loginHelper: LoginHelper,
    keyStoreProvider: KeyStoreProvider,
    deviceInfoSource: DeviceInfoSource,
    accountRepository: AccountRepository,
    authAnalytics: AuthAnalytics,
    syncServiceHelper: SyncServiceHelper,
    termiusStorage: TermiusStorage,
    signUpDependencies: SignUpDependencies,
    analytics: Analytics,
    scope: CoroutineScope,
    private val listener: SignUpListener,
) {

    interface SignUpListener {
        /**
         * isFreeAccount is the negation of the result's isProModeActive, so true means pro mode is
         * not active.
         */
        fun onLoginSuccess(isFreeAccount: Boolean)
        fun onAuthyTokenError(error: AuthyTokenErrorModel)
        fun onKeyGenerationFailed(message: String)
        fun onTeamSsoRequired()
        fun onClientNotAgreed()
        fun onNetworkError()
        fun onMinimalVersionError(error: MinimalVersionErrorModel)
        fun onLoginFailed()
        /** The sign-in waits until the link e-mailed for it is opened. */
        fun onAuthDetailsError(details: String)
        /**
         * seconds is passed through from AuthIsBlocked as it is, and may be null.
         */
        fun onAuthBlocked(seconds: Int?)
        fun onSignInError(details: String)
        fun onUserScheduledDelete(message: String)
        fun onInvalidCredentials(message: String)
        fun onSessionInitFailed()
        fun onAppOutdated(message: String)
        fun onUnexpectedError()
    }

    /**
     * Built once per interactor, so repeated signIn calls reuse the same sign-in object and its
     * SessionKeysProvider.
     */
    private val login = LoginWithEncryptionKeysInteractorWithResult(
        keyGenerator, userApiClient, SessionKeysProvider(), keyStoreProvider, deviceInfoSource, accountRepository,
        authAnalytics, syncServiceHelper, termiusStorage, signUpDependencies, analytics, scope,
    )

    /**
     * Suspends until login.execute returns and then makes exactly one listener call; the password
     * bytes go to execute unchanged.
     */
    suspend fun signIn(authenticationModel: AuthenticationModel, password: ByteArray) {
        // Some branches rename on the way: LoginApprovalRequired hands its email to
        // onAuthDetailsError, LoginOTPError goes to onAuthyTokenError, and LoginError's details go
        // to onSignInError.
        when (val result = login.execute(authenticationModel, password)) {
            is Result.AppIsOutDated -> listener.onAppOutdated(result.message)
            is Result.KeyGenerationFail -> listener.onKeyGenerationFailed(result.message)
            // Results without a payload are matched by equality, with no is check; the others use
            // is so their fields can be read.
            Result.SignInUnexpectedError -> listener.onUnexpectedError()
            Result.LoginNetworkError -> listener.onNetworkError()
            is Result.SignInInvalidCredentials -> listener.onInvalidCredentials(result.message)
            is Result.LoginMinimalVersionError -> listener.onMinimalVersionError(result.error)
            is Result.LoginError -> listener.onSignInError(result.details)
            is Result.UserScheduledToDelete -> listener.onUserScheduledDelete(result.message)
            // Unlike LoginError, LoginFailed carries nothing, so onLoginFailed gets no arguments.
            Result.LoginFailed -> listener.onLoginFailed()
            Result.CannotInitializeClientSession -> listener.onSessionInitFailed()
            Result.ClientNotAgreeServerPublicData -> listener.onClientNotAgreed()
            Result.TeamSSORequired -> listener.onTeamSsoRequired()
            is Result.AuthIsBlocked -> listener.onAuthBlocked(result.seconds)
            is Result.LoginOTPError -> listener.onAuthyTokenError(result.error)
            is Result.LoginApprovalRequired -> listener.onAuthDetailsError(result.email)
            is Result.UserSuccessfullySignedIn -> listener.onLoginSuccess(!result.isProModeActive)
        }
    }
}
