package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.lifecycle.ViewModel

/**
 * The charset picker of a host or group: where it is shown and the charsets it starts from (the
 * one set, and the one inherited when none is). The picker fragment reads them from the
 * registered instance.
 */
class CharsetManagerScreenViewModel : ViewModel() {

    var inPanel: Boolean = false
    var initialCharset: String? = null
    var defaultCharset: String? = null

    companion object {
        /** The view model of the picker shown last. */
        var instance: CharsetManagerScreenViewModel? = null

        fun register(viewModel: CharsetManagerScreenViewModel) {
            instance = viewModel
        }
    }
}
