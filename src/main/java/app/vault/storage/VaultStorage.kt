package app.vault.storage

import com.server.auditor.ssh.client.app.TermiusStorage

/** The vault storage's lock: locked while the account still needs its encryption keys. */
class VaultStorage(private val termiusStorage: TermiusStorage) {
    fun getLockState(): Boolean = !termiusStorage.isSessionActive()
}
