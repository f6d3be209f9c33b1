package com.server.auditor.ssh.client.navigation.account

import android.os.Bundle
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import kotlinx.serialization.json.Json

/**
 * Where the master password prompt's password step goes: back to a password step for another e-mail,
 * to the two-factor code, or to the e-mail verification (approval) step. The authentication model
 * goes as JSON under "authModel", as MasterPasswordEnterEmailScreenDirections passes it; the entered
 * password under "encodedPassword".
 */
object MasterPasswordEnterPasswordScreenDirections {

    private fun direction(id: Int, authModel: AuthenticationModel, encodedPassword: String? = null): NavDirections =
        object : NavDirections {
            override val actionId = id
            override val arguments = Bundle().apply {
                putString("authModel", Json.encodeToString(AuthenticationModel.serializer(), authModel))
                encodedPassword?.let { putString("encodedPassword", it) }
            }
        }

    fun toMasterPasswordScreen(authModel: EmailAuthentication): NavDirections =
        direction(R.id.action_enterPasswordScreen_to_masterPasswordScreen, authModel)

    fun toTwoFactorCode(authModel: EmailAuthentication, encodedPassword: String): NavDirections =
        direction(R.id.action_enterPasswordScreen_to_twoFactorCode, authModel, encodedPassword)

    fun toEmailVerificationScreen(authModel: AuthenticationModel, encodedPassword: String): NavDirections =
        direction(R.id.action_enterPasswordScreen_to_emailVerificationScreen, authModel, encodedPassword)
}
