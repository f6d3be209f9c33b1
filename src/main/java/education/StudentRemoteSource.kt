package education

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.http.POST

/** Asks the server for free Pro for a student, through the GitHub account linked to the signed-in account. */
class StudentRemoteSource(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    interface Service {
        @POST("api/v4/account/education/")
        suspend fun claimEducation(): retrofit2.Response<Unit>
    }

    /** The server's HTTP status, or null when there is no signed-in account to ask for. */
    suspend fun claim(): Int? {
        val service = restApiClientFactory.createAuthenticated(Service::class.java) ?: return null
        return withContext(networkDispatcher) { service.claimEducation().code() }
    }
}
