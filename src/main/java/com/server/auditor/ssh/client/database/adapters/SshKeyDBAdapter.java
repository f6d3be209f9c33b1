package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import java.util.ArrayList;
import java.util.List;

import app.keys.SshKeyItem;

/**
 * The table of keychain keys.
 */
public class SshKeyDBAdapter extends DbAdapterAbstract<SshKeyDBModel> {

    public SshKeyDBAdapter() {
        super(SshKeyDBModel.TABLE);
    }

    @Override
    protected SshKeyDBModel createItem() {
        return new SshKeyDBModel();
    }

    /** The keys not deleted, as the keychain list shows them. */
    public List<SshKeyItem> getStorageKeysItemListView() {
        List<SshKeyItem> items = new ArrayList<>();
        for (SshKeyDBModel key : getItemListWhichNotDeleted()) {
            items.add(new SshKeyItem(key));
        }
        return items;
    }
}
