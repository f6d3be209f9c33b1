/*
 * Each public method goes through call, which builds an authenticated Retrofit client, runs one
 * request on networkDispatcher, and reduces the outcome to the response body or null. The Boolean
 * methods report only whether that body came back non-null.
 */
package remote

import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel
import com.server.auditor.ssh.client.synchronization.retrofit.InviteRequest
import com.server.auditor.ssh.client.synchronization.retrofit.NameRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.VaultRestApiClient
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Team vault calls: list the vaults (personal and team) with the user's role, set up a team and
 * its vaults, invite members. Each returns null when not logged in, unreachable or refused.
 */
class VaultApiClient(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    suspend fun getVaults(): List<VaultApiModel>? = call { it.getVaults() }

    suspend fun createTeam(name: String): VaultApiModel? = call { it.createTeam(NameRequest(name)) }

    suspend fun createVault(name: String): VaultApiModel? = call { it.createVault(NameRequest(name)) }

    suspend fun inviteMember(email: String, role: String): Boolean =
        call { it.inviteMember(InviteRequest(email, role)) } != null

    suspend fun acceptInvite(): Boolean = call { it.acceptInvite() } != null

    private suspend fun <T> call(request: suspend (VaultRestApiClient) -> Response<T>): T? {
        // When the factory gives no authenticated client, this returns null before any network
        // request is made.
        val client = restApiClientFactory.createAuthenticated(VaultRestApiClient::class.java) ?: return null
        return try {
            // Only the request itself runs on networkDispatcher; reading the result continues in
            // the caller's context.
            val response = withContext(networkDispatcher) { request(client) }
            // A non-2xx status gives null. A 2xx response without a body also gives null, which
            // inviteMember and acceptInvite report as false.
            if (response.isSuccessful) response.body() else null
        } catch (e: IOException) {
            null
        }
    }
}
