package keymanager

import android.os.Bundle

/** Arguments of the private-key paste screen: the key text it opens with. */
class SshPrivateKeyPasteScreenArgs(val privateKey: String) {
    fun toBundle(): Bundle = Bundle().apply { putString("privateKey", privateKey) }

    class Builder(private val privateKey: String) {
        fun build() = SshPrivateKeyPasteScreenArgs(privateKey)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SshPrivateKeyPasteScreenArgs(bundle.getString("privateKey") ?: "")
    }
}
