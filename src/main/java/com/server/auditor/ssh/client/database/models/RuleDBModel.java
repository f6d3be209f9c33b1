/*
 * Maps one port-forwarding rule between a RuleDBModel object and a row of its table.
 * SyncableModel.toContentValues writes the shared sync columns and then calls writeColumns here
 * for the seven rule columns. readFrom does the same with readColumns, so a cursor passed in must
 * select every one of these columns as well as the common ones.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A port-forwarding rule over the SSH host hostId: type (local, remote, dynamic), bound address,
 * local port, destination host and port, and label.
 * Table port_forwarding_rules.
 */
public class RuleDBModel extends SyncableModel {

    public static final String TABLE = "port_forwarding_rules";
    public static final String COLUMN_HOST_ID = "host_id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_BOUND_ADDRESS = "bound_address";
    public static final String COLUMN_LOCAL_PORT = "local_port";
    public static final String COLUMN_HOST = "host";
    public static final String COLUMN_REMOTE_PORT = "remote_port";
    public static final String COLUMN_LABEL = "label";

    /**
     * Held as a primitive, so a rule built with the no-argument constructor points at host id 0
     * rather than at no host.
     */
    private long hostId;
    private String type;
    private String boundAddress;
    private int localPort;
    private String host;
    private int remotePort;
    private String label;

    public RuleDBModel() {
    }

    /**
     * Leaves the inherited sync fields at their defaults, so a rule built here has server id -1
     * and status STATUS_CHANGED until it is saved or synced.
     */
    public RuleDBModel(long hostId, String type, String boundAddress, int localPort, String host, int remotePort, String label) {
        this.hostId = hostId;
        this.type = type;
        this.boundAddress = boundAddress;
        this.localPort = localPort;
        this.host = host;
        this.remotePort = remotePort;
        this.label = label;
    }

    public long getHostId() {
        return hostId;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBoundAddress() {
        return boundAddress;
    }

    public void setBoundAddress(String boundAddress) {
        this.boundAddress = boundAddress;
    }

    public int getLocalPort() {
        return localPort;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_HOST_ID, hostId);
        values.put(COLUMN_TYPE, type);
        values.put(COLUMN_BOUND_ADDRESS, boundAddress);
        values.put(COLUMN_LOCAL_PORT, localPort);
        values.put(COLUMN_HOST, host);
        values.put(COLUMN_REMOTE_PORT, remotePort);
        values.put(COLUMN_LABEL, label);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        hostId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_HOST_ID));
        type = getString(cursor, COLUMN_TYPE);
        boundAddress = getString(cursor, COLUMN_BOUND_ADDRESS);
        localPort = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_LOCAL_PORT));
        host = getString(cursor, COLUMN_HOST);
        remotePort = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_REMOTE_PORT));
        label = getString(cursor, COLUMN_LABEL);
    }
}
