package args

import android.os.Bundle

/** Arguments of the security-key registration screen: the funnel id of the flow that opened it. */
class GenerateWebAuthnKeyArgs(val funnelId: String?) {
    fun toBundle(): Bundle = Bundle().apply { putString("funnelId", funnelId) }

    class Builder(private val funnelId: String?) {
        fun build() = GenerateWebAuthnKeyArgs(funnelId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GenerateWebAuthnKeyArgs(bundle.getString("funnelId"))
    }
}
