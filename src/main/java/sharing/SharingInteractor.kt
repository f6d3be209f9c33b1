/*
 * Moves entities into another vault by running ChainHostsCopier.move and turning the callback it
 * fires into a SharingResult. Conflicts carries the conflicts found; Success carries the moved ids
 * and the moved SSH key's id.
 */
package sharing

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import app.vault.selector.VaultMoveResult
import lo.EntityIdMapper
import repository.InsensitiveSettingsRepository
import rp.ConflictsResult
import vp.ChainHostsCopier

/** Moves entities to another vault from an editor, through the move engine the lists use. */
class SharingInteractor(private val settingsRepository: InsensitiveSettingsRepository) {

    fun moveToVault(targetEncryptedWith: Long?, models: List<SyncableModel>, credentialsMode: String, wayToMove: String): SharingResult {
        // The callback fills this, so the method needs move to call one callback before it
        // returns.
        var result: SharingResult? = null
        val engine = ChainHostsCopier(EntityIdMapper(TermiusStorage.getInstance().keyValueStorage))
        engine.move(models, targetEncryptedWith, credentialsMode, wayToMove, object : ChainHostsCopier.Callback {
            override fun onConflictsFound(sourceEntities: MutableList<Any?>?, conflicts: ConflictsResult, targetEncryptedWith: Long?, credentialsMode: String?) {
                result = SharingResult.Conflicts(conflicts)
            }

            override fun onMoveCompleted(moveResult: VaultMoveResult) {
                // The first moved item whose type is SshKeyDBModel gives sshKeyId; when no key
                // moved, it is null.
                val keyId = moveResult.moved.firstOrNull { it.type == SshKeyDBModel::class.java }?.id
                result = SharingResult.Success(SharingResult.MoveResponse(moveResult.moved.map { SharingResult.MovedItem(it.id) }, keyId))
            }
        })
        // If move returns without calling either callback, result is still null and !! throws
        // NullPointerException.
        return result!!
    }
}
