package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One connection of the local history, as it is posted to the server. */
@Serializable
data class PostHistoryConnectionModel(
    @SerialName("local_id") val localId: Long,
    @SerialName("host") val hostId: Long? = null,
    @SerialName("connected_at") val connectedAt: String,
)
