/*
 * Asks the server to extend the Pro trial and turns every outcome into an ExtensionResult, so
 * callers never handle exceptions or HTTP codes themselves. extendProTrial sends the authenticated
 * request on the IO executor and returns Success with the new end date when a body arrives.
 * Unsuccessful or bodyless responses go through ApiResponseMapper and then mapErrorToResult, which
 * picks a result from the mapped response type. Thrown IOExceptions and other exceptions become
 * NetworkError and Error.
 */
package app.account2

import app.di.ServiceModule
import com.server.auditor.ssh.client.models.ApiResponse
import com.server.auditor.ssh.client.models.ApiResponseMapper
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ConnectionErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenResponse
import com.server.auditor.ssh.client.models.ServerErrorResponse
import com.server.auditor.ssh.client.models.SuccessResponse
import com.server.auditor.ssh.client.models.UnexpectedResponse
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Requests a Pro trial extension and maps the outcome to [ExtensionResult].
 */
class ProTrialExtensionRepository(
    private val restApiClientFactory: SyncRestApiClientFactory
) {

    /**
     * Failed carries a message from the server, either a decoded error body or a mapped message,
     * while UnknownError is used when no message can be extracted.
     */
    sealed class ExtensionResult {
        data class Success(val validUntil: String) : ExtensionResult()
        data object NotAllowed : ExtensionResult()
        data object NetworkError : ExtensionResult()   // IOException
        data object UnknownError : ExtensionResult()   // unexpected / unmapped response
        data class Error(val exception: Exception) : ExtensionResult()
        data class Failed(val message: String) : ExtensionResult()
    }

    suspend fun extendProTrial(): ExtensionResult {
        // A null client, meaning no authenticated client could be built, ends the call with
        // UnknownError before any request is sent.
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return ExtensionResult.UnknownError

        return try {
            // Only the network call runs in the context from ServiceModule.getIoExecutor();
            // reading the response and mapping happen back in the caller's context.
            val response = withContext(ServiceModule.getIoExecutor()) {
                client.requestProTrialExtension()
            }
            val body = response.body()
            // An HTTP success with a null body is also treated as an error, because Success needs
            // body.validUntil.
            if (!response.isSuccessful || body == null) {
                return mapErrorToResult(ApiResponseMapper.map(response))
            }
            ExtensionResult.Success(validUntil = body.validUntil)
        } catch (e: IOException) {
            ExtensionResult.NetworkError
        } catch (e: Exception) {
            ExtensionResult.Error(e)
        }
    }

    private fun mapErrorToResult(apiResponse: ApiResponse): ExtensionResult {
        return when (apiResponse) {
            is ForbiddenResponse -> ExtensionResult.NotAllowed

            // The raw error body is decoded as CommonApiErrorResponse
            is ServerErrorResponse -> {
                // A missing body is read as empty text. Any decoding failure throws
                // IllegalArgumentException (kotlinx.serialization's SerializationException extends
                // it) and yields null, so the result becomes UnknownError instead of escaping as
                // Error.
                val errorMessage = try {
                    ServiceModule.getVaultJson()
                        .decodeFromString<CommonApiErrorResponse>(
                            apiResponse.responseBody?.string().orEmpty(),
                        ).errorMessage
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (errorMessage != null) ExtensionResult.Failed(errorMessage) else ExtensionResult.UnknownError
            }

            is BadRequestResponse ->
                apiResponse.response?.errorMessage?.let { ExtensionResult.Failed(it) }
                    ?: ExtensionResult.UnknownError

            is SuccessResponse ->
                apiResponse.message?.let { ExtensionResult.Failed(it) } ?: ExtensionResult.UnknownError

            is ConnectionErrorResponse,
            is UnexpectedResponse,
                -> ExtensionResult.UnknownError
        }
    }
}
