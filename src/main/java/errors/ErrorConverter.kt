/*
 * Maps each login result to text, with the network-failure text fixed once through Builder.
 */
package errors

import api.UserApiClient.LoginResult

/** Turns a refused sign-up or login into the text shown to the user. */
class ErrorConverter private constructor(private val networkMessage: String) {

    fun message(result: LoginResult): String = when (result) {
        is LoginResult.Error -> result.message
        is LoginResult.InvalidCredentials -> result.message
        is LoginResult.Blocked -> result.message
        is LoginResult.ApprovalRequired -> result.message
        is LoginResult.MinimalVersion -> result.error.error.firstOrNull().orEmpty()
        is LoginResult.OtpRequired -> result.error.authyErrors?.firstOrNull().orEmpty()
        // Only NetworkError uses the builder's text, which stays "No internet connection." unless
        // networkMessage() replaced it.
        LoginResult.NetworkError -> networkMessage
        is LoginResult.Success -> ""
    }

    open class Builder {
        private var networkMessage = "No internet connection."

        fun networkMessage(value: String) = apply { networkMessage = value }

        fun build() = ErrorConverter(networkMessage)
    }
}
