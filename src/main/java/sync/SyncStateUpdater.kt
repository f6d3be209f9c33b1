package sync

import com.server.auditor.ssh.client.synchronization.SyncServiceHelper

/** The first sync after sign-up: a new account sends what is on the device, an existing one fetches everything. */
class SyncStateUpdater(private val syncServiceHelper: SyncServiceHelper) {
    fun update(isCreatingAccount: Boolean) {
        if (isCreatingAccount) syncServiceHelper.startFullSync() else syncServiceHelper.reloadAllData(false)
    }
}
