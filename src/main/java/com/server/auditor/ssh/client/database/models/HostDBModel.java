/*
 * Holds one saved host row in the hosts table. The fields cover the title, the address, the group
 * link, the ids of its SSH, Telnet and local configs, and a few display and credential settings.
 * writeColumns and readColumns move these ten values to and from the table's columns. A nullable
 * Boolean is stored as 1, 0 or null, and hasLocalConfig derives its answer from whether the local
 * config id is set.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A saved host: title, address, group, and the ids of its SSH, Telnet and local configs.
 * Table hosts.
 */
public class HostDBModel extends SyncableModel {

    public static final String TABLE = "hosts";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_GROUP_ID = "group_id";
    public static final String COLUMN_SSH_CONFIG_ID = "ssh_config_id";
    public static final String COLUMN_TELNET_CONFIG_ID = "telnet_config_id";
    public static final String COLUMN_LOCAL_CONFIG_ID = "local_config_id";
    public static final String COLUMN_BACKSPACE_TYPE = "backspace_type";
    public static final String COLUMN_OS_MODEL_TYPE = "os_model_type";
    public static final String COLUMN_CREDENTIALS_MODE = "credentials_mode";
    public static final String COLUMN_INTERACTION_DATE = "interaction_date";

    private String title;
    private String address;
    /**
     * A null group id is written as a null column value.
     */
    private Long groupId;
    private Long sshConfigId;
    private Long telnetConfigId;
    private Long localConfigId;
    /**
     * A Boolean rather than a boolean, so the value can be unset as well as true or false. The
     * unset state survives a save and a load as a null column.
     */
    private Boolean backspaceType;
    private String osModelType;
    private String credentialsMode;
    /**
     * Kept as the stored string; this class neither parses nor checks its format.
     */
    private String interactionDate;

    public HostDBModel() {
    }

    /**
     * Sets only title and address; every id, backspaceType and the remaining strings stay null.
     */
    public HostDBModel(String title, String address) {
        this.title = title;
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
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

    public Long getLocalConfigId() {
        return localConfigId;
    }

    public void setLocalConfigId(Long localConfigId) {
        this.localConfigId = localConfigId;
    }

    public Boolean getBackspaceType() {
        return backspaceType;
    }

    public void setBackspaceType(Boolean backspaceType) {
        this.backspaceType = backspaceType;
    }

    public String getOsModelType() {
        return osModelType;
    }

    public void setOsModelType(String osModelType) {
        this.osModelType = osModelType;
    }

    public String getCredentialsMode() {
        return credentialsMode;
    }

    public void setCredentialsMode(String credentialsMode) {
        this.credentialsMode = credentialsMode;
    }

    public String getInteractionDate() {
        return interactionDate;
    }

    public void setInteractionDate(String interactionDate) {
        this.interactionDate = interactionDate;
    }

    /** A host with a local config is a local shell, which is never copied or synced. */
    public boolean hasLocalConfig() {
        // The answer depends only on whether the id is set, not on whether a local config row with
        // that id exists.
        return localConfigId != null;
    }

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_TITLE, title);
        values.put(COLUMN_ADDRESS, address);
        values.put(COLUMN_GROUP_ID, groupId);
        values.put(COLUMN_SSH_CONFIG_ID, sshConfigId);
        values.put(COLUMN_TELNET_CONFIG_ID, telnetConfigId);
        values.put(COLUMN_LOCAL_CONFIG_ID, localConfigId);
        // Maps the three-state value to a column: null stays null, true becomes 1, and false
        // becomes 0. Writing 0 for null would lose the unset state.
        values.put(COLUMN_BACKSPACE_TYPE, backspaceType == null ? null : backspaceType ? 1 : 0);
        values.put(COLUMN_OS_MODEL_TYPE, osModelType);
        values.put(COLUMN_CREDENTIALS_MODE, credentialsMode);
        values.put(COLUMN_INTERACTION_DATE, interactionDate);
    }

    /**
     * Reads the ten columns by name, mirroring writeColumns.
     */
    @Override
    protected void readColumns(Cursor cursor) {
        title = getString(cursor, COLUMN_TITLE);
        address = getString(cursor, COLUMN_ADDRESS);
        groupId = getLong(cursor, COLUMN_GROUP_ID);
        sshConfigId = getLong(cursor, COLUMN_SSH_CONFIG_ID);
        telnetConfigId = getLong(cursor, COLUMN_TELNET_CONFIG_ID);
        localConfigId = getLong(cursor, COLUMN_LOCAL_CONFIG_ID);
        // The helper used here keeps a null backspace column as null, so the three states read
        // back as they were written.
        backspaceType = getBooleanOrNull(cursor, COLUMN_BACKSPACE_TYPE);
        osModelType = getString(cursor, COLUMN_OS_MODEL_TYPE);
        credentialsMode = getString(cursor, COLUMN_CREDENTIALS_MODE);
        interactionDate = getString(cursor, COLUMN_INTERACTION_DATE);
    }
}
