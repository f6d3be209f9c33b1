package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/** The destinations of the known hosts section: the list and one known host's key. */
@Serializable
sealed class KnownHostsNavGraphRoute {

    @Serializable
    data object KnownHostsRoute : KnownHostsNavGraphRoute()

    @Serializable
    data class ViewKnownHostRoute(val knownHostId: Long) : KnownHostsNavGraphRoute()
}
