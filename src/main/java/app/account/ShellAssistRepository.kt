/*
 * Requests a shell command generated from a prompt and reduces every outcome to either a result
 * string or a failure message. generateCommand builds an authenticated client, runs the request on
 * the injected network dispatcher, and classifies the HTTP result. Responses that are not usable
 * successes go through toApiResponse to parseFailure, which decodes a server message for the
 * status types that carry one. Exceptions thrown inside the request path become the generic error.
 */
package app.account

import com.server.auditor.ssh.client.models.ApiResponse
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ForbiddenResponse
import com.server.auditor.ssh.client.models.NotFoundResponse
import com.server.auditor.ssh.client.models.ServerErrorResponse
import com.server.auditor.ssh.client.models.SuccessResponse
import com.server.auditor.ssh.client.models.UnauthorizedResponse
import com.server.auditor.ssh.client.models.toApiResponse
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistBadResponse
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistMeta
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import app.di.ServiceModule
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShellAssistRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    /**
     * Callers branch on these two cases; Failed carries the text to show, taken either from the
     * server or from GENERIC_ERROR.
     */
    sealed class Result {
        data class Success(val response: String) : Result()
        data class Failed(val error: String) : Result()
    }

    suspend fun generateCommand(prompt: String, os: String, shell: String, version: String): Result {
        // A null client ends the call with the generic error before any request is sent.
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return Result.Failed(GENERIC_ERROR)
        return try {
            val response = withContext(networkDispatcher) {
                restApiClient.requestTerminalShellAssist(
                    TerminalShellAssistRequest(
                        prompt,
                        TerminalShellAssistMeta(
                            os,
                            shell,
                            version,
                        )
                    )
                )
            }
            val body = response.body()

            when {
                // Checked first because 204 also counts as isSuccessful; without this check a
                // bodyless 204 would go to toApiResponse instead of failing directly.
                response.code() == 204 -> Result.Failed(GENERIC_ERROR)

                response.isSuccessful && body != null -> Result.Success(body.result)

                else -> parseFailure(toApiResponse(response))
            }
        } catch (e: IOException) {
            // Errors thrown inside parseFailure, such as a failed read of the error body, also
            // land in these catches, so every one of these paths returns the generic error.
            Result.Failed(GENERIC_ERROR)
        } catch (e: Exception) {
            Result.Failed(GENERIC_ERROR)
        }
    }

    private fun parseFailure(apiResponse: ApiResponse): Result = when (apiResponse) {
        is BadRequestResponse -> {
            val detail = try {
                val json = ServiceModule.getVaultJson()
                // A missing body becomes an empty string, which fails to decode and falls back to
                // the generic error; kotlinx decoding errors are IllegalArgumentException
                // subtypes, so the catch above handles them.
                val bodyString = apiResponse.errorBody?.string() ?: ""
                json.decodeFromString<TerminalShellAssistBadResponse>(bodyString)
            } catch (e: IllegalArgumentException) { null }

            // Only the first prompt error is reported; a null or empty list gives the generic
            // error.
            detail?.promptErrors?.firstOrNull()
                ?.let { Result.Failed(it) }
                ?: Result.Failed(GENERIC_ERROR)
        }

        is NotFoundResponse, is ServerErrorResponse ->
            Result.Failed(GENERIC_ERROR)

        is UnauthorizedResponse, is ForbiddenResponse -> {
            val detail = try {
                val json = ServiceModule.getVaultJson()
                val bodyString = apiResponse.errorBody?.string() ?: ""
                json.decodeFromString<CommonApiErrorResponse>(bodyString)
            } catch (e: IllegalArgumentException) { null }

            detail?.errorMessage
                ?.let { Result.Failed(it) }
                ?: Result.Failed(GENERIC_ERROR)
        }

        is SuccessResponse -> {
            // Reached when toApiResponse classes a response as a success even though it failed the
            // checks above; its message, if present, is still reported as a failure.
            apiResponse.message
                ?.let { Result.Failed(it) }
                ?: Result.Failed(GENERIC_ERROR)
        }
    }

    companion object {
        private const val GENERIC_ERROR = "AI could not generate a command."
    }
}
