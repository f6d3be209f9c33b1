/*
 * Holds one host group row. The fields cover its title, the parent group link, the ids of its SSH
 * and Telnet configs, and a credentials mode. writeColumns and readColumns move these five values
 * between the object and the table's columns. One extra in-memory count is never written or read
 * there.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A host group: its title, its parent group and the SSH and Telnet settings its hosts inherit.
 * Table host_groups.
 */
public class GroupDBModel extends SyncableModel {

    public static final String TABLE = "host_groups";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_PARENT_GROUP_ID = "parent_group_id";
    public static final String COLUMN_SSH_CONFIG_ID = "ssh_config_id";
    public static final String COLUMN_TELNET_CONFIG_ID = "telnet_config_id";
    public static final String COLUMN_CREDENTIALS_MODE = "credentials_mode";

    private String title;
    /**
     * A null parent id is stored as a null column value.
     */
    private Long parentGroupId;
    private Long sshConfigId;
    private Long telnetConfigId;
    private String credentialsMode;
    /**
     * This count is not part of writeColumns or readColumns, so it is never stored. It reads 0
     * after loading until a caller sets it. Marking it transient also keeps it out of Java
     * serialization.
     */
    private transient int countAllNestedHosts;

    public GroupDBModel() {
    }

    public GroupDBModel(String title) {
        this.title = title;
    }

    /**
     * Sets only the title and parent; the config ids and credentials mode stay null.
     */
    public GroupDBModel(String title, Long parentGroupId) {
        this.title = title;
        this.parentGroupId = parentGroupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getParentGroupId() {
        return parentGroupId;
    }

    public void setParentGroupId(Long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    public Long getSshConfigId() {
        return sshConfigId;
    }

    public void setSshConfigId(Long sshConfigId) {
        this.sshConfigId = sshConfigId;
    }

    public Long getTelnetConfigId() {
        return telnetConfigId;
    }

    public void setTelnetConfigId(Long telnetConfigId) {
        this.telnetConfigId = telnetConfigId;
    }

    public String getCredentialsMode() {
        return credentialsMode;
    }

    public void setCredentialsMode(String credentialsMode) {
        this.credentialsMode = credentialsMode;
    }

    public int getCountAllNestedHosts() {
        return countAllNestedHosts;
    }

    public void setCountAllNestedHosts(int countAllNestedHosts) {
        this.countAllNestedHosts = countAllNestedHosts;
    }

    /**
     * Each Long id is put as given, so a group without an SSH or Telnet config writes null into
     * that column.
     */
    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_TITLE, title);
        values.put(COLUMN_PARENT_GROUP_ID, parentGroupId);
        values.put(COLUMN_SSH_CONFIG_ID, sshConfigId);
        values.put(COLUMN_TELNET_CONFIG_ID, telnetConfigId);
        values.put(COLUMN_CREDENTIALS_MODE, credentialsMode);
    }

    /**
     * Reads the same five columns by name and leaves countAllNestedHosts untouched.
     */
    @Override
    protected void readColumns(Cursor cursor) {
        title = getString(cursor, COLUMN_TITLE);
        parentGroupId = getLong(cursor, COLUMN_PARENT_GROUP_ID);
        sshConfigId = getLong(cursor, COLUMN_SSH_CONFIG_ID);
        telnetConfigId = getLong(cursor, COLUMN_TELNET_CONFIG_ID);
        credentialsMode = getString(cursor, COLUMN_CREDENTIALS_MODE);
    }
}
