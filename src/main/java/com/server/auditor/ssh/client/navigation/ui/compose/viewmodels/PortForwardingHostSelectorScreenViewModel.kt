package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The wizard's host picker: its list (PortForwardingHostSelector) hands the picked host to the
 * screen, which gives it back to the step that opened the picker. The screen registers the
 * instance it made as the shared one.
 */
class PortForwardingHostSelectorScreenViewModel : ViewModel() {
    sealed class Event {
        data class HostSelected(val hostId: Long) : Event()
    }

    val fragmentActions = KeychainActionFlow<Event>()
    var inPanel: Boolean = false

    fun send(hostId: Long) {
        fragmentActions.send(Event.HostSelected(hostId))
    }

    companion object {
        private var instance: PortForwardingHostSelectorScreenViewModel? = null

        fun register(model: PortForwardingHostSelectorScreenViewModel) {
            instance = model
        }

        fun getInstance(): PortForwardingHostSelectorScreenViewModel? = instance
    }
}
