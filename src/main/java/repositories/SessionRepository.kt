package repositories

import app.lorrerex.VaultRepository

/** The vaults this device keeps between syncs; a full sync fills them again. */
class SessionRepository(private val vaults: VaultRepository) {

    suspend fun clearAll() {
        vaults.clearVaults()
    }

    companion object {
        fun getInstance(): SessionRepository = SessionRepository(VaultRepository.getInstance())
    }
}
