/*
 * Declares the Retrofit call that asks the server to clear the connection history, posting
 * ClearHistoryRequest as its body.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import com.server.auditor.ssh.client.synchronization.api.models.history.ClearHistoryConnectionsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The connection-history part of the API that clears the history on the server. */
internal interface HistoryApiClient {
    /**
     * The path is resolved against the client's base address.
     */
    @POST("api/v4/sync/history/clear/")
    suspend fun clearHistoryConnections(@Body body: ClearHistoryRequest): Response<ClearHistoryConnectionsResponse>
}

/**
 * deletedItemLastId has no default, so every caller must pass it, even when it is null.
 */
@Serializable
internal data class ClearHistoryRequest(@SerialName("deleted_item_last_id") val deletedItemLastId: Long?)
