package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.fragment.app.Fragment

/**
 * This is a single stateless instance, so the same onUpdate reference is passed on every
 * composition.
 */
object FragmentInitializer : (Fragment) -> Unit {

    // The hosted fragment needs no extra setup
    override fun invoke(fragment: Fragment) {
    }
}
