package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The multi-keys of the keychain: identities that group several keys into one credential, named
 * by the list of their ids that the storage keeps.
 */
public class MultiKeyDBAdapter {

    private final IdentityDBAdapter identityAdapter = new IdentityDBAdapter();

    /** The multi-keys whose identity ids are in ids (comma-separated), skipping missing ones. */
    public List<SshMultiKeyItem> getItemsForBaseAdapter(String ids) {
        List<SshMultiKeyItem> items = new ArrayList<>();
        for (String id : ids.split(",")) {
            String trimmed = id.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            IdentityDBModel identity = identityAdapter.getItemByLocalId(Long.parseLong(trimmed));
            if (identity != null && identity.getStatus() != IdentityDBModel.STATUS_DELETED) {
                items.add(new SshMultiKeyItem(identity.getIdInDatabase(), identity.getTitle(),
                        identity.getUsername(), "multikey", identity.getEncryptedWith()));
            }
        }
        return items;
    }
}
