package com.server.auditor.ssh.client.fragments.backupandsync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.di.ServiceModule
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.ActionView
import com.server.auditor.ssh.client.presenters.backupandsync.BackUpAndSyncPromoScreenPresenter
import extensions.LaunchHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The back-up-and-sync promo, the first screen of the flow. Turn on goes to the desktop promo's
 * sync step once the account sync has stored an account (the key-value service that the presenter
 * refreshes tells), else it says that an account is needed; Skip closes the flow.
 */
class BackUpAndSyncPromoScreen : MvpAppCompatFragment(), ActionView {

    private val presenter by moxyPresenter { BackUpAndSyncPromoScreenPresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.backup_and_sync_promo, container, false)
        view.findViewById<View>(R.id.backup_promo_enable_button).setOnClickListener {
            if (ServiceModule.getKeyValueService().isAvailable) presenter.showNextStep() else presenter.checkBackUpStatus()
        }
        view.findViewById<View>(R.id.backup_promo_skip_button).setOnClickListener { presenter.onSkipClicked() }
        return view
    }

    override fun onSaveClicked() = LaunchHelper.launch(this) {
        requireView().visibility = View.VISIBLE
    }

    override fun closeScreen() = LaunchHelper.launch(this) {
        findNavController().navigate(R.id.action_backUpAndSyncPromoScreen_to_desktopPromoScreen)
    }

    override fun showEmpty() = LaunchHelper.launch(this) {
        requireActivity().finish()
    }

    override fun showError() = LaunchHelper.launch(this) {
        requireView().findViewById<TextView>(R.id.backup_promo_error).setText(R.string.backup_and_sync_sign_in_needed)
    }
}
