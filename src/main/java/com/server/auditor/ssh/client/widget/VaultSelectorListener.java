package com.server.auditor.ssh.client.widget;

import dq.ConflictItem;

/**
 * Hears the vault selector sheet (EditorVaultSelectorBottomSheet): a vault picked as the target of
 * a move or copy, the sheet closed without a pick, or "Set up team vault" tapped.
 */
public interface VaultSelectorListener {
    void onVaultSelected(ConflictItem conflictItem);

    /** Lists that offer nothing on a cancel (the port-forwarding list) leave it. */
    default void onVaultSelectorCanceled() {
    }

    default void onSetupTeamVaultClick() {
    }
}
