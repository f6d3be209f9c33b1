package app.lorrerex

import app.database.VaultDbModel

// VaultRepository names the vault row's fields otherwise than the row does: its original key is
// the row's local id, its id the remote id and its parent id the row's original key.

internal fun VaultDbModel(
    originalKey: Long,
    name: String,
    id: Long,
    parentId: Long?,
    role: String,
    isDefault: Boolean,
    isChecked: Boolean,
): VaultDbModel = app.database.VaultDbModel(originalKey, name, id, parentId, role, isDefault, isChecked)

internal fun VaultDbModel.copy(role: String = this.role, isChecked: Boolean = this.isChecked): VaultDbModel =
    copy(localId, name, remoteId, originalKey, role, isDefault, isChecked)

internal val VaultDbModel.parentId: Long? get() = originalKey
