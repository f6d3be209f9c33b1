/*
 * Looks up rows that link SSH configs to identities through the generic base adapter. It finds one
 * link by config id and lists links by identity id. Both lookups combine the base NOT_DELETED
 * condition with one bound id parameter.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;

import java.util.List;

/**
 * The table of links between SSH configs and identities.
 */
public class SshConfigIdentityDBAdapter extends DbAdapterAbstract<SshConfigIdentityDBModel> {

    public SshConfigIdentityDBAdapter() {
        super(SshConfigIdentityDBModel.TABLE);
    }

    @Override
    protected SshConfigIdentityDBModel createItem() {
        return new SshConfigIdentityDBModel();
    }

    public SshConfigIdentityDBModel findItemBySshConfigId(Long sshConfigId) {
        // A host or group without an SSH config passes null here. That case returns null before
        // any query, so String.valueOf never turns it into the text "null".
        if (sshConfigId == null) {
            return null;
        }
        return queryFirst(NOT_DELETED + " AND " + SshConfigIdentityDBModel.COLUMN_SSH_CONFIG_ID + " = ?", String.valueOf(sshConfigId));
    }

    /**
     * One identity can be shared by many configs, so this returns a list, possibly empty.
     */
    public List<SshConfigIdentityDBModel> listItemsByIdentityId(long identityId) {
        return query(NOT_DELETED + " AND " + SshConfigIdentityDBModel.COLUMN_IDENTITY_ID + " = ?", String.valueOf(identityId));
    }
}
