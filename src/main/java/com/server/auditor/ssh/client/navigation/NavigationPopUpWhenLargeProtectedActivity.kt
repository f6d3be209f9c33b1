package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hosts the master password prompt (action "masterPasswordFlow", extras of
 * [MasterPasswordFlowArgs]): the e-mail step, which hands on to the password step.
 */
class NavigationPopUpWhenLargeProtectedActivity : NavigationPopUpWhenLargeActivity() {

    override fun createFragment(): Fragment? {
        if (intent.action != "masterPasswordFlow") return null
        val args = MasterPasswordFlowArgs.fromBundle(intent.extras ?: Bundle())
        return MasterPasswordEnterEmailScreen().apply {
            arguments = Bundle().apply { putString("email", args.username) }
        }
    }
}
