package com.server.auditor.ssh.client.room

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.database.AnalyticsDao
import app.database.VaultDbModel
import com.server.auditor.ssh.client.database.DatabaseHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The vaults table behind [AnalyticsDao]. The DAO's method names do not say what
 * app.lorrerex.VaultRepository uses them for; each method below does what that repository asks
 * of it, as its comment says.
 */
internal class SqliteVaultDao(private val helper: DatabaseHelper) : AnalyticsDao {

    private val db get() = helper.writableDatabase

    private val vaults = MutableStateFlow<List<VaultDbModel>>(emptyList())

    private fun all(): List<VaultDbModel> =
        db.query(TABLE, null, null, null, null, null, "local_id").use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.toVault()) }
        }

    private fun byId(id: Long?): VaultDbModel? {
        if (id == null) return null
        return db.query(TABLE, null, "local_id = ?", arrayOf(id.toString()), null, null, null).use { cursor ->
            if (cursor.moveToFirst()) cursor.toVault() else null
        }
    }

    /** Stores the vault, replacing one with the same local id; returns its local id. */
    private fun store(vault: VaultDbModel): Long {
        val id = db.insertWithOnConflict(TABLE, null, vault.toValues(), SQLiteDatabase.CONFLICT_REPLACE)
        vaults.value = all()
        return id
    }

    private fun deleteWhere(selection: String?, args: Array<String>?): Int {
        val count = db.delete(TABLE, selection, args)
        vaults.value = all()
        return count
    }

    /** insertVault: stores a vault. */
    override suspend fun insert(vaultDbModel: VaultDbModel): Any = store(vaultDbModel)

    /** updateVault: stores a vault. */
    override suspend fun upsert(vaultDbModel: VaultDbModel): Any = store(vaultDbModel)

    /** saveVault: stores a vault. */
    override suspend fun update(vaultDbModel: VaultDbModel): Any = store(vaultDbModel)

    /** observeVaults: every vault, again after each change. */
    override fun observeAll(): Flow<List<VaultDbModel>> {
        vaults.value = all()
        return vaults
    }

    /** getVaultById. */
    override suspend fun getSessionById(id: Long?): VaultDbModel? = byId(id)

    /** findVaultById. */
    override suspend fun getLogsByHostId(hostId: Long): VaultDbModel? = byId(hostId)

    /** deleteVaultById. */
    override suspend fun deleteSessionById(id: Long): Any = deleteWhere("local_id = ?", arrayOf(id.toString()))

    /**
     * Ids (numbers) in the list are deleted. VaultRepository.insertVaults passes the vaults
     * themselves, which are stored.
     */
    override suspend fun deleteSessionsByIds(ids: List<*>): Any {
        for (item in ids) {
            when (item) {
                is VaultDbModel -> store(item)
                is Number -> deleteWhere("local_id = ?", arrayOf(item.toLong().toString()))
            }
        }
        return Unit
    }

    /** getPersonalVault: the personal vault (local id -1024), or null. */
    override suspend fun deleteAllSessions(): VaultDbModel? = byId(PERSONAL_VAULT_ID)

    /** clearVaults: deletes every vault; returns how many there were. */
    override suspend fun count(): Any = deleteWhere(null, null)

    /** getVaultIds: the local ids of the vaults picked in the vault selector (checked), whose items the lists show. */
    override suspend fun getAllSessions(): List<Long> = all().filter { it.isChecked }.map { it.localId }

    /** getAllVaults. */
    override suspend fun clearLogs(): List<VaultDbModel> = all()

    private fun VaultDbModel.toValues() = ContentValues().apply {
        if (localId != 0L) put("local_id", localId)
        put("name", name)
        put("remote_id", remoteId)
        put("original_key", originalKey)
        put("role", role)
        put("is_default", if (isDefault) 1 else 0)
        put("is_checked", if (isChecked) 1 else 0)
    }

    private fun Cursor.toVault(): VaultDbModel {
        val originalKeyIndex = getColumnIndexOrThrow("original_key")
        return VaultDbModel(
            getLong(getColumnIndexOrThrow("local_id")),
            getString(getColumnIndexOrThrow("name")),
            getLong(getColumnIndexOrThrow("remote_id")),
            if (isNull(originalKeyIndex)) null else getLong(originalKeyIndex),
            getString(getColumnIndexOrThrow("role")),
            getInt(getColumnIndexOrThrow("is_default")) != 0,
            getInt(getColumnIndexOrThrow("is_checked")) != 0,
        )
    }

    private companion object {
        const val TABLE = "vaults"
        const val PERSONAL_VAULT_ID = -1024L
    }
}
