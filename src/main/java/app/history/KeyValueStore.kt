package app.history

import app.di.InsensitiveKeyValueRepository
import com.server.auditor.ssh.client.app.TermiusStorage

/** The account's stored settings as the sync start reads them. */
class KeyValueStore(
    private val termiusStorage: TermiusStorage,
    private val repository: InsensitiveKeyValueRepository,
) {
    /** Sync runs for a logged-in account that has not turned it off. */
    fun isSyncEnabled(): Boolean = termiusStorage.isSyncEnabled()
}
