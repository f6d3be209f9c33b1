package vaults

import dq.ConflictItem

/** The vault selector sheet's item for entities now in vault encryptedWithId (-1: mixed vaults). */
object VaultSelectorFactory {
    fun create(encryptedWithId: Long?, titleFlow: String): ConflictItem = ConflictItem(encryptedWithId, titleFlow)
}
