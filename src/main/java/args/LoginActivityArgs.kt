package args

import android.os.Bundle
import login.LoginFlowParams

/**
 * The extras of a LoginActivity intent: those of [LoginFlowParams] and an optional flag.
 */
class LoginActivityArgs(private val params: LoginFlowParams, val optionalFlag: Boolean) {

    class Builder(screenOrigin: Int, isPrimary: Boolean, isSecondary: Boolean) {
        private val params = LoginFlowParams(screenOrigin, isPrimary, isSecondary)
        private var optionalFlag = true

        fun setOptionalFlag(value: Boolean): Builder = apply { optionalFlag = value }

        fun build() = LoginActivityArgs(params, optionalFlag)
    }

    fun toBundle(): Bundle = params.toBundle().apply { putBoolean("optionalFlag", optionalFlag) }
}
