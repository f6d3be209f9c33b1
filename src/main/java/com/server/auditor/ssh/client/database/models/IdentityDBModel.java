/*
 * Holds one identity row. The fields are a user name, a password, a title, an SSH key id, a
 * biometric key id and a visibility flag. writeColumns and readColumns move these six values to
 * and from the identities columns, with visible stored as 1 or 0. convertToIdentity passes the
 * whole model to the Identity constructor.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import com.server.auditor.ssh.client.models.Identity;

/**
 * A reusable identity: user name, password, title, and the key it signs in with.
 * Table identities.
 */
public class IdentityDBModel extends SyncableModel {

    public static final String TABLE = "identities";
    public static final String COLUMN_USERNAME = "username";
    public static final String COLUMN_PASSWORD = "password";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_SSH_KEY_ID = "ssh_key_id";
    public static final String COLUMN_BIOMETRIC_KEY_ID = "biometric_key_id";
    public static final String COLUMN_VISIBLE = "visible";

    private String username;
    /**
     * Stored and returned exactly as given; this class applies no transformation to it.
     */
    private String password;
    private String title;
    private Long sshKeyId;
    private Long biometricKeyId;
    /**
     * A primitive boolean, so it always has a value; a new model without it set is false.
     */
    private boolean visible;

    public IdentityDBModel() {
    }

    /**
     * Leaves both key ids null, for an identity without a key.
     */
    public IdentityDBModel(String username, String password, String title, boolean visible) {
        this.username = username;
        this.password = password;
        this.title = title;
        this.visible = visible;
    }

    /**
     * Sets every field, including either key id, which may be null.
     */
    public IdentityDBModel(String username, String password, String title, Long sshKeyId, Long biometricKeyId, boolean visible) {
        this.username = username;
        this.password = password;
        this.title = title;
        this.sshKeyId = sshKeyId;
        this.biometricKeyId = biometricKeyId;
        this.visible = visible;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getSshKeyId() {
        return sshKeyId;
    }

    public void setSshKeyId(Long sshKeyId) {
        this.sshKeyId = sshKeyId;
    }

    public Long getBiometricKeyId() {
        return biometricKeyId;
    }

    public void setBiometricKeyId(Long biometricKeyId) {
        this.biometricKeyId = biometricKeyId;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The identity as the connection code uses it, with its key loaded when it has one. */
    public Identity convertToIdentity() {
        return new Identity(this);
    }

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_USERNAME, username);
        values.put(COLUMN_PASSWORD, password);
        values.put(COLUMN_TITLE, title);
        values.put(COLUMN_SSH_KEY_ID, sshKeyId);
        values.put(COLUMN_BIOMETRIC_KEY_ID, biometricKeyId);
        // Stores the flag as an integer: true becomes 1 and false becomes 0.
        values.put(COLUMN_VISIBLE, visible ? 1 : 0);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        username = getString(cursor, COLUMN_USERNAME);
        password = getString(cursor, COLUMN_PASSWORD);
        title = getString(cursor, COLUMN_TITLE);
        sshKeyId = getLong(cursor, COLUMN_SSH_KEY_ID);
        biometricKeyId = getLong(cursor, COLUMN_BIOMETRIC_KEY_ID);
        // The 1 or 0 written above comes back as true or false.
        visible = getBoolean(cursor, COLUMN_VISIBLE);
    }
}
