/*
 * Holds one known_hosts row: a host name paired with its public key string. writeColumns and
 * readColumns move the two values between the object and the table's columns.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A known host key: the host name and its public key.
 * Table known_hosts.
 */
public class KnownHostsDBModel extends SyncableModel {

    public static final String TABLE = "known_hosts";
    public static final String COLUMN_HOSTNAME = "hostname";
    public static final String COLUMN_PUBLIC_KEY = "public_key";

    private String hostname;
    /**
     * Kept as the stored string; this class does not parse or verify the key.
     */
    private String publicKey;

    public KnownHostsDBModel() {
    }

    /**
     * Sets both columns at once, for a key being recorded for a host.
     */
    public KnownHostsDBModel(String hostname, String publicKey) {
        this.hostname = hostname;
        this.publicKey = publicKey;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * A null field is written as a null column value.
     */
    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_HOSTNAME, hostname);
        values.put(COLUMN_PUBLIC_KEY, publicKey);
    }

    /**
     * Reads the two columns by name, mirroring writeColumns.
     */
    @Override
    protected void readColumns(Cursor cursor) {
        hostname = getString(cursor, COLUMN_HOSTNAME);
        publicKey = getString(cursor, COLUMN_PUBLIC_KEY);
    }
}
