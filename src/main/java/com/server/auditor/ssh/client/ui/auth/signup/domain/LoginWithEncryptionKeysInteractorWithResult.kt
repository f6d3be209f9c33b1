/*
 * Turns one sign-in attempt into a single Result value for the screen. execute takes the
 * second-factor code from the authentication model and passes the e-mail, password and code to
 * LoginHelper.signIn, then maps each LoginResult case onto a Result. Only the Success case runs
 * the local steps. Those steps derive the vault encryption key from the same e-mail and password,
 * store it through EncryptionKeysStore, unlock the session keys and update the authenticated flag.
 * login is the same call under another name.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import account.AuthRepository
import account.KeysInteractor
import account.LoginHelper
import account.SessionKeysProvider
import analytics.Analytics
import api.UserApiClient
import app.account.AccountRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import device.DeviceInfoSource
import kotlinx.coroutines.CoroutineScope
import rg.EncryptionKeysStore
import tj.SessionDependencies

/**
 * Signs in with the e-mail and password (and the second-factor code the model carries): logs in,
 * keeps the API key, derives and stores the vault encryption key, unlocks the session and starts the
 * first sync. Each failure comes back as a Result for the screen to show.
 */
class LoginWithEncryptionKeysInteractorWithResult(
    private val encryptionKeysStore: EncryptionKeysStore,
    private val userApiClient: UserApiClient,
    private val sessionKeysProvider: SessionKeysProvider,
    private val keysInteractor: KeysInteractor,
    private val deviceInfoSource: DeviceInfoSource,
    private val accountRepository: AccountRepository,
    private val authRepository: AuthRepository,
    private val syncServiceHelper: SyncServiceHelper,
    private val termiusStorage: TermiusStorage,
    private val sessionDependencies: SessionDependencies,
    private val analytics: Analytics,
    private val scope: CoroutineScope,
) {

    /**
     * The outcomes a sign-in can end in. execute builds them from the LoginResult cases and from
     * the local key and session steps. Cases that carry a message or an error model pass the
     * server's value through as received.
     */
    sealed class Result {
        data class AppIsOutDated(val message: String) : Result()
        data class KeyGenerationFail(val message: String) : Result()
        data object SignInUnexpectedError : Result()
        data object LoginNetworkError : Result()
        data class SignInInvalidCredentials(val message: String) : Result()
        data class LoginMinimalVersionError(val error: MinimalVersionErrorModel) : Result()
        data class LoginError(val details: String) : Result()
        data class UserScheduledToDelete(val message: String) : Result()
        data object LoginFailed : Result()
        data object CannotInitializeClientSession : Result()
        data object ClientNotAgreeServerPublicData : Result()
        data object TeamSSORequired : Result()
        data class AuthIsBlocked(val seconds: Int?) : Result()
        data class LoginOTPError(val error: AuthyTokenErrorModel) : Result()
        data class LoginApprovalRequired(val email: String) : Result()
        data class UserSuccessfullySignedIn(val isProModeActive: Boolean) : Result()
    }

    /** The name the 2FA step calls execute by. */
    suspend fun login(authenticationModel: AuthenticationModel, password: ByteArray): Result = execute(authenticationModel, password)

    /**
     * The checked outcomes come back as a Result rather than an exception. Only a
     * GeneralSecurityException from key derivation is caught here, so any other exception from the
     * calls below reaches the caller.
     */
    suspend fun execute(authenticationModel: AuthenticationModel, password: ByteArray): Result {
        // An enterprise SSO model ends here with TeamSSORequired before any request is made. An
        // e-mail model passes its code, and any other model passes null.
        val code = when (authenticationModel) {
            is EmailAuthentication -> authenticationModel.code
            is EnterpriseSingleSignOnAuthentication -> return Result.TeamSSORequired
            else -> null
        }
        val email = authenticationModel.email
        val result = LoginHelper().signIn(
            userApiClient, termiusStorage.keyValueStorage, syncServiceHelper, email, password, code
        )
        return when (result) {
            is UserApiClient.LoginResult.Success -> {
                // The key is derived only after the server has accepted the credentials, so a
                // rejected password never reaches this step. A GeneralSecurityException becomes
                // KeyGenerationFail with its message, or with an empty string when the exception
                // has none.
                val key = try {
                    keysInteractor.encryptionKey(email, password)
                } catch (e: java.security.GeneralSecurityException) {
                    return Result.KeyGenerationFail(e.message.orEmpty())
                }
                // The key is stored before unlock is tried. When unlock returns false, the stored
                // key stays in place and the caller gets CannotInitializeClientSession instead of
                // a signed-in result.
                encryptionKeysStore.saveUserEncryptionKey(termiusStorage, key)
                if (!sessionKeysProvider.unlock()) return Result.CannotInitializeClientSession
                termiusStorage.setAuthenticated(!termiusStorage.isProMode)
                // The pro-mode flag is read after all the steps above and is reported as
                // isProModeActive.
                Result.UserSuccessfullySignedIn(termiusStorage.isProMode)
            }
            is UserApiClient.LoginResult.InvalidCredentials -> Result.SignInInvalidCredentials(result.message)
            is UserApiClient.LoginResult.OtpRequired -> Result.LoginOTPError(result.error)
            is UserApiClient.LoginResult.MinimalVersion -> Result.LoginMinimalVersionError(result.error)
            is UserApiClient.LoginResult.Blocked -> Result.AuthIsBlocked(result.seconds)
            is UserApiClient.LoginResult.Error -> Result.LoginError(result.message)
            is UserApiClient.LoginResult.ApprovalRequired -> Result.LoginApprovalRequired(email)
            // NetworkError is an object, so it is matched by equality and not by type. The when
            // has no else branch, so it compiles only while it covers every LoginResult case.
            UserApiClient.LoginResult.NetworkError -> Result.LoginNetworkError
        }
    }
}
