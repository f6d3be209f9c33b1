/*
 * Serializable reply listing the deleted history connection ids, plus an optional last id.
 */
package com.server.auditor.ssh.client.synchronization.api.models.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * deletedItemLastId falls back to null when the JSON lacks its key.
 */
@Serializable
internal data class ClearHistoryConnectionsResponse(
    @SerialName("deleted_historyconnection_set")
    val deleteHistoryConnectionIds: List<Long>,
    @SerialName("deleted_item_last_id")
    val deletedItemLastId: Long? = null
)
