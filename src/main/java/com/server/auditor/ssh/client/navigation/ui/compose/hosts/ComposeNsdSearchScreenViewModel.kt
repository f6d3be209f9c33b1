package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.lifecycle.ViewModel

/** The nearby host search screen: where it is shown. NsdSearchFragment reads it from [composeViewModel]. */
class ComposeNsdSearchScreenViewModel : ViewModel() {

    var isInPanel: Boolean = false

    companion object {
        /** The view model of the search shown last. */
        var composeViewModel: ComposeNsdSearchScreenViewModel? = null
    }
}
