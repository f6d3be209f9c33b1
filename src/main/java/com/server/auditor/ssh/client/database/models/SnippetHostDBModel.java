/*
 * Maps a snippet-to-host link to and from a row, after the common sync columns SyncableModel
 * handles.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Links a snippet to a host it runs on.
 * Table snippet_hosts.
 */
public class SnippetHostDBModel extends SyncableModel {

    public static final String TABLE = "snippet_hosts";
    public static final String COLUMN_SNIPPET_ID = "snippet_id";
    public static final String COLUMN_HOST_ID = "host_id";

    /**
     * The snippet side is a primitive long and is always written, while hostId is a boxed Long
     * that may be null and is then stored as SQL NULL.
     */
    private long snippetId;
    private Long hostId;

    public SnippetHostDBModel() {
    }

    public SnippetHostDBModel(long snippetId, Long hostId) {
        this.snippetId = snippetId;
        this.hostId = hostId;
    }

    public long getSnippetId() {
        return snippetId;
    }

    public void setSnippetId(long snippetId) {
        this.snippetId = snippetId;
    }

    public Long getHostId() {
        return hostId;
    }

    public void setHostId(Long hostId) {
        this.hostId = hostId;
    }

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_SNIPPET_ID, snippetId);
        values.put(COLUMN_HOST_ID, hostId);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        // snippet_id is read with no null check, unlike host_id, which getLong maps from NULL to
        // null.
        snippetId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_SNIPPET_ID));
        hostId = getLong(cursor, COLUMN_HOST_ID);
    }
}
