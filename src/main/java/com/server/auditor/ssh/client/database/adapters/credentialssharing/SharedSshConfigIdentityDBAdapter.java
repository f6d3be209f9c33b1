/*
 * Queries the team-vault table that links SSH configs to shared identities, through the generic
 * base adapter. It gives the first matching link for one SSH config id, or every link for an
 * identity id. Both lookups add a single bound id to the base NOT_DELETED condition.
 */
package com.server.auditor.ssh.client.database.adapters.credentialssharing;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;

import java.util.List;

/**
 * The table of links between Ssh configs and identities shared in a team vault.
 */
public class SharedSshConfigIdentityDBAdapter extends DbAdapterAbstract<SharedSshConfigIdentityDBModel> {

    public SharedSshConfigIdentityDBAdapter() {
        super(SharedSshConfigIdentityDBModel.TABLE);
    }

    @Override
    protected SharedSshConfigIdentityDBModel createItem() {
        return new SharedSshConfigIdentityDBModel();
    }

    public SharedSshConfigIdentityDBModel findItemBySharedSshConfigId(Long sshConfigId) {
        // Returns null for a null config id before any query runs, since String.valueOf would
        // otherwise bind the text "null".
        if (sshConfigId == null) {
            return null;
        }
        // queryFirst yields only one row. If several rows match this config id, the others are not
        // returned here.
        return queryFirst(NOT_DELETED + " AND " + SharedSshConfigIdentityDBModel.COLUMN_SSH_CONFIG_ID + " = ?", String.valueOf(sshConfigId));
    }

    /**
     * Returns a list, possibly empty, because many shared configs can point at one identity.
     */
    public List<SharedSshConfigIdentityDBModel> listItemsByIdentityId(long identityId) {
        return query(NOT_DELETED + " AND " + SharedSshConfigIdentityDBModel.COLUMN_IDENTITY_ID + " = ?", String.valueOf(identityId));
    }
}
