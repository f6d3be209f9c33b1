package com.server.auditor.ssh.client.synchronization.api.models

import app.database.VaultDbModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A vault (personal or team) as the server lists it, with the user's role in it. */
@Serializable
data class VaultApiModel(
    @SerialName("id") val id: Long,
    @SerialName("name") val name: String,
    @SerialName("original_key") val originalKey: Long? = null,
    @SerialName("role") val role: String,
    @SerialName("is_default") val isDefault: Boolean = false,
) {
    /** The local row for this vault; the local id is assigned when it is saved. */
    fun toEntity(): VaultDbModel = VaultDbModel(0L, name, id, originalKey, role, isDefault, false)
}
