package account

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.GET

/** Reads the signed-in account's free-for-students status: whether GitHub is linked and the student plan confirmed. */
class FreeTrialRemoteSource(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    interface Service {
        @GET("api/v4/account/education/")
        suspend fun getEducationStatus(): Response<EducationStatus>
    }

    @Serializable
    data class EducationStatus(
        @SerialName("github_linked") val githubLinked: Boolean,
        @SerialName("confirmed") val confirmed: Boolean,
    )

    /** The server's answer, or null when there is no signed-in account to ask for. */
    suspend fun fetchStatus(): Response<EducationStatus>? {
        val service = restApiClientFactory.createAuthenticated(Service::class.java) ?: return null
        return withContext(networkDispatcher) { service.getEducationStatus() }
    }
}
