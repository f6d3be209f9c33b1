/*
 * Maps a snippet package, which here holds only a label, to and from a row behind the common sync
 * columns.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A package (folder) of snippets.
 * Table snippet_packages.
 */
public class SnippetPackageDBModel extends SyncableModel {

    public static final String TABLE = "snippet_packages";
    public static final String COLUMN_LABEL = "label";

    private String label;

    public SnippetPackageDBModel() {
    }

    public SnippetPackageDBModel(String label) {
        this.label = label;
    }

    /**
     * Sets the inherited shared and encryptedWith fields directly, so a package can be given its
     * vault state at creation; those two values reach the row through toContentValues, not through
     * writeColumns.
     */
    public SnippetPackageDBModel(String label, boolean shared, Long encryptedWith) {
        this.label = label;
        this.shared = shared;
        this.encryptedWith = encryptedWith;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_LABEL, label);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        label = getString(cursor, COLUMN_LABEL);
    }
}
