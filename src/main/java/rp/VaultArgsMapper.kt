package rp

import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import dq.ConflictItem

/**
 * Turns a vault move's pieces into the arguments of the vault selector sheet and the conflicts
 * screens.
 */
class VaultArgsMapper {
    companion object {
        fun toConflictsArgs(result: ConflictsResult): Array<ConflictsArgData> = result.conflicts.toTypedArray()

        fun toSourceArgs(entities: List<SyncableModel>): Array<SourceEntitiesArgData> =
            entities.map { SourceEntitiesArgData(it.idInDatabase, it.javaClass.name) }.toTypedArray()

        /** currentEncryptedWith: the vault the selection is in (null personal, -1 several). */
        fun toSelectorArgs(currentEncryptedWith: Long?, action: String): ConflictItem = ConflictItem(currentEncryptedWith, action)
    }
}
