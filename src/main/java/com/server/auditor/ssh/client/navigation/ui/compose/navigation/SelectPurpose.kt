package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/** Which settings of the host or group a picker fills in: the SSH or Telnet part, an identity or a proxy. */
@Serializable
enum class SelectPurpose {
    SSH,
    TELNET,
    IDENTITY,
    PROXY,
}
