package sshkey

import android.os.Bundle
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData

/** Arguments of the SSH key editor: the key as the editor opens it, what to do with it, and the funnel id. */
class SshKeyEditorScreenArgs(val editKeyData: EditKeyData, val funnelId: String) {
    fun toBundle(): Bundle = Bundle().apply {
        val key = editKeyData.sshKeyDBModel
        putLong("id", key?.idInDatabase ?: editKeyData.id.toLong())
        putString("label", key?.label)
        putString("passphrase", key?.passphrase)
        putString("privateKey", key?.privateKey)
        putString("publicKey", key?.publicKey)
        putString("certificate", editKeyData.certificate)
        putString("action", editKeyData.action)
        putString("funnelId", funnelId)
    }

    class Builder(private val editKeyData: EditKeyData, private val funnelId: String) {
        fun build() = SshKeyEditorScreenArgs(editKeyData, funnelId)
    }
}
