package app.history

import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The connection history as the logs screen changes it: a pull to refresh runs a full sync, and
 * clearing the history clears it on the server too. A successful clear stores the last deleted id
 * the server answers, which later history requests send.
 */
class HistoryRepository(
    private val syncServiceHelper: SyncServiceHelper,
    private val clearHistoryConnections: ClearHistoryConnections,
    private val historyDeletedItemLastIdInteractor: HistoryDeletedItemLastIdInteractor,
    private val scope: CoroutineScope,
) {

    fun startFullSync() {
        syncServiceHelper.startFullSync()
    }

    /** Clears the history on the server in the background; failures leave the server as it was. */
    fun deleteAllHistory() {
        scope.launch {
            val result = clearHistoryConnections.clearHistoryConnections()
            if (result is ClearHistoryConnections.ClearHistoryResult.Success) {
                historyDeletedItemLastIdInteractor.saveDeletedItemLastId(result.deletedItemLastId)
            }
        }
    }
}
