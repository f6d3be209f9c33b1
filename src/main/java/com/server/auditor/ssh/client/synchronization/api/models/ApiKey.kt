package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The account's API key as the server hands it out at login or sign-up: the user name (e-mail) and
 * the secret that authenticates every later request.
 */
@Serializable
data class ApiKey(
    @SerialName("username") var username: String,
    @SerialName("key") val key: String,
)
