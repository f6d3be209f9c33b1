package com.server.auditor.ssh.client.widget

import dq.ConflictItem

/** The vault selector sheet (EditorVaultSelectorBottomSheet) as the lists open it, closed once their move or copy went through. */
class VaultSelectorBottomSheet(
    item: ConflictItem? = null,
    showCurrentVault: Boolean = false,
    listener: VaultSelectorListener? = null,
) : EditorVaultSelectorBottomSheet(item, showCurrentVault, listener) {

    fun closeSheet() = onVaultMoveCompleted()
}
