package com.server.auditor.ssh.client.room

import android.content.Context
import app.database.VaultDao
import app.database.ConnectionDao
import com.server.auditor.ssh.client.database.DatabaseHelper

/**
 * The DAOs over the app's SQLite database (the one [DatabaseHelper] opens): the connection
 * history and the vault list.
 */
class AppDatabase private constructor(private val helper: DatabaseHelper) {

    private val connectionDao = SqliteConnectionDao(helper)
    private val vaultDao = SqliteVaultDao(helper)

    fun connectionDao(): ConnectionDao = connectionDao

    fun vaultDao(): VaultDao = vaultDao

    companion object {

        @Volatile
        private var instance: AppDatabase? = null

        /** The DAOs over the database that DatabaseHelper has open now (a new Application opens another). */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            val helper = DatabaseHelper.init(context)
            return instance?.takeIf { it.helper === helper } ?: synchronized(this) {
                instance?.takeIf { it.helper === helper } ?: AppDatabase(helper).also { instance = it }
            }
        }

        @JvmStatic
        fun getDatabase(context: Context): AppDatabase = getInstance(context)
    }
}
