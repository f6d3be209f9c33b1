package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;

/**
 * The table of identities.
 */
public class IdentityDBAdapter extends DbAdapterAbstract<IdentityDBModel> {

    public IdentityDBAdapter() {
        super(IdentityDBModel.TABLE);
    }

    @Override
    protected IdentityDBModel createItem() {
        return new IdentityDBModel();
    }

    /** How many identities the user sees in the keychain. */
    public int getVisibleItemsCountWhichNotDeleted() {
        return (int) count(NOT_DELETED + " AND " + IdentityDBModel.COLUMN_VISIBLE + " = 1");
    }
}
