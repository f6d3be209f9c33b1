package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/** The SFTP screen's top bar: the usual bar with its menu, or the action mode over a file selection. */
sealed class TopBarMode {
    data class BaseMode(val menuItems: List<Any?> = emptyList()) : TopBarMode() {
        val items: List<Any?> get() = menuItems
    }

    data class ActionMode(val menuItems: List<Any?> = emptyList(), val selectedCount: Int = 0) : TopBarMode() {
        val items: List<Any?> get() = menuItems
        val count: Int get() = selectedCount

        /** For the compiled-form callers: mask bits 1 and 2 leave out menuItems and selectedCount. */
        constructor(menuItems: List<Any?>?, selectedCount: Int, mask: Int, marker: Any?) : this(
            if (mask and 1 != 0) emptyList() else menuItems.orEmpty(),
            if (mask and 2 != 0) 0 else selectedCount,
        )
    }
}
