package vaultconflicts

import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import dq.ConflictItem
import rp.VaultArgsMapper

/** Turns a port-forwarding rules move into the arguments of the vault selector and the conflicts screens (as rp.VaultArgsMapper does for the other lists). */
class ConflictArgsMapper {
    companion object {
        fun toConflictsArgs(info: ConflictsInfo): Array<ConflictsArgData> = VaultArgsMapper.toConflictsArgs(info.result)

        /** The moved rules, by local id. */
        fun toSourceArgs(ruleIds: List<Int>): Array<SourceEntitiesArgData> =
            ruleIds.map { SourceEntitiesArgData(it.toLong(), RuleDBModel::class.java.name) }.toTypedArray()

        fun toVaultSelectorArgs(currentEncryptedWith: Long?, action: String): ConflictItem =
            VaultArgsMapper.toSelectorArgs(currentEncryptedWith, action)
    }
}
