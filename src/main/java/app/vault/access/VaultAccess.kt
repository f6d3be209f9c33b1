package app.vault.access

import app.database.VaultDbModel
import app.vault.members.VaultMemberRoles

/** The member roles of [VaultMemberRoles] as the vault selector asks them of a vault. */
fun VaultDbModel.isInactive(): Boolean = VaultMemberRoles.isInactive(this)

fun VaultDbModel.isNonOwnerMember(): Boolean = VaultMemberRoles.isNonOwnerMember(this)
