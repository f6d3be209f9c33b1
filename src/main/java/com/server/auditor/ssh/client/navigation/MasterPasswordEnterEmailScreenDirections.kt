package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import kotlinx.serialization.json.Json

/** Where the master password prompt's e-mail step goes: the logout flow, or the password step. */
object MasterPasswordEnterEmailScreenDirections {

    fun toAccountLogoutFlow(): NavDirections =
        ActionOnlyNavDirections(R.id.action_masterPasswordEnterEmailScreen_to_account_logout_flow)

    /** The password step gets the authentication model as JSON under "authModel". */
    fun toEnterPasswordScreen(authModel: AuthenticationModel): NavDirections = object : NavDirections {
        override val actionId = R.id.action_masterPasswordEnterEmailScreen_to_enterPasswordScreen
        override val arguments = Bundle().apply {
            putString("authModel", Json.encodeToString(AuthenticationModel.serializer(), authModel))
        }
    }
}
