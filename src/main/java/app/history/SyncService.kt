package app.history

import auth.HostsSyncSource
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper

/** Runs the account's sync: the profile, then the bulk sync of the vault. */
class SyncService(
    private val termiusStorage: TermiusStorage,
    private val syncServiceHelper: SyncServiceHelper,
    private val hostsSyncSource: HostsSyncSource,
    private val syncStarter: SyncStarter,
) {
    fun sync() {
        if (syncStarter.canStart()) {
            syncServiceHelper.startProfileAndBulkSync()
        }
    }
}
