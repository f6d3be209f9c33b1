/*
 * Maps a link between a Telnet config id and an identity id to and from a row, adding its two
 * columns after the common sync columns that SyncableModel writes and reads first.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Links a Telnet config to an identity shared in a team vault.
 * Table shared_telnet_config_identities.
 */
public class SharedTelnetConfigIdentityDBModel extends SyncableModel {

    public static final String TABLE = "shared_telnet_config_identities";
    public static final String COLUMN_TELNET_CONFIG_ID = "telnet_config_id";
    public static final String COLUMN_IDENTITY_ID = "identity_id";

    /**
     * Both ids are boxed Longs, so either side of the link can be null; a null is written as SQL
     * NULL and getLong reads NULL back as null, so the round trip keeps it unset rather than
     * turning it into 0.
     */
    private Long telnetConfigId;
    private Long identityId;

    public SharedTelnetConfigIdentityDBModel() {
    }

    public SharedTelnetConfigIdentityDBModel(Long telnetConfigId, Long identityId) {
        this.telnetConfigId = telnetConfigId;
        this.identityId = identityId;
    }

    public Long getTelnetConfigId() {
        return telnetConfigId;
    }

    public void setTelnetConfigId(Long telnetConfigId) {
        this.telnetConfigId = telnetConfigId;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_TELNET_CONFIG_ID, telnetConfigId);
        values.put(COLUMN_IDENTITY_ID, identityId);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        telnetConfigId = getLong(cursor, COLUMN_TELNET_CONFIG_ID);
        identityId = getLong(cursor, COLUMN_IDENTITY_ID);
    }
}
