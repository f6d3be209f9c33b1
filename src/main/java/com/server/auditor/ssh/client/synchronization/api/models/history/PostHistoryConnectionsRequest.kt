/*
 * Describes the JSON body that posts history connection entries and ids to delete, along with two
 * last-id markers, under the snake_case keys set by SerialName.
 */
package com.server.auditor.ssh.client.synchronization.api.models.history

import com.server.auditor.ssh.client.synchronization.api.models.PostHistoryConnectionModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two last-id fields have no default value, so every caller must pass them explicitly, even
 * when passing null.
 */
@Serializable
data class PostHistoryConnectionsRequest(
    @SerialName("historyconnection_set")
    val historyConnections: List<PostHistoryConnectionModel>,
    @SerialName("delete_historyconnection_set")
    val deleteHistoryConnectionIds: List<Long>,
    @SerialName("history_last_id")
    val historyLastId: Long?,
    @SerialName("deleted_item_last_id")
    val deletedItemLastId: Long?
)
