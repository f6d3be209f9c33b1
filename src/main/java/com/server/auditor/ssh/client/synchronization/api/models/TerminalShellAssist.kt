package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body of the shell-assist endpoint: a natural-language prompt and the terminal it is for. */
@Serializable
data class TerminalShellAssistRequest(
    @SerialName("prompt") val prompt: String,
    @SerialName("meta") val meta: TerminalShellAssistMeta,
)

/** The operating system, shell and shell version the generated command must suit. */
@Serializable
data class TerminalShellAssistMeta(
    @SerialName("os") val os: String,
    @SerialName("shell") val shell: String,
    @SerialName("version") val version: String,
)

/** The generated command. */
@Serializable
data class TerminalShellAssistResponse(
    @SerialName("result") val result: String,
)

/** The 400 body of the shell-assist endpoint: what is wrong with the prompt. */
@Serializable
data class TerminalShellAssistBadResponse(
    @SerialName("prompt") val promptErrors: List<String>? = null,
)
