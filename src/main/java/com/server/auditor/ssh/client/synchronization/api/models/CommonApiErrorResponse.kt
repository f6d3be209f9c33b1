package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The error body most API endpoints send with a 4xx/5xx status. */
@Serializable
data class CommonApiErrorResponse(
    @SerialName("detail") val errorMessage: String? = null,
)
