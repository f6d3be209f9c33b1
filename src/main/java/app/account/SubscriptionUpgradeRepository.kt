/*
 * Sends a subscription upgrade request, carrying a product id and a purchase token, to the
 * authenticated API and reduces the outcome to a sealed Result. The call runs on the injected
 * network dispatcher. A missing client, the HTTP status and any thrown exception each map to their
 * own case.
 */
package app.account

import com.server.auditor.ssh.client.synchronization.retrofit.SubscriptionUpgradeRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

class SubscriptionUpgradeRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    sealed class Result {
        data object Success : Result()
        data object NetworkError : Result()
        data object UnknownError : Result()
        data object RestrictedError : Result()
        data class Error(val exception: Exception) : Result()
    }

    /**
     * A missing client gives UnknownError, a 2xx status gives Success, and an IOException gives
     * NetworkError. Any other exception is wrapped in Error; IOException is caught first because
     * it is a subclass of Exception.
     */
    suspend fun requestUpgrade(productId: String, purchaseToken: String): Result {
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return Result.UnknownError
        return try {
            val response = withContext(networkDispatcher) {
                client.requestSubscriptionUpgrade(SubscriptionUpgradeRequest(productId, purchaseToken))
            }
            when {
                response.isSuccessful -> Result.Success
                else -> toResult(response)
            }
        } catch (e: IOException) {
            Result.NetworkError
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * This is reached only for unsuccessful responses; for example, 403 gives RestrictedError and
     * 500 gives UnknownError.
     */
    private fun toResult(response: Response<*>): Result {
        return when (response.code()) {
            HttpURLConnection.HTTP_FORBIDDEN -> {
                Result.RestrictedError
            }
            else -> Result.UnknownError
        }
    }
}
