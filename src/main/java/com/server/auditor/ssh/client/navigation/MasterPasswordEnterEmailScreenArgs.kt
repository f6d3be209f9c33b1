package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the master password prompt's e-mail step: the account e-mail it opens with. */
class MasterPasswordEnterEmailScreenArgs(val email: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MasterPasswordEnterEmailScreenArgs(bundle.getString("email") ?: "")
    }
}
