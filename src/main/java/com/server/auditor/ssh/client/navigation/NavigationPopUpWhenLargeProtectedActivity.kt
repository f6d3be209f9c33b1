package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R

/**
 * Hosts the master password prompt (action "masterPasswordFlow", extras of
 * [MasterPasswordFlowArgs]): the e-mail step, which hands on to the password step.
 */
class NavigationPopUpWhenLargeProtectedActivity : NavigationPopUpWhenLargeActivity() {

    override fun createFragment(): Fragment? {
        if (intent.action != "masterPasswordFlow") return null
        val args = MasterPasswordFlowArgs.fromBundle(intent.extras ?: Bundle())
        // The screen finds its NavController (results, next steps) in the flow's graph.
        return NavHostFragment.create(
            R.navigation.master_password_flow,
            Bundle().apply { putString("email", args.username) },
        )
    }
}
