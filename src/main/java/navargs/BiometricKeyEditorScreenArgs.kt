package navargs

import android.os.Bundle
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData

/** Arguments of the biometric key editor: the key (its id, label, public key, date, certificate) and funnel id. */
class BiometricKeyEditorScreenArgs(val editKeyData: EditKeyData, val funnelId: String) {
    fun toBundle(): Bundle = Bundle().apply {
        val key = editKeyData.sshKeyDBModel
        putLong("id", key?.idInDatabase ?: editKeyData.id.toLong())
        putString("label", key?.label)
        putString("publicKey", key?.publicKey)
        putString("dateTime", key?.datetime)
        putString("certificate", editKeyData.certificate)
        putString("action", editKeyData.action)
        putString("funnelId", funnelId)
    }

    class Builder(private val editKeyData: EditKeyData, private val funnelId: String) {
        fun build() = BiometricKeyEditorScreenArgs(editKeyData, funnelId)
    }
}
