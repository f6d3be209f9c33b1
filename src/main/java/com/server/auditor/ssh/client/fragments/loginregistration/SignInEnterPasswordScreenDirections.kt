/*
 * Builds the navigation targets of the password step, each as a NavDirections with its own action
 * id. Three of them share one helper that writes the account's JSON first and then lets each
 * caller add its own keys to the same Bundle; the logout confirmation carries no arguments.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import kotlinx.serialization.json.Json

/**
 * Where the MVP sign-in password step goes: the two-factor code, the e-mail verification
 * (approval), the password reset or the logout confirmation. The authentication model goes as JSON
 * under "authModel", the entered password under "encodedPassword".
 */
object SignInEnterPasswordScreenDirections {

    /**
     * Wraps an action id and a fresh Bundle in an anonymous NavDirections. The extras block runs
     * on that Bundle after "authModel" is written, so a key it writes under the same name would
     * replace the JSON.
     */
    private fun direction(id: Int, authModel: AuthenticationModel, extras: Bundle.() -> Unit): NavDirections =
        object : NavDirections {
            override val actionId = id
            override val arguments = Bundle().apply {
                // Encoded with the AuthenticationModel serializer whichever subtype is passed, so
                // the reading side has to decode with that same serializer.
                putString("authModel", Json.encodeToString(AuthenticationModel.serializer(), authModel))
                extras()
            }
        }

    /**
     * Only this action requires an EmailAuthentication; the e-mail verification and reset actions
     * accept any AuthenticationModel.
     */
    fun actionToTwoFactorCode(authModel: EmailAuthentication, encodedPassword: String): NavDirections =
        direction(R.id.action_enterPasswordScreen_to_twoFactorCode, authModel) { putString("encodedPassword", encodedPassword) }

    fun actionToEmailVerification(authModel: AuthenticationModel, encodedPassword: String): NavDirections =
        direction(R.id.action_enterPasswordScreen_to_emailVerificationScreen, authModel) { putString("encodedPassword", encodedPassword) }

    /**
     * Carries no password: screenOrigin and the two flags go in as an Int and two Booleans beside
     * the JSON.
     */
    fun actionToResetPassword(screenOrigin: Int, authModel: AuthenticationModel, isPrimary: Boolean, isSecondary: Boolean): NavDirections =
        direction(R.id.action_enterPasswordScreen_to_resetPassword, authModel) {
            putInt("screenOrigin", screenOrigin)
            putBoolean("isPrimary", isPrimary)
            putBoolean("isSecondary", isSecondary)
        }

    /**
     * Unlike the other actions, it carries no account JSON and no other arguments.
     */
    fun actionToLogoutConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.action_enterPasswordScreen_to_logoutConfirmation)
}
