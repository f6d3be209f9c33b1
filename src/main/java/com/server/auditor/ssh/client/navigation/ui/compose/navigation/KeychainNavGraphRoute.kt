package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/** The destinations of the keychain's navigation graph, each with the arguments it opens with. */
@Serializable
sealed interface KeychainNavGraphRoute {
    @Serializable
    data object KeychainRoute : KeychainNavGraphRoute

    @Serializable
    data class EditSshKeyRoute(
        val id: Long?,
        val action: String,
        val label: String,
        val passphrase: String,
        val privateKey: String,
        val publicKey: String,
        val certificate: String,
        val encryptedWith: Long?,
        val funnelId: String,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute

    @Serializable
    data class EditBiometricKeyRoute @JvmOverloads constructor(
        val id: Long?,
        val label: String,
        val publicKey: String,
        val dateTime: String,
        val certificate: String,
        val isEditable: Boolean,
        val isFromPicker: Boolean,
        val funnelId: String = "",
    ) : KeychainNavGraphRoute {
        /** The keychain list's form: an existing key, opened for editing, with the list's request id. */
        constructor(id: Long?, label: String, publicKey: String, dateTime: String, certificate: String, funnelId: String, isFromPicker: Boolean) :
            this(id, label, publicKey, dateTime, certificate, true, isFromPicker, funnelId)
    }

    @Serializable
    data class GenerateSshKeyRoute(
        val funnelId: String?,
        val encryptedWith: Long?,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute

    @Serializable
    data class GenerateFidoKeyRoute(
        val funnelId: String?,
        val encryptedWith: Long?,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute

    @Serializable
    data class GenerateBiometricKeyRoute(
        val funnelId: String?,
        val encryptedWith: Long?,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute

    @Serializable
    data class PasteSshKeyRoute(val privateKey: String, val isFromPicker: Boolean) : KeychainNavGraphRoute

    @Serializable
    data class PasteSshCertificateRoute(val certificate: String, val isFromPicker: Boolean) : KeychainNavGraphRoute

    /** id: the key whose public key goes to a host; sshKeyId: the key the editor has open. */
    @Serializable
    data class KeyHostSelectorRoute(
        val id: Long?,
        val sshKeyId: Long = -1L,
        val sshKeyEncryptedWith: Long = -1024L,
        val sshKeyAttachOnlyId: Long? = null,
        val sshKeyAttachOnlyIsBiometric: Boolean = false,
    ) : KeychainNavGraphRoute {
        /** The keychain list's form: the key to export (id), or the key to attach only to a picked host, and the key's vault. */
        constructor(id: Long?, sshKeyAttachOnlyId: Long?, sshKeyAttachOnlyIsBiometric: Boolean, sshKeyEncryptedWith: Long) :
            this(id, -1L, sshKeyEncryptedWith, sshKeyAttachOnlyId, sshKeyAttachOnlyIsBiometric)
    }

    /** Exports the key with local id key to the host with local id host. */
    @Serializable
    data class KeyHostExporterRoute(val key: Long, val host: Long) : KeychainNavGraphRoute

    @Serializable
    data class EditIdentityRoute(
        val id: Long? = null,
        val targetEncryptedWith: Long? = null,
        val isFromPicker: Boolean = false,
    ) : KeychainNavGraphRoute {
        /** A new identity in the vault encryptedWith; isKeyType opens it from the key picker. */
        constructor(encryptedWith: Long?, isKeyType: Boolean) : this(null, encryptedWith, isKeyType)
    }

    @Serializable
    data class EditMultiKeyRoute(
        val id: Long,
        val name: String?,
        val username: String?,
        val type: String?,
        val encryptedWith: Long?,
    ) : KeychainNavGraphRoute

    @Serializable
    data class SshKeySelectRoute(
        val selectedSshKeyId: Long?,
        val purpose: SelectPurpose,
        val isSharedVault: Boolean = false,
    ) : KeychainNavGraphRoute
}
