package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The remote rule's ports and address step: its form (PortForwardingDataForRemoteRule) hands on the route of the next step.
 * The screen shares the instance it made (bind) and goes on as the form asks.
 */
class PortForwardingPortAndAddressViewModel : ViewModel() {
    sealed class Event {
        data class Completed(val result: Any) : Event()
    }

    val fragmentActions = KeychainActionFlow<Event>()
    var inPanel: Boolean = false

    fun send(result: Any) {
        fragmentActions.send(Event.Completed(result))
    }

    companion object {
        private var instance: PortForwardingPortAndAddressViewModel? = null

        fun bind(model: PortForwardingPortAndAddressViewModel) {
            instance = model
        }

        fun getInstance(): PortForwardingPortAndAddressViewModel? = instance
    }
}
