/*
 * Routes a refused login result to one SignUpListener call, chosen by its kind, with text from a
 * converter built once.
 */
package auth

import api.UserApiClient.LoginResult
import errors.ErrorConverter
import interactors.SignUpInteractor

/** Hands a refused sign-up to the listener call for its kind, with the text to show. */
class AccountErrorHandler(builder: ErrorConverter.Builder) {

    private val converter = builder.build()

    fun handle(result: LoginResult, listener: SignUpInteractor.SignUpListener) {
        // The text is computed for every kind, even where the call uses result.error or nothing.
        val message = converter.message(result)
        when (result) {
            is LoginResult.Error -> listener.onSignUpError(message)
            is LoginResult.InvalidCredentials -> listener.onRejected(message)
            is LoginResult.Blocked -> listener.onErrorMessage(message)
            is LoginResult.ApprovalRequired -> listener.onErrorMessageReceived(message)
            is LoginResult.MinimalVersion -> listener.onMinimalVersionError(result.error)
            is LoginResult.OtpRequired -> listener.onAuthyTokenError(result.error)
            // NetworkError is a single object, so it is matched by equality, and Success makes no
            // listener call.
            LoginResult.NetworkError -> listener.onNetworkError()
            is LoginResult.Success -> Unit
        }
    }
}
