package login

import android.os.Bundle

/**
 * The extras of a LoginActivity intent: the screen the login was opened from and the two flags
 * that the login screens take (see SignInEnterPasswordFragmentArgs).
 */
class LoginFlowParams(val screenOrigin: Int, val isPrimary: Boolean, val isSecondary: Boolean) {

    open class Builder(
        private val screenOrigin: Int,
        private val isPrimary: Boolean,
        private val isSecondary: Boolean,
    ) {
        fun build() = LoginFlowParams(screenOrigin, isPrimary, isSecondary)
    }

    class LoginFlowParamsBuilder(screenOrigin: Int, isPrimary: Boolean, isSecondary: Boolean) :
        Builder(screenOrigin, isPrimary, isSecondary)

    fun toBundle(): Bundle = Bundle().apply {
        putInt("screenOrigin", screenOrigin)
        putBoolean("isPrimary", isPrimary)
        putBoolean("isSecondary", isSecondary)
    }
}
