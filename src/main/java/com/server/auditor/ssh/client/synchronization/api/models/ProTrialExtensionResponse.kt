package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to a Pro trial extension: the new end of the trial. */
@Serializable
data class ProTrialExtensionResponse(
    @SerialName("valid_until") val validUntil: String,
)
