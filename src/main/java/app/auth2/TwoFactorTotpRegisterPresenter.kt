/*
 * Starts TOTP two-factor registration through the repository and reports the outcome to a
 * callback. registerWithTotp suspends on the repository call, sends Success to onTotpSuccess, and
 * routes every other result through dispatchTotpState.
 */
package app.auth2

import totp.TwoFactorTotpRepository
import totp.TwoFactorTotpRepository.TotpRegisterResult

class TwoFactorTotpRegisterPresenter(
    private val twoFactorByTOTPRegisterRepository: TwoFactorTotpRepository,
    private val callback: TotpRegisterCallback
) {

    suspend fun registerWithTotp(username: String) {
        // username is not sent to the repository; it is only passed through to onTotpSuccess along
        // with the returned secret, QR code URL and uri.
        when (val result = twoFactorByTOTPRegisterRepository.register()) {
            is TotpRegisterResult.Success -> callback.onTotpSuccess(
                username,
                result.secret,
                result.qrCodeUrl,
                result.uri
            )

            else -> dispatchTotpState(result)
        }
    }

    private fun dispatchTotpState(result: TotpRegisterResult) {
        // Error and Failure both reach onTotpError, and unlisted result types are silently
        // ignored.
        when (result) {
            is TotpRegisterResult.Error -> callback.onTotpError(result.message)
            is TotpRegisterResult.Rejected -> callback.onTotpRejected()
            is TotpRegisterResult.Unauthorized -> callback.onTotpUnauthorized()
            is TotpRegisterResult.Failure -> callback.onTotpError(result.message)
            else -> {}
        }
    }

    interface TotpRegisterCallback {
        fun onTotpSuccess(username: String, secret: String, qrCodeUri: String, azureUri: String?)
        fun onTotpError(message: String)
        fun onTotpRejected()
        fun onTotpUnauthorized()
    }

}
