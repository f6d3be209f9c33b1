package com.server.auditor.ssh.client.navigation

import android.os.Bundle

/**
 * The extras of the two-factor authentication flow: the action that opened it.
 */
class TwoFactorAuthArgs(val action: String) {

    class Builder(private val action: String) {
        fun build() = TwoFactorAuthArgs(action)
    }

    fun toBundle(): Bundle = Bundle().apply { putString("action", action) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TwoFactorAuthArgs(bundle.getString("action") ?: "")
    }
}
