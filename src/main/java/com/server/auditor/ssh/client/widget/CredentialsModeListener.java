package com.server.auditor.ssh.client.widget;

import dq.ConflictItem;

/** Hears the credentials sheet (CredentialsModeBottomSheet): how credentials go along with a move or copy was picked. */
public interface CredentialsModeListener {
    void onVaultTapped(ConflictItem item);
}
