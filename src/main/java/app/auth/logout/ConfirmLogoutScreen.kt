package app.auth.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import logout.LogoutHelper

/**
 * The logout flow's first screen (account_logout_flow), where the expired team's screens lead: Log out signs the
 * account out on this device and ends the flow's activity; Cancel goes back.
 */
class ConfirmLogoutScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.confirm_logout_screen, container, false)
        view.findViewById<View>(R.id.confirm_logout_button).setOnClickListener {
            LogoutHelper.logout(requireContext())
            requireActivity().finish()
        }
        view.findViewById<View>(R.id.confirm_logout_cancel_button).setOnClickListener { findNavController().popBackStack() }
        return view
    }
}
