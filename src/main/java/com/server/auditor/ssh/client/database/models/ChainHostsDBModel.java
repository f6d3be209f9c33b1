/*
 * Holds one row of the chain_hosts table: the SSH config a chain belongs to, and the chain itself
 * as one string. The model converts between its two fields and the matching columns through
 * writeColumns and readColumns, using the read helpers of SyncableModel.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The jump hosts of an SSH config, as host ids joined by commas in order.
 * Table chain_hosts.
 */
public class ChainHostsDBModel extends SyncableModel {

    public static final String TABLE = "chain_hosts";
    public static final String COLUMN_SSH_CONFIG_ID = "ssh_config_id";
    /**
     * The column is named "hosts", while the constant and field keep the name chainigHosts.
     */
    public static final String COLUMN_CHAINIG_HOSTS = "hosts";

    private Long sshConfigId;
    /**
     * The chain is kept as one string exactly as stored; nothing in this class splits or checks
     * it.
     */
    private String chainigHosts;

    public ChainHostsDBModel() {
    }

    public ChainHostsDBModel(Long sshConfigId, String chainigHosts) {
        this.sshConfigId = sshConfigId;
        this.chainigHosts = chainigHosts;
    }

    public Long getSshConfigId() {
        return sshConfigId;
    }

    public void setSshConfigId(Long sshConfigId) {
        this.sshConfigId = sshConfigId;
    }

    public String getChainigHosts() {
        return chainigHosts;
    }

    public void setChainigHosts(String chainigHosts) {
        this.chainigHosts = chainigHosts;
    }

    /**
     * Writes only this model's two columns. A null sshConfigId is put as a null column value.
     */
    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_SSH_CONFIG_ID, sshConfigId);
        values.put(COLUMN_CHAINIG_HOSTS, chainigHosts);
    }

    /**
     * Fills the same two fields from the cursor by column name, mirroring writeColumns.
     */
    @Override
    protected void readColumns(Cursor cursor) {
        sshConfigId = getLong(cursor, COLUMN_SSH_CONFIG_ID);
        chainigHosts = getString(cursor, COLUMN_CHAINIG_HOSTS);
    }
}
