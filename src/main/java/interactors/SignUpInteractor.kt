/*
 * Runs a sign-up as a fixed sequence on one suspend call. The request goes to identityCopier, then
 * the returned API key is saved, the vault key derived from email and password is stored, the
 * session is unlocked, and only after that is the storage marked authenticated. Each step that
 * fails ends the call through the constructor's listener.
 */
package interactors

import account.KeysInteractor
import account.SessionKeysProvider
import analytics.Analytics
import api.UserApiClient.LoginResult
import apikey.ApiKeyRepository
import app.account.AccountRepository
import auth.AccountErrorHandler
import auth.ErrorMessageMapper
import auth.SignUpEventSender
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import config.SyncConfig
import fh.CryptoParams
import identities.IdentityCopier
import java.security.GeneralSecurityException
import kotlinx.coroutines.CoroutineScope
import profile.ClientInfoFactory
import requests.SignUpRequestFactory
import rg.EncryptionKeysStore

/**
 * Creates the account of the MVP sign-up step: signs up with the password's hash, keeps the API
 * key, derives and stores the vault encryption key and unlocks the session; each outcome goes to
 * the listener.
 */
class SignUpInteractor(
    private val signUpRequestFactory: SignUpRequestFactory,
    private val identityCopier: IdentityCopier,
    errorMessageMapper: ErrorMessageMapper,
    private val accountErrorHandler: AccountErrorHandler,
    clientInfoFactory: ClientInfoFactory,
    accountRepository: AccountRepository,
    signUpEventSender: SignUpEventSender,
    syncServiceHelper: SyncServiceHelper,
    private val termiusStorage: TermiusStorage,
    syncConfig: SyncConfig,
    analytics: Analytics,
    scope: CoroutineScope,
    private val listener: SignUpListener,
) {

    /**
     * signUp itself calls only onStarted, onInternalError, onAccountError and onSignUpSuccess; for
     * a failed result it passes this listener to accountErrorHandler.
     */
    interface SignUpListener {
        fun onSignUpSuccess(keepSignedIn: Boolean)
        fun onUnexpectedError()
        fun onRequestError(message: String)
        fun onInternalError()
        fun onAccountError()
        fun onRejected(message: String)
        fun onErrorMessage(message: String)
        fun onRequestFailed()
        fun onGeneralError()
        fun onUnexpectedResponse()
        fun onErrorDetails(details: String)
        fun onAuthyTokenError(error: AuthyTokenErrorModel)
        fun onErrorMessageReceived(message: String)
        fun onStarted()
        fun onAccountErrorWithCode(code: Int?)
        fun onSignUpError(message: String)
        fun onMinimalVersionError(error: MinimalVersionErrorModel)
        fun onNetworkError()
    }

    /**
     * The call takes over the password array: every path that returns normally zeroes it, so
     * callers must not reuse its contents afterwards.
     */
    suspend fun signUp(authenticationModel: AuthenticationModel, password: ByteArray) {
        listener.onStarted()
        val email = authenticationModel.email
        val request = signUpRequestFactory.create(email, password)
        val result = identityCopier.signUp(request.email, request.password)
        if (result !is LoginResult.Success) {
            password.fill(0)
            return accountErrorHandler.handle(result, listener)
        }
        // The API key is stored before key derivation, so it stays saved even when derivation then
        // fails with onInternalError.
        ApiKeyRepository.save(termiusStorage.keyValueStorage, result.apiKey)
        val key = try {
            // Derivation needs the plaintext password, which is why the zeroing sits in finally
            // after this call rather than before it.
            KeysInteractor(CryptoParams.Builder()).encryptionKey(email, password)
        } catch (e: GeneralSecurityException) {
            return listener.onInternalError()
        } finally {
            password.fill(0)
        }
        EncryptionKeysStore().saveUserEncryptionKey(termiusStorage, key)
        // If unlock reports false, the call ends with onAccountError; both keys are already saved,
        // but the authenticated flag is not set.
        if (!SessionKeysProvider().unlock()) return listener.onAccountError()
        termiusStorage.setAuthenticated(true)
        // keepSignedIn is always true from this path.
        listener.onSignUpSuccess(true)
    }
}
