package com.server.auditor.ssh.client.synchronization.api.models.bulk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The 400 body of a bulk sync that the server refused: which object (its set, e.g. "host_set", and
 * its local and remote ids) and why.
 */
@Serializable
data class BulkBadRequest(
    @SerialName("object_type") val objectType: String? = null,
    @SerialName("local_id") val localId: Long? = null,
    @SerialName("remote_id") val remoteId: Long? = null,
    @SerialName("error") val errorMessage: String? = null,
)
