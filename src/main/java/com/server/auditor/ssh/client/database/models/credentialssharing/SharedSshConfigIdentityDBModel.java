/*
 * Holds one link row of two ids and copies them to and from the table through writeColumns and
 * readColumns, which use the same two column constants.
 */
package com.server.auditor.ssh.client.database.models.credentialssharing;

import android.content.ContentValues;
import android.database.Cursor;
import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * Links an SSH config to an identity shared in a team vault.
 * Table shared_ssh_config_identities.
 */
public class SharedSshConfigIdentityDBModel extends SyncableModel {

    public static final String TABLE = "shared_ssh_config_identities";
    public static final String COLUMN_SSH_CONFIG_ID = "ssh_config_id";
    public static final String COLUMN_IDENTITY_ID = "identity_id";

    /**
     * Boxed Long lets either id be unset, and a null id is written as SQL NULL rather than 0.
     */
    private Long sshConfigId;
    private Long identityId;

    public SharedSshConfigIdentityDBModel() {
    }

    /**
     * The config id comes first and the identity id second; both are Long, so swapped arguments
     * still compile.
     */
    public SharedSshConfigIdentityDBModel(Long sshConfigId, Long identityId) {
        this.sshConfigId = sshConfigId;
        this.identityId = identityId;
    }

    public Long getSshConfigId() {
        return sshConfigId;
    }

    public void setSshConfigId(Long sshConfigId) {
        this.sshConfigId = sshConfigId;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_SSH_CONFIG_ID, sshConfigId);
        values.put(COLUMN_IDENTITY_ID, identityId);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        sshConfigId = getLong(cursor, COLUMN_SSH_CONFIG_ID);
        identityId = getLong(cursor, COLUMN_IDENTITY_ID);
    }
}
