/*
 * Registers a phone number for Authy two-factor authentication and folds the outcome into an
 * AuthyRegisterResult. register gets an authenticated client, runs the request on the network
 * dispatcher, then checks success, HTTP 429, the mapped error body and I/O failure, in that order.
 */
package authy

import com.server.auditor.ssh.client.models.ApiResponseMapper
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ForbiddenResponse
import com.server.auditor.ssh.client.synchronization.retrofit.AuthyRegisterRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Registers the user's phone for Authy two-factor authentication through the API. */
class TwoFactorAuthyRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class AuthyRegisterResult {
        data class Success(val message: String) : AuthyRegisterResult()
        data class Error(val message: String) : AuthyRegisterResult()
        data object Rejected : AuthyRegisterResult()
        data object TooManyAttempts : AuthyRegisterResult()
        data class Failure(val message: String) : AuthyRegisterResult()
    }

    suspend fun register(countryCode: String, phoneNumber: String): AuthyRegisterResult {
        // A null client yields Rejected before any request is sent.
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return AuthyRegisterResult.Rejected
        return try {
            val response = withContext(networkDispatcher) {
                client.registerAuthy(AuthyRegisterRequest(countryCode, phoneNumber))
            }
            val body = response.body()
            // A successful status with a null body falls through to the checks below instead of
            // counting as success.
            if (response.isSuccessful && body != null) return AuthyRegisterResult.Success(body.message)
            // 429 is checked before the error mapper, so rate limiting gives TooManyAttempts
            // whatever the body holds.
            if (response.code() == 429) return AuthyRegisterResult.TooManyAttempts
            when (val error = ApiResponseMapper.map(response)) {
                is ForbiddenResponse -> AuthyRegisterResult.Rejected
                is BadRequestResponse -> AuthyRegisterResult.Error(error.response?.errorMessage ?: response.message())
                else -> AuthyRegisterResult.Failure(response.message())
            }
        } catch (e: IOException) {
            // Only IOException is caught; its message, or its toString when the message is null,
            // becomes the Failure text, and other exceptions reach the caller.
            AuthyRegisterResult.Failure(e.message ?: e.toString())
        }
    }
}
