/*
 * Agent options that, after a successful agent setup, load the connection's SSH key into the agent
 * storage, preferring the material of the key's most recently updated certificate as its public
 * key. Sign requests are handed to sshOptions, and every agent prompt is accepted without asking.
 */
package com.valmenex.termius.libtermius.wrappers

import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SignRequest
import com.valmenex.termius.libtermius.SshAgentPromptRequest
import com.valmenex.termius.libtermius.SshAgentStorage
import com.valmenex.termius.libtermius.wrappers.options.AgentOptions
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.models.connections.Connection

internal class TerminalSessionAgentOptions(
    enabled: Boolean,
    private val agentStorage: SshAgentStorage,
    private val connection: Connection,
    private val helper: TerminalSessionHelper,
    private val sshOptions: SshOptions,
) : AgentOptions(enabled, agentStorage) {
    override fun onComplete(success: Boolean) {
        if (success) {
            // Nothing is added when setup failed or the connection has no SSH key.
            connection.safeSshProperties.sshKey?.let {
                // The private key is loaded only if it is present and either unencrypted or opened
                // by the stored passphrase; otherwise a key with a public key and a biometric
                // alias adds only its public key.
                if (!it.privateKey.isNullOrEmpty() && (
                        !Keygen.checkPrivateKeyEncrypted(it.privateKey) ||
                            Keygen.checkPrivateKeyEncryptedWithPassword(
                                it.privateKey,
                                it.passphrase,
                            )
                        )
                ) {
                    // The most recently updated certificate replaces the public key
                    var publicKey = helper.certificateDBAdapter.getCertificatesBySshKeyId(it.idInDatabase)
                        .maxByOrNull { it.updatedAtTime }?.material

                    // A PuTTY key is converted with its passphrase, so its converted private key
                    // is added with a null passphrase, and the generated public key is used only
                    // when no certificate material exists.
                    if (Keygen.checkPrivateKeyIsPuttyKey(it.privateKey)) {
                        val keypair = Keygen.generateSshKeyFromPuttyKey(it.privateKey, it.passphrase, false)
                        publicKey = if (!publicKey.isNullOrEmpty()) publicKey else keypair.publicKey
                        agentStorage.addKey(publicKey, keypair.privateKey, null)
                    } else {
                        publicKey = if (!publicKey.isNullOrEmpty()) publicKey else it.publicKey
                        agentStorage.addKey(publicKey, it.privateKey, it.passphrase)
                    }
                } else if (!it.publicKey.isNullOrEmpty() && it.biometricAlias != null) {
                    agentStorage.addKey(it.publicKey, null, null)
                }
            }
        }
    }

    override fun onSignRequest(request: SignRequest?) = sshOptions.onSignRequest(request)

    /**
     * Every prompt request is accepted with no user interaction.
     */
    override fun onPrompt(request: SshAgentPromptRequest) = request.accept()
}
