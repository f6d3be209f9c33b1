package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Login answer that asks for (or rejects) the second factor: the messages about the one-time code. */
@Serializable
data class AuthyTokenErrorModel(
    @SerialName("otp_token") val authyErrors: List<String>? = null,
)

/** Login answer for an app version older than the server accepts. */
@Serializable
data class MinimalVersionErrorModel(
    @SerialName("error") val error: List<String> = emptyList(),
)
