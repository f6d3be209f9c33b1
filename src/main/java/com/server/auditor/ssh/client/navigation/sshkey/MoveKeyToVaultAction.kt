/*
 * Builds a "Move" conflict item for the key and shows it in a vault selector bottom sheet that
 * reports back to the screen.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import com.server.auditor.ssh.client.widget.ComposeTerminalSnippetsDialog
import conflicts.ConflictItemCreator

fun MoveKeyToVaultAction(keyId: Long?, isShared: Boolean, screen: SshKeyEditorScreen) {
    val item = ConflictItemCreator.create(keyId, "Move")
    item.flag = isShared
    // The key id is written into time as well as being passed to create.
    item.time = keyId
    screen.setVaultSelectorDialog(ComposeTerminalSnippetsDialog(item, listener = screen))
    screen.vaultSelectorBottomSheet?.show(
        screen.requireActivity().supportFragmentManager,
        "EditorVaultSelectorBottomSheetDialogTag"
    )
}
