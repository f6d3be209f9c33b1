package app.keys

import android.os.Bundle

/** Arguments of the certificate paste screen: the certificate text it opens with. */
class CertificatePasteScreenArgs(val certificate: String) {
    fun toBundle(): Bundle = Bundle().apply { putString("certificate", certificate) }

    class Builder(private val certificate: String) {
        fun build() = CertificatePasteScreenArgs(certificate)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CertificatePasteScreenArgs(bundle.getString("certificate") ?: "")
    }
}
