package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.models.SyncableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the rows of one table of {@link DatabaseHelper} as models of type T. A row
 * deleted here keeps status 2 until the server has been told; the "which not deleted" queries
 * leave such rows out.
 */
public abstract class DbAdapterAbstract<T extends SyncableModel> {

    protected static final String NOT_DELETED = SyncableModel.COLUMN_STATUS + " != " + SyncableModel.STATUS_DELETED;

    protected final String tableName;

    protected DbAdapterAbstract(String tableName) {
        this.tableName = tableName;
    }

    /** A new empty model for one row. */
    protected abstract T createItem();

    protected SQLiteDatabase getDatabase() {
        return DatabaseHelper.getInstance().getWritableDatabase();
    }

    /** The rows matching selection (null for all), in the order of their local ids. */
    protected List<T> query(String selection, String... selectionArgs) {
        List<T> items = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(tableName, null, selection, selectionArgs, null, null, SyncableModel.COLUMN_ID)) {
            while (cursor.moveToNext()) {
                T item = createItem();
                item.readFrom(cursor);
                items.add(item);
            }
        }
        return items;
    }

    protected T queryFirst(String selection, String... selectionArgs) {
        List<T> items = query(selection, selectionArgs);
        return items.isEmpty() ? null : items.get(0);
    }

    protected long count(String selection, String... selectionArgs) {
        return DatabaseUtils.queryNumEntries(getDatabase(), tableName, selection, selectionArgs);
    }

    public T getItemByLocalId(long localId) {
        return queryFirst(SyncableModel.COLUMN_ID + " = ?", String.valueOf(localId));
    }

    public T getItemByRemoteId(long remoteId) {
        return queryFirst(SyncableModel.COLUMN_ID_ON_SERVER + " = ?", String.valueOf(remoteId));
    }

    /** The rows matching a where clause, deleted ones included. */
    public List<T> getItemList(String where) {
        return query(where);
    }

    public List<T> getItemListWhichNotDeleted() {
        return query(NOT_DELETED);
    }

    public int getItemsCountWhichNotDeleted() {
        return (int) count(NOT_DELETED);
    }

    /** Inserts the item as it is; sets and returns its new local id. */
    public long add(T item) {
        long id = getDatabase().insertOrThrow(tableName, null, item.toContentValues());
        item.setIdInDatabase(id);
        return id;
    }

    /** Stores a new item made here, marked to be sent to the server; returns its local id. */
    public long postItem(T item) {
        item.setStatus(SyncableModel.STATUS_CHANGED);
        return add(item);
    }

    /** Stores a change made here to an existing item, marked to be sent to the server. */
    public int putItem(T item) {
        item.setStatus(SyncableModel.STATUS_CHANGED);
        return editByLocalId(item.getIdInDatabase(), item);
    }

    /**
     * Deletes an item here: a row the server never had goes at once, any other is kept with
     * status 2 until the server has been told.
     */
    public int deleteItem(T item) {
        if (item == null) {
            return 0;
        }
        item.setStatus(SyncableModel.STATUS_DELETED);
        if (item.getIdOnServer() == -1) {
            return removeItemByLocalId(item.getIdInDatabase());
        }
        return editByLocalId(item.getIdInDatabase(), item);
    }

    /** Writes all columns of item into the row localId; returns the number of rows changed. */
    public int editByLocalId(long localId, T item) {
        return getDatabase().update(tableName, item.toContentValues(), SyncableModel.COLUMN_ID + " = ?",
                new String[]{String.valueOf(localId)});
    }

    public int removeItemByLocalId(long localId) {
        return getDatabase().delete(tableName, SyncableModel.COLUMN_ID + " = ?", new String[]{String.valueOf(localId)});
    }

    public int removeItemByRemoteId(long remoteId) {
        return getDatabase().delete(tableName, SyncableModel.COLUMN_ID_ON_SERVER + " = ?", new String[]{String.valueOf(remoteId)});
    }

    /** Deletes the rows matching a where clause. */
    public int remove(String where) {
        return getDatabase().delete(tableName, where, null);
    }
}
