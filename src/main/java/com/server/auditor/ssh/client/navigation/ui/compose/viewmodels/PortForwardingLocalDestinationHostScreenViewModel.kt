package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The local rule's destination host step: its form (PortForwardingLocalDestinationHost) asks the
 * screen to go on to a route. The screen prepares the instance it made as the shared one.
 */
class PortForwardingLocalDestinationHostScreenViewModel : ViewModel() {
    sealed class ViewModelEvent {
        data class Navigate(val destination: Any) : ViewModelEvent()
    }

    val fragmentActions = KeychainActionFlow<ViewModelEvent>()
    var inPanel: Boolean = false

    fun navigate(destination: Any) {
        fragmentActions.send(ViewModelEvent.Navigate(destination))
    }

    companion object {
        private var instance: PortForwardingLocalDestinationHostScreenViewModel? = null

        fun prepare(model: PortForwardingLocalDestinationHostScreenViewModel) {
            instance = model
        }

        fun getInstance(): PortForwardingLocalDestinationHostScreenViewModel? = instance
    }
}
