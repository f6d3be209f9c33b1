/*
 * Returns the fragment's arguments Bundle on each invoke, and throws IllegalStateException when
 * the fragment has no arguments.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
