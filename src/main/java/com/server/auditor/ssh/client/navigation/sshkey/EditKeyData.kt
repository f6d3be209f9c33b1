package com.server.auditor.ssh.client.navigation.sshkey

import com.server.auditor.ssh.client.database.models.SshKeyDBModel

/** A key that the key editor opens: the model (null for a new one), what to do, its certificate and local id. */
data class EditKeyData(
    val sshKeyDBModel: SshKeyDBModel?,
    val action: String,
    val certificate: String,
    val id: Int,
)
