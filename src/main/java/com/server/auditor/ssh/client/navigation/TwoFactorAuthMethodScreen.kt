/*
 * Offers two ways to set up two-factor sign-in and hands the choice to the hosting activity: one
 * button registers with an authenticator app, the other registers with Authy using the country
 * code and phone number typed into the two fields.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R

/** The first screen of the two-factor set-up: an authenticator app, or Authy with a phone number. */
class TwoFactorAuthMethodScreen : Fragment(R.layout.two_factor_auth_method) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen must be hosted by RequireTwoFactorAuthActivity, because the cast throws a
        // ClassCastException under any other activity.
        val activity = requireActivity() as RequireTwoFactorAuthActivity
        view.findViewById<View>(R.id.two_factor_auth_totp_button).setOnClickListener { activity.registerWithTotp() }
        view.findViewById<View>(R.id.two_factor_auth_authy_button).setOnClickListener {
            // Both fields are read when the button is tapped, and their text is passed exactly as
            // typed, which may be empty or untrimmed.
            activity.registerWithAuthy(
                view.findViewById<EditText>(R.id.two_factor_auth_country_code).text.toString(),
                view.findViewById<EditText>(R.id.two_factor_auth_phone_number).text.toString(),
            )
        }
    }
}
