package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/** The destinations of the logs section: the connection history list. */
@Serializable
sealed class LogsNavGraphRoute {

    @Serializable
    data object LogsRoute : LogsNavGraphRoute()
}
