package login

import android.os.Bundle

/**
 * The extras of a LoginActivity intent opened for a premium feature: those of [LoginFlowParams]
 * and the feature's key.
 */
class LoginRequest(private val params: LoginFlowParams, val requestedFeature: Int?) {

    class Builder(screenOrigin: Int, isPrimary: Boolean, isSecondary: Boolean) {
        private val params = LoginFlowParams(screenOrigin, isPrimary, isSecondary)
        private var requestedFeature: Int? = null

        fun setRequestedFeature(featureKey: Int): Builder = apply { requestedFeature = featureKey }

        fun build() = LoginRequest(params, requestedFeature)
    }

    fun toBundle(): Bundle = params.toBundle().apply {
        requestedFeature?.let { putInt("requestedFeature", it) }
    }
}
