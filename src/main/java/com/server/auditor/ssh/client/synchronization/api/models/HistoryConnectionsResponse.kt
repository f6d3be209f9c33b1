/*
 * Holds one decoded connection-history payload: host interactions, history connections, ids of
 * deleted history connections and an optional last deleted-item id, each read from the JSON key
 * named in its SerialName.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import com.server.auditor.ssh.client.synchronization.api.models.history.HostInteractionModel
import com.server.auditor.ssh.client.synchronization.api.models.history.ResponseHistoryConnectionModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three lists have no defaults, so kotlinx.serialization fails decoding when any of their keys
 * is missing; deleted_item_last_id may be absent and then stays null.
 */
@Serializable
data class HistoryConnectionsResponse(
    @SerialName("hostinteraction_set")
    val hostInteractions: List<HostInteractionModel>,
    @SerialName("historyconnection_set")
    val historyConnections: List<ResponseHistoryConnectionModel>,
    @SerialName("deleted_historyconnection_set")
    val deleteHistoryConnectionIds: List<Long>,
    @SerialName("deleted_item_last_id")
    val deletedItemLastId: Long? = null
)
