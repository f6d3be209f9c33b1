/*
 * Wraps a vault DAO with suspend pass-through calls and adds blocking helpers that seed and
 * reconcile two fixed local vaults: personal with id -1024 and team with id -2048. The companion
 * answers id and name questions. Its database-backed helpers build a fresh repository from the
 * application database on each call and wait for the query inside runBlocking, so they hold the
 * calling thread until it finishes.
 */
package app.lorrerex

import android.content.Context
import app.database.VaultDao
import app.database.VaultDbModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.help.AuthResult
import com.server.auditor.ssh.client.room.AppDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

class VaultRepository(private val dao: VaultDao) {

    suspend fun insertVault(vault: VaultDbModel) = dao.insert(vault)
    suspend fun deleteVaultById(vaultId: Long) = dao.deleteVaultById(vaultId)
    /**
     * The update path goes through the DAO's upsert, while saveVault below goes through the DAO's
     * plain update.
     */
    suspend fun updateVault(vault: VaultDbModel) = dao.upsert(vault)
    suspend fun insertVaults(vaults: List<VaultDbModel>) = dao.insertVaults(vaults)
    fun observeVaults(): Flow<List<VaultDbModel>> = dao.observeAll()
    suspend fun clearVaults() = dao.clearVaults()
    suspend fun saveVault(vault: VaultDbModel) = dao.update(vault)
    suspend fun findVaultById(vaultId: Long) = dao.findVaultById(vaultId)
    suspend fun getPersonalVault() = dao.getPersonalVault()

    suspend fun getAllVaults(): List<VaultDbModel> = dao.getAllVaults()
    suspend fun getVaultIds(): List<Long> = dao.getVaultIds()
    suspend fun getVaultById(id: Long?): VaultDbModel? = dao.getVaultById(id)

    /**
     * Runs only when vaults already exist. If the -1024 record has a name other than "Personal",
     * that record is upserted unchanged and a newly built personal vault is inserted. Then the
     * -2048 team vault, if present, is saved with the given role, and its other fields are kept
     * through copy.
     */
    private suspend fun ensureVault(userRole: String) {
        val existingPersonal = findVaultById(-1024L)?.takeIf { it.name != "Personal" }
        if (existingPersonal != null) {
            updateVault(existingPersonal)
            insertVault(createPersonalVault())
        }
        findVaultById(-2048L)?.let { vault ->
            saveVault(vault.copy(role = userRole))
        }
    }

    /**
     * Seeds an empty table with both fixed vaults. The personal vault always has role "Owner";
     * only the team vault takes the given role.
     */
    private suspend fun ensureTeamVault(userRole: String) {
        val personal = createPersonalVault()
        val team = createTeamVault(userRole)
        insertVault(personal)
        insertVault(team)
    }

    /**
     * Blocks the caller until seeding or reconciling finishes. An empty vault list picks the
     * seeding path; any existing row picks the reconcile path.
     */
    fun initVaultForRole(vaultRole: String) {
        runBlocking {
            if (getAllVaults().isEmpty()) {
                ensureTeamVault(vaultRole)
            } else {
                ensureVault(vaultRole)
            }
        }
    }

    /**
     * Marks every stored vault as checked, one DAO update per vault, inside a blocking call.
     */
    fun syncVaults() {
        runBlocking {
            getAllVaults()
                .map { it.copy(isChecked = true) }
                .forEach { dao.update(it) }
        }
    }

    companion object {

        /**
         * Each call returns a new repository over the application database's DAO, not a shared
         * instance.
         */
        fun getInstance(): VaultRepository = createRepository()

        fun getDefault(): VaultRepository = getInstance()

        /** The personal vault has the fixed local id -1024. */
        fun isPersonalVaultId(vaultId: Long?): Boolean = vaultId == -1024L

        fun isPersonalVault(vaultId: Long?): Boolean = isPersonalVaultId(vaultId)

        /** With the personal vault picked, only items in no team vault (encryptedWith null) show. */
        fun isVaultFilterEnabled(filterId: Long?): Boolean = isPersonalVaultId(filterId)

        /** The encryptedWith value that the items of the picked vault carry: none for the personal vault. */
        fun resolveVaultId(filterId: Long?): Long? = if (isPersonalVaultId(filterId)) null else filterId

        /**
         * Blocks on a database lookup. If no vault matches the id, including a null id, the name
         * comes from the default team vault string resource.
         */
        fun getVaultName(vaultId: Long?): String {
            return runBlocking { createRepository().getVaultById(vaultId)?.name }
                ?: AuthResult.StringResource(R.string.default_team_vault_name).toString()
        }

        // Fixed local ids: -1024 for the personal vault, -2048 for the team vault
        private fun createPersonalVault() = VaultDbModel(
            originalKey = -1024L,
            name = "Personal",
            id = -1024L,
            parentId = null,
            role = "Owner",
            isDefault = false,
            isChecked = true
        )

        /**
         * Its parentId points at its own id, so getVaultDisplayName takes the " Vault" branch
         * through isDefault rather than through a null parent.
         */
        private fun createTeamVault(userRole: String) = VaultDbModel(
            originalKey = -2048L,
            name = "Team",
            id = -2048L,
            parentId = -2048L,
            role = userRole,
            isDefault = true,
            isChecked = true
        )

        /**
         * Returns the stored personal vault's localId, or null if the DAO finds none.
         */
        fun personalVaultId(): Long? {
            return runBlocking { createRepository().getPersonalVault()?.localId }
        }

        fun createRepository(): VaultRepository {
            val appContext: Context = TermiusApplication.getTermiusAppContext()
            val db = AppDatabase.getDatabase(appContext)
            val dao = db.vaultDao()
            return VaultRepository(dao)
        }

        /**
         * A null id is never special and -2048 always is. Any other id is compared with the stored
         * personal vault's localId, which costs a blocking query.
         */
        fun isSpecialVaultId(vaultId: Long?): Boolean {
            if (vaultId == null) {
                return false
            }
            if (vaultId == -2048L) {
                return true
            }
            return vaultId == personalVaultId()
        }

        /**
         * A default vault or one with no parent gets the suffix. The personal vault, with a null
         * parent, becomes "Personal Vault", and the default team vault becomes "Team Vault". Any
         * other vault keeps its bare name.
         */
        fun getVaultDisplayName(vault: VaultDbModel): String {
            return if (vault.isDefault || vault.parentId == null) {
                vault.name + " Vault"
            } else {
                vault.name
            }
        }
    }
}
