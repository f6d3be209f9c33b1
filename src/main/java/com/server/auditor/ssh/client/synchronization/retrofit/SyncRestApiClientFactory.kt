package com.server.auditor.ssh.client.synchronization.retrofit

import apikey.ApiKeyRepository
import com.server.auditor.ssh.client.synchronization.api.adapters.UnauthorizedApiResponseEvent
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds Retrofit clients of the app's API. The server address is the system property
 * "app.api.url" (default: the loopback API server of stubs/api-server). Authenticated clients send
 * the key that ApiKeyRepository last saved or loaded.
 */
class SyncRestApiClientFactory @JvmOverloads constructor(
    private val json: Json,
    private val apiKeyProvider: () -> ApiKey? = { ApiKeyRepository.current },
) {

    /** A client without credentials, for sign-up, login and the other account-less calls. */
    fun createRestApiClient(): SyncRestApiClient = create(SyncRestApiClient::class.java, null)

    /** A client that sends the stored API key, or null when no one is logged in. */
    fun createAuthenticatedRestApiClient(): SyncRestApiClient? =
        createAuthenticated(SyncRestApiClient::class.java)

    /** A client of another API interface without credentials. */
    internal fun <T> createService(service: Class<T>): T = create(service, null)

    internal fun <T> createAuthenticated(service: Class<T>): T? =
        apiKeyProvider()?.let { create(service, it) }

    private fun <T> create(service: Class<T>, apiKey: ApiKey?): T {
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder().apply {
                if (apiKey != null) header("Authorization", "ApiKey ${apiKey.username}:${apiKey.key}")
            }.build()
            chain.proceed(request).also {
                // A rejected key sends the user to the master password / re-login prompt.
                if (it.code() == 401 && apiKey != null) EventBus.getDefault().post(UnauthorizedApiResponseEvent())
            }
        }.build()
        return Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(http)
            .addConverterFactory(json.asConverterFactory(MediaType.get("application/json")))
            .build()
            .create(service)
    }

    companion object {
        @JvmStatic
        fun baseUrl(): String = System.getProperty("app.api.url", "http://127.0.0.1:8765/")
    }
}
