/*
 * Registers a phone number for two-factor sign-in through the repository and reports the outcome
 * to a callback. registerWithAuthy suspends on the repository call, passes Success straight to
 * onAuthySuccess, and routes every other result through dispatchAuthyState.
 */
package app.auth2

import authy.TwoFactorAuthyRepository
import authy.TwoFactorAuthyRepository.AuthyRegisterResult

class TwoFactorAuthyRegisterPresenter(
    private val twoFactorByAuthyRegisterRepository: TwoFactorAuthyRepository,
    private val callback: AuthyRegisterCallback
) {

    suspend fun registerWithAuthy(countryCode: String, phoneNumber: String) {
        when (val result = twoFactorByAuthyRegisterRepository.register(countryCode, phoneNumber)) {
            is AuthyRegisterResult.Success -> callback.onAuthySuccess(result.message)
            else -> dispatchAuthyState(result)
        }
    }

    private fun dispatchAuthyState(result: AuthyRegisterResult) {
        // Error and Failure both become onAuthyError with their message, and any result type not
        // listed here triggers no callback at all.
        when (result) {
            is AuthyRegisterResult.Error -> callback.onAuthyError(result.message)
            is AuthyRegisterResult.Rejected -> callback.onAuthyRejected()
            is AuthyRegisterResult.TooManyAttempts -> callback.onAuthyTooManyAttempts()
            is AuthyRegisterResult.Failure -> callback.onAuthyError(result.message)
            else -> {}
        }
    }

    interface AuthyRegisterCallback {
        /**
         * Receives the Success result's message under the name qrCodeUrl.
         */
        fun onAuthySuccess(qrCodeUrl: String)
        fun onAuthyError(message: String)
        fun onAuthyRejected()
        fun onAuthyTooManyAttempts()
    }

}
