package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

/**
 * A row of one of the synced tables: its local id, its id on the server (-1 until it has been
 * synced), its sync status, the vault key it is encrypted with (null for the personal vault) and
 * whether it is shared. Subclasses read and write their own columns.
 */
public abstract class SyncableModel implements Serializable {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_ID_ON_SERVER = "id_on_server";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_ENCRYPTED_WITH = "encrypted_with";
    public static final String COLUMN_UPDATED_AT = "updated_at";
    public static final String COLUMN_IS_SHARED = "is_shared";

    /** Stored on the server and not changed since. */
    public static final int STATUS_SYNCED = 0;
    /** Created or changed here and not yet sent. */
    public static final int STATUS_CHANGED = 1;
    /** Deleted here; the row stays until the server has been told. */
    public static final int STATUS_DELETED = 2;

    protected long idInDatabase;
    protected long idOnServer = -1;
    protected int status = STATUS_CHANGED;
    protected Long encryptedWith;
    protected String updatedAtTime;
    protected boolean shared;

    public long getIdInDatabase() {
        return idInDatabase;
    }

    public void setIdInDatabase(long idInDatabase) {
        this.idInDatabase = idInDatabase;
    }

    public long getIdOnServer() {
        return idOnServer;
    }

    public void setIdOnServer(long idOnServer) {
        this.idOnServer = idOnServer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getEncryptedWith() {
        return encryptedWith;
    }

    public void setEncryptedWith(Long encryptedWith) {
        this.encryptedWith = encryptedWith;
    }

    /** When the server last changed the entity (ISO 8601), or null before its first sync. */
    public String getUpdatedAtTime() {
        return updatedAtTime;
    }

    public void setUpdatedAtTime(String updatedAtTime) {
        this.updatedAtTime = updatedAtTime;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /** Writes the model's own columns (not the common ones). */
    protected abstract void writeColumns(ContentValues values);

    /** Reads the model's own columns (not the common ones). */
    protected abstract void readColumns(Cursor cursor);

    /** All columns but the local id, ready for an insert or an update. */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID_ON_SERVER, idOnServer);
        values.put(COLUMN_STATUS, status);
        values.put(COLUMN_ENCRYPTED_WITH, encryptedWith);
        values.put(COLUMN_UPDATED_AT, updatedAtTime);
        values.put(COLUMN_IS_SHARED, shared ? 1 : 0);
        writeColumns(values);
        return values;
    }

    /** Fills this model from the cursor's current row. */
    public void readFrom(Cursor cursor) {
        idInDatabase = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID));
        idOnServer = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID_ON_SERVER));
        status = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS));
        encryptedWith = getLong(cursor, COLUMN_ENCRYPTED_WITH);
        updatedAtTime = getString(cursor, COLUMN_UPDATED_AT);
        shared = getBoolean(cursor, COLUMN_IS_SHARED);
        readColumns(cursor);
    }

    protected static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    protected static Long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    protected static Integer getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    protected static Boolean getBooleanOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    protected static boolean getBoolean(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return !cursor.isNull(index) && cursor.getInt(index) != 0;
    }
}
