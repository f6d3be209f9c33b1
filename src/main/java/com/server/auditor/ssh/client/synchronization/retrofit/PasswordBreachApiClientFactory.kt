package com.server.auditor.ssh.client.synchronization.retrofit

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Builds the client of the breached-password range service (k-anonymity: only the first five hex
 * digits of the password's SHA-1 are sent). It is served at the API server's address.
 */
class PasswordBreachApiClientFactory {
    fun createPasswordBreachApiClient(): PasswordBreachApiClient = Retrofit.Builder()
        .baseUrl(SyncRestApiClientFactory.baseUrl())
        .build()
        .create(PasswordBreachApiClient::class.java)
}

interface PasswordBreachApiClient {
    /** Lines "SUFFIX:COUNT": the other 35 hex digits of each breached hash with this prefix. */
    @GET("api/v4/password/range/{prefix}")
    suspend fun getRange(@Path("prefix") prefix: String): Response<ResponseBody>
}
