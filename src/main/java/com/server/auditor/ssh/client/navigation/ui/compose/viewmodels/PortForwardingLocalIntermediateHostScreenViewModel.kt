package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The local rule's intermediate host step: its host list (PortForwardingLocalIntermediateHost)
 * asks the screen to go on to a route. The screen sets the instance it made as the shared one.
 */
class PortForwardingLocalIntermediateHostScreenViewModel : ViewModel() {
    sealed class Event {
        data class Navigate(val route: Any) : Event()
    }

    val fragmentActions = KeychainActionFlow<Event>()
    var inPanel: Boolean = false

    fun navigate(route: Any) {
        fragmentActions.send(Event.Navigate(route))
    }

    companion object {
        private var instance: PortForwardingLocalIntermediateHostScreenViewModel? = null

        fun setInstance(model: PortForwardingLocalIntermediateHostScreenViewModel) {
            instance = model
        }

        fun getInstance(): PortForwardingLocalIntermediateHostScreenViewModel? = instance
    }
}
