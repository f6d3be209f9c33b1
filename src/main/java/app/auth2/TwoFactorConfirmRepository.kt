/*
 * Confirms a newly registered two-factor method by posting its code through the authenticated REST
 * client. It turns the HTTP response and I/O failures into a ConfirmResult, so callers branch on
 * Enabled, Error or Unauthorized.
 */
package app.auth2

import com.server.auditor.ssh.client.models.ApiResponseMapper
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.UnauthorizedResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.TwoFactorConfirmRequest
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Sends the code of the two-factor method just registered ("totp" or "authy"); the server then turns 2FA on. */
class TwoFactorConfirmRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class ConfirmResult {
        data object Enabled : ConfirmResult()
        data class Error(val message: String) : ConfirmResult()
        data object Unauthorized : ConfirmResult()
    }

    suspend fun confirm(method: String, code: String): ConfirmResult {
        // With no signed-in client, the method returns Unauthorized before any request is made.
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return ConfirmResult.Unauthorized
        return try {
            // Only the request runs on networkDispatcher. The response is examined back on the
            // caller's context.
            val response = withContext(networkDispatcher) {
                client.confirmTwoFactor(method, TwoFactorConfirmRequest(code))
            }
            if (response.isSuccessful) return ConfirmResult.Enabled
            // A failed response is mapped. A bad request uses the server's errorMessage when
            // present, and otherwise falls back to the HTTP status message, as other error kinds
            // do.
            when (val error = ApiResponseMapper.map(response)) {
                is UnauthorizedResponse -> ConfirmResult.Unauthorized
                is BadRequestResponse -> ConfirmResult.Error(error.response?.errorMessage ?: response.message())
                else -> ConfirmResult.Error(response.message())
            }
        } catch (e: IOException) {
            // Only IOException is caught here. Its text falls back to toString when the message is
            // null.
            ConfirmResult.Error(e.message ?: e.toString())
        }
    }
}
