package app.vault.filter

import app.database.VaultDbModel

// The vault row as VaultSyncer builds and copies it: by field name, with a shared (team) vault
// being the default one.

internal fun VaultDbModel(
    localId: Long = 0L,
    remoteId: Long,
    originalKey: Long?,
    name: String,
    role: String,
    isChecked: Boolean = true,
    isSharedVault: Boolean = false,
): VaultDbModel = app.database.VaultDbModel(localId, name, remoteId, originalKey, role, isSharedVault, isChecked)

internal fun VaultDbModel.copy(localId: Long = this.localId, isChecked: Boolean = this.isChecked): VaultDbModel =
    copy(localId, name, remoteId, originalKey, role, isDefault, isChecked)
