package com.server.auditor.ssh.client.synchronization.api.adapters

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper

/**
 * Changes one kind of synced item: writes the change to the local table (marked for the server)
 * and starts a sync that sends it.
 */
open class ApiAdapterAbstract<T : SyncableModel>(
    private val dbAdapter: DbAdapterAbstract<T>,
    private val syncServiceHelper: SyncServiceHelper,
) {
    /** Stores a new item; returns its local id. */
    fun postItem(item: T): Long = dbAdapter.postItem(item).also { syncServiceHelper.startFullSync() }

    fun putItem(item: T) {
        dbAdapter.putItem(item)
        syncServiceHelper.startFullSync()
    }

    fun deleteItem(item: T?) {
        dbAdapter.deleteItem(item)
        syncServiceHelper.startFullSync()
    }
}
