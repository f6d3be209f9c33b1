package repositories

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.GET

/** Asks the API which security check a new e-mail account must pass before it is made. */
class SyncEmailRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    interface Service {
        @GET("api/v4/account/signup/security-check/")
        suspend fun getSecurityCheck(): Response<SecurityCheck>
    }

    @Serializable
    data class SecurityCheck(@SerialName("site_key") val siteKey: String)

    /** Throws IOException when the server cannot be reached. */
    suspend fun getSecurityCheck(): Response<SecurityCheck> = withContext(networkDispatcher) {
        restApiClientFactory.createService(Service::class.java).getSecurityCheck()
    }
}
