/*
 * Maps a certificate's text material and the id of its key to and from a row, after the common
 * sync columns that SyncableModel handles.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * An OpenSSH certificate attached to a key.
 * Table ssh_certificates.
 */
public class SshCertificateDBModel extends SyncableModel {

    public static final String TABLE = "ssh_certificates";
    public static final String COLUMN_MATERIAL = "material";
    public static final String COLUMN_KEY_ID = "ssh_key_id";

    private String material;
    /**
     * Boxed, so a certificate with no key id is stored as SQL NULL and read back as null rather
     * than 0.
     */
    private Long keyId;

    public SshCertificateDBModel() {
    }

    public SshCertificateDBModel(String material, Long keyId) {
        this.material = material;
        this.keyId = keyId;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_MATERIAL, material);
        values.put(COLUMN_KEY_ID, keyId);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        // Both columns go through the null-aware helpers, so NULL in either comes back as null.
        material = getString(cursor, COLUMN_MATERIAL);
        keyId = getLong(cursor, COLUMN_KEY_ID);
    }
}
