/*
 * Serializable holder of a single Long id under JSON key "id".
 */
package com.server.auditor.ssh.client.synchronization.api.models.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoryHostInfo(
    @SerialName("id") val id: Long
)
