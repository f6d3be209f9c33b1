package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import java.io.Serializable

/**
 * A host picked from the nearby (DNS-SD) search, handed back to the host editor under
 * "selected_nsd_result": its address, and its port for the protocol the service announced.
 */
data class NsdSearchResult(
    val address: String,
    val sshPort: Int? = null,
    val telnetPort: Int? = null,
) : Serializable
