package com.server.auditor.ssh.client.widget

import dq.ConflictItem

/**
 * An editor that saves its entity into a vault picked in its vault sheets (VaultSelectorDialog,
 * ComposeTerminalSnippetsDialogKt): a vault picked, save into it (directly, or through the team
 * vault flow when it needs one), and the sheets' progress.
 */
interface VaultSelectionListener {
    fun selectVault(vaultId: Long?)

    fun saveWithVault(vaultItem: ConflictItem)

    fun saveWithVaultFlow(vaultItem: ConflictItem)

    fun hideCircularProgressLayout()

    fun onCreateSnippetPackageStub()
}
