/*
 * Decides whether a vault needs syncing by loading it on the injected dispatcher, then requiring a
 * role other than "Member" and sync enabled in storage.
 */
package app.vault.selector

import app.di.ServiceModule
import app.lorrerex.VaultRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.CoroutineDispatcher as j1_2
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class VaultSyncChecker(
    private val vaultsRepository: VaultRepository,
    private val dbDispatcher: j1_2 = ServiceModule.getDefaultExecutor(),
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
) {

    suspend fun needsVaultSync(vaultId: Long?): Boolean {
        // A null id skips the lookup and answers true.
        if (vaultId == null) return true
        // -2048 is the personal vault's id
        val vault = if (vaultId == -2048L) {
            withContext(dbDispatcher) { vaultsRepository.getPersonalVault() }
        } else {
            withContext(dbDispatcher) { vaultsRepository.getVaultById(vaultId) }
        }
        // A missing vault gives false; for example, an owner vault with sync turned off also gives
        // false.
        return vault != null && !vault.role.isMemberType() && termiusStorage.isSyncEnabled()
    }

    fun needsVaultSyncBlocking(vaultId: Long?): Boolean = runBlocking {
        needsVaultSync(vaultId)
    }

    private fun String.isMemberType(): Boolean = this == "Member"
}
