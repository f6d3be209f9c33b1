/*
 * Sends the sign-up security check's token to the server. create builds the JSON body from the
 * e-mail and the token, and createService builds a Retrofit client against the sync API's base URL
 * whose verify posts that body.
 */
package requests

import com.server.auditor.ssh.client.models.account.SecurityToken
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** Builds the request that hands the sign-up security check's token (reCAPTCHA or Play Integrity) to the server. */
class TokenRequestFactory {

    interface Service {
        @POST("api/v4/account/signup/security-check/")
        suspend fun verify(@Body body: TokenRequest): Response<Unit>
    }

    @Serializable
    data class TokenRequest(
        @SerialName("email") val email: String,
        @SerialName("token_type") val tokenType: String,
        @SerialName("token") val token: String,
    )

    /**
     * A PlayIntegrityToken gives token_type "play_integrity"; every other SecurityToken falls to
     * "recaptcha".
     */
    fun create(email: String, token: SecurityToken) = TokenRequest(
        email,
        if (token is SecurityToken.PlayIntegrityToken) "play_integrity" else "recaptcha",
        token.token,
    )

    /**
     * Each call builds a new Retrofit instance. ignoreUnknownKeys lets replies carry fields the
     * models lack, and Response<Unit> leaves the status check to the caller.
     */
    fun createService(): Service = Retrofit.Builder()
        .baseUrl(SyncRestApiClientFactory.baseUrl())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory(MediaType.get("application/json")))
        .build()
        .create(Service::class.java)
}
