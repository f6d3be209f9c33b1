/*
 * Queries rows that link Telnet configs to identities through the generic base adapter. It returns
 * one link by Telnet config id, or all links for an identity id. Each query combines the base
 * NOT_DELETED condition with a single bound id.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;

import java.util.List;

/**
 * The table of links between Telnet configs and identities.
 */
public class TelnetConfigIdentityDBAdapter extends DbAdapterAbstract<TelnetConfigIdentityDBModel> {

    public TelnetConfigIdentityDBAdapter() {
        super(TelnetConfigIdentityDBModel.TABLE);
    }

    @Override
    protected TelnetConfigIdentityDBModel createItem() {
        return new TelnetConfigIdentityDBModel();
    }

    public TelnetConfigIdentityDBModel findItemByTelnetConfigId(Long telnetConfigId) {
        // A null config id returns null without querying; binding it would pass the text "null" as
        // the id.
        if (telnetConfigId == null) {
            return null;
        }
        return queryFirst(NOT_DELETED + " AND " + TelnetConfigIdentityDBModel.COLUMN_TELNET_CONFIG_ID + " = ?", String.valueOf(telnetConfigId));
    }

    /**
     * The result may be empty when no Telnet config uses the identity.
     */
    public List<TelnetConfigIdentityDBModel> listItemsByIdentityId(long identityId) {
        return query(NOT_DELETED + " AND " + TelnetConfigIdentityDBModel.COLUMN_IDENTITY_ID + " = ?", String.valueOf(identityId));
    }
}
