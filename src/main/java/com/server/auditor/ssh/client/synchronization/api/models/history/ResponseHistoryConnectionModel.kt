package com.server.auditor.ssh.client.synchronization.api.models.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One connection of the history as the server stores it. */
@Serializable
data class ResponseHistoryConnectionModel(
    @SerialName("id") val id: Long,
    @SerialName("local_id") val localId: Long? = null,
    @SerialName("host") val hostId: Long? = null,
    @SerialName("connected_at") val connectedAt: String,
)
