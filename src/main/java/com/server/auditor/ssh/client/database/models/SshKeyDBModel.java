/*
 * Maps a keychain entry to and from a row: label, passphrase, private and public key text, key
 * type, a creation time kept in created_at, and a biometric alias. SyncableModel writes and reads
 * the common sync columns first and then calls writeColumns and readColumns here. Every one of
 * these seven columns is a nullable string.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A key of the keychain: label, passphrase, private and public key, type, and the alias of
 * a key kept in the Android Keystore.
 * Table ssh_keys.
 */
public class SshKeyDBModel extends SyncableModel {

    public static final String TABLE = "ssh_keys";
    public static final String COLUMN_LABEL = "label";
    public static final String COLUMN_PASSPHRASE = "passphrase";
    public static final String COLUMN_PRIVATE_KEY = "private_key";
    public static final String COLUMN_PUBLIC_KEY = "public_key";
    public static final String COLUMN_KEY_TYPE = "key_type";
    public static final String COLUMN_DATETIME = "created_at";
    public static final String COLUMN_BIOMETRIC_ALIAS = "biometric_alias";

    private String label;
    private String passphrase;
    private String privateKey;
    private String publicKey;
    private String keyType;
    /**
     * Kept under the column name created_at; the model stores whatever string it is given and does
     * not parse or check it.
     */
    private String datetime;
    private String biometricAlias;

    public SshKeyDBModel() {
    }

    /**
     * Leaves keyType, datetime and biometricAlias null; neither constructor sets biometricAlias,
     * so it is only stored if setBiometricAlias is called before toContentValues.
     */
    public SshKeyDBModel(String label, String passphrase, String privateKey, String publicKey) {
        this.label = label;
        this.passphrase = passphrase;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public SshKeyDBModel(String label, String passphrase, String privateKey, String publicKey, String keyType, String datetime) {
        this.label = label;
        this.passphrase = passphrase;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.keyType = keyType;
        this.datetime = datetime;
    }

    public String getLabel() {
        return label;
    }

    /** The key as the editors show a picked key (the identity editor's key field): its label. */
    @Override
    public String toString() {
        // Returns null when no label is set, so a caller that prints or compares the result must
        // allow for that.
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /** The same as setDatetime, under the name the biometric key editor calls. */
    public void setDateTime(String datetime) {
        // Delegates so that both spellings change the one field.
        setDatetime(datetime);
    }

    public String getBiometricAlias() {
        return biometricAlias;
    }

    public void setBiometricAlias(String biometricAlias) {
        this.biometricAlias = biometricAlias;
    }

    /**
     * Every field goes in as a String with no change made here, so a null one becomes SQL NULL.
     */
    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_LABEL, label);
        values.put(COLUMN_PASSPHRASE, passphrase);
        values.put(COLUMN_PRIVATE_KEY, privateKey);
        values.put(COLUMN_PUBLIC_KEY, publicKey);
        values.put(COLUMN_KEY_TYPE, keyType);
        values.put(COLUMN_DATETIME, datetime);
        values.put(COLUMN_BIOMETRIC_ALIAS, biometricAlias);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        // getString turns each NULL back into null, so a row written with unset fields reads back
        // with the same fields unset.
        label = getString(cursor, COLUMN_LABEL);
        passphrase = getString(cursor, COLUMN_PASSPHRASE);
        privateKey = getString(cursor, COLUMN_PRIVATE_KEY);
        publicKey = getString(cursor, COLUMN_PUBLIC_KEY);
        keyType = getString(cursor, COLUMN_KEY_TYPE);
        datetime = getString(cursor, COLUMN_DATETIME);
        biometricAlias = getString(cursor, COLUMN_BIOMETRIC_ALIAS);
    }
}
