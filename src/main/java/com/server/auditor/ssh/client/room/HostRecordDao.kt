/*
 * Declares suspend storage operations on SessionLogAnalyticsDbModel records keyed by a string id,
 * plus an upsert helper that looks a record up by connectionUuid, then inserts it or updates the
 * stored one.
 */
package com.server.auditor.ssh.client.room

import app.database.SessionLogAnalyticsDbModel

interface HostRecordDao {

    suspend fun insert(record: SessionLogAnalyticsDbModel)

    suspend fun findByName(id: String): SessionLogAnalyticsDbModel?

    suspend fun updateLastUsed(id: String, lastUsed: Long)

    suspend fun deleteByName(id: String)

    suspend fun getAll(): List<SessionLogAnalyticsDbModel>

    suspend fun update(record: SessionLogAnalyticsDbModel)

    abstract class UpsertHelper {
        companion object {
            // Inserts the record when none is stored for its id, otherwise updates the stored one.
            @JvmStatic
            suspend fun upsert(dao: HostRecordDao, record: SessionLogAnalyticsDbModel) {
                val existing = dao.findByName(record.connectionUuid)
                if (existing == null) {
                    dao.insert(record)
                } else {
                    // Only updateLastUsed runs here, passing record.size, so the incoming record's
                    // other fields are not written.
                    dao.updateLastUsed(record.connectionUuid, record.size)
                }
            }
        }
    }
}
