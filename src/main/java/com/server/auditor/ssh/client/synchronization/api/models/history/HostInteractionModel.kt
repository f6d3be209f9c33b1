/*
 * Serializable pairing of a host id with its last interaction time, kept as an unparsed string.
 */
package com.server.auditor.ssh.client.synchronization.api.models.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostInteractionModel(
    @SerialName("host") val hostId: Long,
    @SerialName("last_interacted_at") val lastInteractedAt: String
)
