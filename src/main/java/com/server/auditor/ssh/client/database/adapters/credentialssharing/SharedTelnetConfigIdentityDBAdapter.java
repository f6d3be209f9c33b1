/*
 * Queries the team-vault table that links Telnet configs to shared identities, through the generic
 * base adapter. One lookup returns the first link for a Telnet config id, and the other lists all
 * links for an identity id. Each puts one bound id after the base NOT_DELETED condition.
 */
package com.server.auditor.ssh.client.database.adapters.credentialssharing;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;

import java.util.List;

/**
 * The table of links between Telnet configs and identities shared in a team vault.
 */
public class SharedTelnetConfigIdentityDBAdapter extends DbAdapterAbstract<SharedTelnetConfigIdentityDBModel> {

    public SharedTelnetConfigIdentityDBAdapter() {
        super(SharedTelnetConfigIdentityDBModel.TABLE);
    }

    @Override
    protected SharedTelnetConfigIdentityDBModel createItem() {
        return new SharedTelnetConfigIdentityDBModel();
    }

    public SharedTelnetConfigIdentityDBModel findItemBySharedTelnetConfigId(Long telnetConfigId) {
        // A null config id returns null without touching the database; binding it would send the
        // text "null".
        if (telnetConfigId == null) {
            return null;
        }
        // Only the first matching row is returned, even if several match the config id.
        return queryFirst(NOT_DELETED + " AND " + SharedTelnetConfigIdentityDBModel.COLUMN_TELNET_CONFIG_ID + " = ?", String.valueOf(telnetConfigId));
    }

    /**
     * The list can be empty when no shared Telnet config uses the identity.
     */
    public List<SharedTelnetConfigIdentityDBModel> listItemsByIdentityId(long identityId) {
        return query(NOT_DELETED + " AND " + SharedTelnetConfigIdentityDBModel.COLUMN_IDENTITY_ID + " = ?", String.valueOf(identityId));
    }
}
