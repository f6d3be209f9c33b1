package com.server.auditor.ssh.client.navigation.ui.compose

/** The keychain list's top bar: the usual bar, or the action mode with the selection's options. */
sealed class TopBarMode {
    class BaseMode : TopBarMode()

    data class ActionMode(val options: List<Any?> = emptyList(), val selectedCount: Int = 0) : TopBarMode()
}
