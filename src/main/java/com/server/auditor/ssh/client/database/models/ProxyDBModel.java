/*
 * Holds one proxies row: the proxy type, host and port, plus an optional identity used to sign in
 * to it. writeColumns and readColumns move the four values to and from the table's columns. The
 * port is read straight from the cursor rather than through a SyncableModel helper.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A proxy: type (http, socks4, socks5), host, port and the identity that signs in to it.
 * Table proxies.
 */
public class ProxyDBModel extends SyncableModel {

    public static final String TABLE = "proxies";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_HOST = "host";
    public static final String COLUMN_PORT = "port";
    public static final String COLUMN_IDENTITY_ID = "identity_id";

    private String type;
    private String host;
    /**
     * A primitive int, so a proxy built without a port holds 0. The value is not range-checked
     * here.
     */
    private int port;
    /**
     * Null when the proxy needs no sign-in.
     */
    private Long identityId;

    public ProxyDBModel() {
    }

    /**
     * Leaves identityId null.
     */
    public ProxyDBModel(String type, String host, int port) {
        this.type = type;
        this.host = host;
        this.port = port;
    }

    public ProxyDBModel(String type, String host, int port, Long identityId) {
        this.type = type;
        this.host = host;
        this.port = port;
        this.identityId = identityId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_TYPE, type);
        values.put(COLUMN_HOST, host);
        // The port is always written, since it cannot be null.
        values.put(COLUMN_PORT, port);
        values.put(COLUMN_IDENTITY_ID, identityId);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        type = getString(cursor, COLUMN_TYPE);
        host = getString(cursor, COLUMN_HOST);
        // getColumnIndexOrThrow raises IllegalArgumentException if the port column is missing from
        // the cursor. The value is read as a plain int, so the field can never be null.
        port = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_PORT));
        identityId = getLong(cursor, COLUMN_IDENTITY_ID);
    }
}
