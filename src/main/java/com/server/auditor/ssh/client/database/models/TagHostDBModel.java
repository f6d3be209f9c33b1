/*
 * Maps a tag-to-host link, made of two row ids, to and from a row after the common sync columns.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Links a tag to a host.
 * Table tag_hosts.
 */
public class TagHostDBModel extends SyncableModel {

    public static final String TABLE = "tag_hosts";
    public static final String COLUMN_TAG_ID = "tag_id";
    public static final String COLUMN_HOST_ID = "host_id";

    /**
     * Both ids are primitive longs: they are always written, and a link built with the no-argument
     * constructor holds 0 for each.
     */
    private long tagId;
    private long hostId;

    public TagHostDBModel() {
    }

    public TagHostDBModel(long tagId, long hostId) {
        this.tagId = tagId;
        this.hostId = hostId;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public long getHostId() {
        return hostId;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_TAG_ID, tagId);
        values.put(COLUMN_HOST_ID, hostId);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        // Read with the cursor's own getLong and no null check, unlike the boxed ids in the other
        // link models, which go through the null-aware helper.
        tagId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TAG_ID));
        hostId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_HOST_ID));
    }
}
