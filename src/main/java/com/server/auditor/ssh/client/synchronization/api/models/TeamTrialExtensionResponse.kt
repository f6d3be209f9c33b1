package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to a team trial extension: the new end of the trial and how many times it was extended. */
@Serializable
data class TeamTrialExtensionResponse(
    @SerialName("valid_until") val validUntil: String,
    @SerialName("extension_count") val extensionCount: Int,
)
