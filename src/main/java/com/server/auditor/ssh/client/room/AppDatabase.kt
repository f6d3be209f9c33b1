package com.server.auditor.ssh.client.room

import android.content.Context
import app.database.AnalyticsDao
import app.database.ConnectionDao
import com.server.auditor.ssh.client.database.DatabaseHelper

/**
 * The DAOs over the app's SQLite database (the one [DatabaseHelper] opens): the connection
 * history and the vault list.
 */
class AppDatabase private constructor(helper: DatabaseHelper) {

    private val connectionDao = SqliteConnectionDao(helper)
    private val vaultDao = SqliteVaultDao(helper)

    fun connectionDao(): ConnectionDao = connectionDao

    fun analyticsDao(): AnalyticsDao = vaultDao

    companion object {

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: AppDatabase(DatabaseHelper.init(context)).also { instance = it }
            }

        @JvmStatic
        fun getDatabase(context: Context): AppDatabase = getInstance(context)
    }
}
