package account

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.http.POST

/** Asks the server to grant the introductory offer (a free Pro trial) to the signed-in account. */
class OfferEligibilityApi(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    interface Service {
        @POST("api/v4/account/trial/introductory/")
        suspend fun requestIntroductoryOffer(): Response<Unit>
    }

    /** The server's HTTP status, or null when there is no signed-in account to ask for. */
    suspend fun requestOffer(): Int? {
        val service = restApiClientFactory.createAuthenticated(Service::class.java) ?: return null
        return withContext(networkDispatcher) { service.requestIntroductoryOffer().code() }
    }
}
