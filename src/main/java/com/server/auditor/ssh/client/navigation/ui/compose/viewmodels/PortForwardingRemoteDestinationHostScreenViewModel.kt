package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The remote rule's destination host step: its form (PortForwardingRemoteDestinationHost) hands on the route of the next step.
 * The screen shares the instance it made (initialize) and goes on as the form asks.
 */
class PortForwardingRemoteDestinationHostScreenViewModel : ViewModel() {
    sealed class Event {
        data class Navigate(val route: Any) : Event()
    }

    val fragmentActions = KeychainActionFlow<Event>()
    var inPanel: Boolean = false

    fun send(route: Any) {
        fragmentActions.send(Event.Navigate(route))
    }

    companion object {
        private var instance: PortForwardingRemoteDestinationHostScreenViewModel? = null

        fun initialize(model: PortForwardingRemoteDestinationHostScreenViewModel) {
            instance = model
        }

        fun getInstance(): PortForwardingRemoteDestinationHostScreenViewModel? = instance
    }
}
