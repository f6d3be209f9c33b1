package com.server.auditor.ssh.client.room

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.database.VaultDao
import app.database.VaultDbModel
import com.server.auditor.ssh.client.database.DatabaseHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The vaults table behind [VaultDao], for app.lorrerex.VaultRepository.
 */
internal class SqliteVaultDao(private val helper: DatabaseHelper) : VaultDao {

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

    override suspend fun getVaultById(id: Long?): VaultDbModel? = byId(id)

    override suspend fun findVaultById(vaultId: Long): VaultDbModel? = byId(vaultId)

    override suspend fun deleteVaultById(id: Long): Any = deleteWhere("local_id = ?", arrayOf(id.toString()))

    /** Stores the vaults in the list; ids (numbers) in it are deleted. */
    override suspend fun insertVaults(vaults: List<*>): Any {
        for (item in vaults) {
            when (item) {
                is VaultDbModel -> store(item)
                is Number -> deleteWhere("local_id = ?", arrayOf(item.toLong().toString()))
            }
        }
        return Unit
    }

    /** The personal vault (local id -1024), or null. */
    override suspend fun getPersonalVault(): VaultDbModel? = byId(PERSONAL_VAULT_ID)

    /** Deletes every vault; returns how many there were. */
    override suspend fun clearVaults(): Any = deleteWhere(null, null)

    /** The local ids of the vaults picked in the vault selector (checked), whose items the lists show. */
    override suspend fun getVaultIds(): List<Long> = all().filter { it.isChecked }.map { it.localId }

    override suspend fun getAllVaults(): List<VaultDbModel> = all()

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
