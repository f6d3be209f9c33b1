/*
 * Requests a new TOTP registration from the API and turns every outcome into one
 * TotpRegisterResult case, so callers only branch on the sealed result. register first needs an
 * authenticated client and returns Unauthorized without a request when it gets none. A successful
 * response with a body yields Success, other responses are sorted by ApiResponseMapper, and an
 * IOException becomes Failure.
 */
package totp

import com.server.auditor.ssh.client.models.ApiResponseMapper
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ForbiddenResponse
import com.server.auditor.ssh.client.models.UnauthorizedResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Asks the API for a new TOTP secret (and its QR code) to turn on two-factor authentication. */
class TwoFactorTotpRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class TotpRegisterResult {
        data class Success(val secret: String, val qrCodeUrl: String, val uri: String?) : TotpRegisterResult()
        data class Error(val message: String) : TotpRegisterResult()
        data object Rejected : TotpRegisterResult()
        data object Unauthorized : TotpRegisterResult()
        data class Failure(val message: String) : TotpRegisterResult()
    }

    suspend fun register(): TotpRegisterResult {
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return TotpRegisterResult.Unauthorized
        return try {
            // Only the HTTP call runs on networkDispatcher; the response mapping below stays on
            // the caller's context.
            val response = withContext(networkDispatcher) { client.registerTotp() }
            val body = response.body()
            // A successful status with a null body is not treated as Success; it falls through to
            // the error mapping.
            if (response.isSuccessful && body != null) {
                return TotpRegisterResult.Success(body.secret, body.qrCodeUrl, body.uri)
            }
            // A BadRequestResponse's own error message wins over the HTTP status text; any
            // response the mapper does not classify becomes Failure.
            when (val error = ApiResponseMapper.map(response)) {
                is UnauthorizedResponse -> TotpRegisterResult.Unauthorized
                is ForbiddenResponse -> TotpRegisterResult.Rejected
                is BadRequestResponse -> TotpRegisterResult.Error(error.response?.errorMessage ?: response.message())
                else -> TotpRegisterResult.Failure(response.message())
            }
        } catch (e: IOException) {
            // Falls back to toString when the exception has no message, so Failure never holds a
            // null text.
            TotpRegisterResult.Failure(e.message ?: e.toString())
        }
    }
}
