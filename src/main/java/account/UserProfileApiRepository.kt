package account

import com.server.auditor.ssh.client.navigation.InAppMessage
import com.server.auditor.ssh.client.navigation.InAppMessageAttributes
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Fetches the account profile (the account part of the bulk sync) and the account's in-app messages from the API. */
class UserProfileApiRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
    private val json: Json,
) {

    sealed class UserProfileResult {
        data class Success(val response: BulkAccountResponse) : UserProfileResult()
        data class Failure(val exception: Exception) : UserProfileResult()
        data class Outdated(val message: String) : UserProfileResult()
        data object Unauthorized : UserProfileResult()
        data object NetworkError : UserProfileResult()
        data object UnexpectedError : UserProfileResult()
    }

    suspend fun fetchUserProfile(): UserProfileResult {
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return UserProfileResult.Unauthorized
        return try {
            val response = withContext(networkDispatcher) { client.getBulkAccount() }
            val body = response.body()
            when {
                response.isSuccessful && body != null -> UserProfileResult.Success(body)
                response.code() == 401 -> UserProfileResult.Unauthorized
                // 490: the server no longer accepts this app version.
                response.code() == 490 -> UserProfileResult.Outdated(
                    json.decodeFromString<MinimalVersionErrorModel>(response.errorBody()?.string().orEmpty())
                        .error.joinToString("\n")
                )
                else -> UserProfileResult.UnexpectedError
            }
        } catch (e: IOException) {
            UserProfileResult.NetworkError
        } catch (e: Exception) {
            UserProfileResult.Failure(e)
        }
    }

    /** The account's in-app messages: none without an account, null when the server could not be asked. */
    suspend fun fetchInAppMessages(): List<InAppMessage>? {
        val client = restApiClientFactory.createAuthenticatedRestApiClient() ?: return emptyList()
        return try {
            withContext(networkDispatcher) { client.getInAppMessages() }.body()?.map {
                InAppMessage(it.id, it.title, it.message, it.url, it.date, it.icon, it.needED,
                    it.attributes?.let { user -> InAppMessageAttributes(user.id, user.username, user.userFullName) })
            }
        } catch (e: IOException) {
            null
        }
    }

    /** Dismisses the in-app message on the server (it is not sent again). */
    suspend fun dismissInAppMessage(id: Int) {
        val client = restApiClientFactory.createAuthenticatedRestApiClient() ?: return
        try {
            withContext(networkDispatcher) { client.dismissInAppMessage(id) }
        } catch (e: IOException) {
            // Not dismissed on the server: the next reload brings the message back.
        }
    }
}
