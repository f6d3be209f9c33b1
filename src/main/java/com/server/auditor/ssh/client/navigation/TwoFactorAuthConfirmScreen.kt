package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R

/**
 * The code step of the two-factor set-up ("method": totp or authy): shows "message" (the secret for the
 * authenticator app, or where the SMS went) and sends the code that the user enters.
 */
class TwoFactorAuthConfirmScreen : Fragment(R.layout.two_factor_auth_confirm) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        view.findViewById<TextView>(R.id.two_factor_auth_message).text = args.getString("message")
        view.findViewById<View>(R.id.two_factor_auth_confirm_button).setOnClickListener {
            (requireActivity() as RequireTwoFactorAuthActivity).confirm(
                args.getString("method") ?: "",
                view.findViewById<EditText>(R.id.two_factor_auth_code).text.toString(),
            )
        }
    }
}
