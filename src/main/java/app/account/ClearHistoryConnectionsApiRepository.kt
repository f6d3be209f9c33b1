/*
 * Sends one authenticated request and folds each outcome (HTTP status, missing login, I/O failure,
 * cancellation) into an ApiResult case, so callers branch on the result for these. The ids the
 * server reports as deleted and its new last id come back in ApiSuccessResult.
 */
package app.account

import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.retrofit.ClearHistoryRequest
import com.server.auditor.ssh.client.synchronization.retrofit.HistoryApiClient
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Clears the connection history on the server. */
class ClearHistoryConnectionsApiRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class ApiResult {
        data class ApiSuccessResult(val deleteHistoryConnectionIds: List<Long>, val deletedItemLastId: Long?) : ApiResult()
        data class ApiNotPermittedResult(val errorMessage: String?) : ApiResult()
        data class ApiThrottledResult(val seconds: Int) : ApiResult()
        data class ApiUnauthenticatedResult(val errorMessage: String?) : ApiResult()
        data class ApiErrorResult(val exception: Exception) : ApiResult()
        data object ApiUnavailableResult : ApiResult()
        data object ApiUnknownResult : ApiResult()
        data object ApiCanceledResult : ApiResult()
    }

    suspend fun clearHistoryConnections(deletedItemLastId: Long?): ApiResult {
        // When createAuthenticated yields no client, no request is made and the result is
        // unauthenticated with no message.
        val client = restApiClientFactory.createAuthenticated(HistoryApiClient::class.java)
            ?: return ApiResult.ApiUnauthenticatedResult(null)
        return try {
            val response = withContext(networkDispatcher) {
                client.clearHistoryConnections(ClearHistoryRequest(deletedItemLastId))
            }
            val body = response.body()
            // Held as a lambda so the error body is read and decoded only in the branches that
            // report a message.
            val message = { errorMessage(response.errorBody()?.string()) }
            when {
                // A 2xx without a body is not success and ends in ApiUnknownResult through the
                // else branch.
                response.isSuccessful && body != null ->
                    ApiResult.ApiSuccessResult(body.deleteHistoryConnectionIds, body.deletedItemLastId)
                response.code() == 401 -> ApiResult.ApiUnauthenticatedResult(message())
                response.code() == 403 -> ApiResult.ApiNotPermittedResult(message())
                // A missing or non-numeric Retry-After header gives 0 seconds; "30" gives 30.
                response.code() == 429 -> ApiResult.ApiThrottledResult(response.headers()["Retry-After"]?.toIntOrNull() ?: 0)
                // Every 5xx status maps to ApiUnavailableResult; codes such as 404 fall to
                // ApiUnknownResult.
                response.code() >= 500 -> ApiResult.ApiUnavailableResult
                else -> ApiResult.ApiUnknownResult
            }
        } catch (e: CancellationException) {
            // Cancellation is returned as ApiCanceledResult instead of being rethrown.
            ApiResult.ApiCanceledResult
        } catch (e: IOException) {
            // Only I/O failures become ApiErrorResult; any other exception propagates to the
            // caller.
            ApiResult.ApiErrorResult(e)
        }
    }

    private fun errorMessage(body: String?): String? = try {
        body?.let { json.decodeFromString<CommonApiErrorResponse>(it).errorMessage }
    } catch (e: IllegalArgumentException) {
        null
    }

    private companion object {
        /**
         * ignoreUnknownKeys lets an error body with extra fields still decode to
         * CommonApiErrorResponse.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
