package com.server.auditor.ssh.client.navigation

import android.os.Bundle

/**
 * The extras of the master password flow: the account's username (e-mail), empty when unknown.
 */
class MasterPasswordFlowArgs(val username: String) {

    class Builder(private val username: String) {
        fun build() = MasterPasswordFlowArgs(username)
    }

    fun toBundle(): Bundle = Bundle().apply { putString("username", username) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MasterPasswordFlowArgs(bundle.getString("username") ?: "")
    }
}
