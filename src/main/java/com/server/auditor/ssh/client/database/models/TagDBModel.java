/*
 * Maps a tag's title to and from a row behind the common sync columns, and carries a picker
 * selection flag that is never stored.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A tag that hosts carry.
 * Table tags.
 */
public class TagDBModel extends SyncableModel {

    public static final String TABLE = "tags";
    public static final String COLUMN_TITLE = "title";

    private String title;
    /** Picked in the tags picker; not stored. */
    private transient boolean selected;

    public TagDBModel() {
    }

    public TagDBModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * transient keeps selected out of Java serialization, and writeColumns skips it, so a tag read
     * from a cursor or deserialized starts unselected.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_TITLE, title);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        title = getString(cursor, COLUMN_TITLE);
    }
}
