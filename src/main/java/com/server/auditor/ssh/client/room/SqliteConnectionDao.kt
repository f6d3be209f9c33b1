/*
 * Maps ConnectionEntity objects to and from rows of the connections table through DatabaseHelper's
 * writable database, and every read goes through one ordered query helper. Rows with status 2 are
 * left out of the all and recent lists but can still be reached by id and by fetchLorreRex.
 * Deleting by entity or by id always ends in deleteById.
 */
package com.server.auditor.ssh.client.room

import android.content.ContentValues
import android.database.Cursor
import app.database.ConnectionDao
import app.database.ConnectionEntity
import com.server.auditor.ssh.client.database.DatabaseHelper

/** [ConnectionDao] over the connections table. */
internal class SqliteConnectionDao(private val helper: DatabaseHelper) : ConnectionDao {

    /**
     * Fetched on each access rather than cached, so every call uses the helper's current database.
     */
    private val db get() = helper.writableDatabase

    /**
     * Orders rows by newest last_used first, with ties going to the higher _id, and use closes the
     * cursor even if mapping throws. A null selection returns every row.
     */
    private fun query(selection: String?, vararg args: String): List<ConnectionEntity> =
        db.query(TABLE, null, selection, args, null, null, "last_used DESC, _id DESC").use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.toEntity()) }
        }

    override suspend fun fetchLorreRex(): List<ConnectionEntity> = query(null)

    override suspend fun getAllConnections(): List<ConnectionEntity> = query("status != ?", "2")

    /**
     * Keeps the first row for each key, which the ordering makes the most recently used one. For
     * example, rows (k1, last_used 5) and (k1, last_used 9) leave only the row with 9.
     */
    override suspend fun getRecentConnections(): List<ConnectionEntity> =
        getAllConnections().distinctBy { it.key }

    override suspend fun fetchRecentConnections(): List<ConnectionEntity> = getRecentConnections()

    override suspend fun getConnectionById(id: Long): ConnectionEntity? =
        query("_id = ?", id.toString()).firstOrNull()

    /**
     * Returns the new row id, or -1 when SQLite's insert fails.
     */
    override suspend fun insertNewConnection(connection: ConnectionEntity): Long =
        db.insert(TABLE, null, connection.toValues())

    /**
     * Returns the number of rows changed, which is 0 when no row has this id.
     */
    override suspend fun updateConnection(connection: ConnectionEntity): Int =
        db.update(TABLE, connection.toValues(), "_id = ?", arrayOf(connection.id.toString()))

    override suspend fun deleteConnection(connection: ConnectionEntity) {
        deleteById(connection.id)
    }

    override suspend fun deleteById(id: Long) {
        db.delete(TABLE, "_id = ?", arrayOf(id.toString()))
    }

    override suspend fun removeConnectionById(id: Long) {
        deleteById(id)
    }

    override suspend fun clearConnectionsTable() {
        db.delete(TABLE, null, null)
    }

    private fun ConnectionEntity.toValues() = ContentValues().apply {
        // An id of 0 leaves _id unset, so an insert lets SQLite assign one.
        if (id != 0L) put("_id", id)
        put("key", key)
        put("host_id", hostId)
        put("alias", alias)
        put("host", host)
        put("uri", uri)
        put("type", type)
        put("os_model_type", osModelType)
        put("created_at", createdAt)
        put("remote_id", remoteId)
        put("status", status)
        put("last_used", lastUsed)
        put("end_time", endTime)
    }

    /**
     * Throws if any of the listed columns is missing from the table.
     */
    private fun Cursor.toEntity() = ConnectionEntity(
        id = getLong(getColumnIndexOrThrow("_id")),
        key = getString(getColumnIndexOrThrow("key")),
        hostId = longOrNull("host_id"),
        alias = stringOrNull("alias"),
        host = stringOrNull("host"),
        uri = getString(getColumnIndexOrThrow("uri")),
        type = getString(getColumnIndexOrThrow("type")),
        osModelType = stringOrNull("os_model_type"),
        createdAt = stringOrNull("created_at"),
        remoteId = longOrNull("remote_id"),
        status = getInt(getColumnIndexOrThrow("status")),
        lastUsed = getLong(getColumnIndexOrThrow("last_used")),
        endTime = getLong(getColumnIndexOrThrow("end_time")),
    )

    private fun Cursor.longOrNull(column: String): Long? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

    private fun Cursor.stringOrNull(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    private companion object {
        const val TABLE = "connections"
    }
}
