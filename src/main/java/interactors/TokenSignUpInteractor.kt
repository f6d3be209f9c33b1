/*
 * Answers non-e-mail models and missing tokens at once, on the caller's thread. E-mail models
 * launch a coroutine on the main dispatcher whose request runs on IO. Its HTTP status then picks
 * one listener callback, made back on the main thread.
 */
package interactors

import analytics.Analytics
import auth.ErrorMessageMapper
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import requests.TokenRequestFactory

/**
 * The security check before an e-mail sign-up: the server checks the reCAPTCHA or Play Integrity
 * token. Single sign-on models carry no token (their provider vouched for the person) and pass.
 */
class TokenSignUpInteractor(
    private val tokenRequestFactory: TokenRequestFactory,
    private val errorMessageMapper: ErrorMessageMapper,
    private val analytics: Analytics,
    private val listener: TokenSignUpListener,
) {

    interface TokenSignUpListener {
        fun onTokenVerified()
        fun onServerError(message: String)
        fun onFailureMessage(message: String)
        fun onConnectionError()
        fun onFailure()
        fun onFailureDetails(details: String)
        fun onSignUpRejected(message: String)
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope; nothing here cancels the
     * scope, so a launched check runs to its end.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun signUpWithToken(authenticationModel: AuthenticationModel, password: ByteArray, isCreatingAccount: Boolean) {
        if (authenticationModel !is EmailAuthentication) {
            listener.onTokenVerified()
            return
        }
        // An e-mail model without a token fails at once with onFailure, and no request is made.
        val token = authenticationModel.token ?: return listener.onFailure()
        scope.launch {
            val response = try {
                withContext(Dispatchers.IO) {
                    tokenRequestFactory.createService().verify(tokenRequestFactory.create(authenticationModel.email, token))
                }
            } catch (e: IOException) {
                return@launch listener.onConnectionError()
            }
            when {
                response.isSuccessful -> listener.onTokenVerified()
                // Codes of 500 and up are server errors and are not logged; for example, 503 goes
                // to onServerError, while 400 takes the branch below.
                response.code() >= 500 -> listener.onServerError(errorMessageMapper.message(response))
                else -> {
                    val message = errorMessageMapper.message(response)
                    analytics.logError(message)
                    // isCreatingAccount only picks which callback a rejected answer reaches (not
                    // 2xx, below 500); the message is logged to analytics either way.
                    if (isCreatingAccount) listener.onSignUpRejected(message) else listener.onFailureMessage(message)
                }
            }
        }
    }
}
