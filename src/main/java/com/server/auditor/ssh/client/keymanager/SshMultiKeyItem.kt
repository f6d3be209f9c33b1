package com.server.auditor.ssh.client.keymanager

/** A multi-key as the keychain lists it: the identity that groups several keys. */
data class SshMultiKeyItem(
    val id: Long,
    val name: String?,
    val username: String?,
    val type: String?,
    val encryptedWith: Long?,
)
