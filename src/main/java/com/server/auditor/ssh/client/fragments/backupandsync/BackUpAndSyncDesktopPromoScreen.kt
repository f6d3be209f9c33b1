/*
 * Fragment for the desktop step of the back-up flow, driven by a Moxy presenter. The sync button
 * calls presenter.startSync, and the presenter answers through the view methods below: they set
 * one status line, enable or disable the sync button, hide Skip, or move on to the progress
 * screen. Copy link never reaches the presenter; it puts a plain-text clip on the system clipboard
 * and reports it on the same status line. Each view method runs its body through
 * LaunchHelper.launch with this fragment. Skip, openSettings and a finished flow all end by
 * finishing the host activity.
 */
package com.server.auditor.ssh.client.fragments.backupandsync

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.BackUpAndSyncDesktopPromoScreenView
import com.server.auditor.ssh.client.presenters.backupandsync.BackUpAndSyncDesktopPromoScreenPresenter
import com.server.auditor.ssh.client.widget.ProgressButton
import extensions.LaunchHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The flow's desktop step: back up and sync now (the presenter turns sync on and starts the first
 * sync; once back-up is on the progress screen follows), copy the desktop app's link, or skip, which
 * closes the flow.
 */
class BackUpAndSyncDesktopPromoScreen : MvpAppCompatFragment(), BackUpAndSyncDesktopPromoScreenView {

    /**
     * moxyPresenter ties the presenter to this fragment's Moxy delegate, so the states it sends
     * are replayed to a re-created view.
     */
    private val presenter by moxyPresenter { BackUpAndSyncDesktopPromoScreenPresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.backup_and_sync_desktop_promo, container, false)
        view.findViewById<View>(R.id.desktop_promo_sync_button).setOnClickListener { presenter.startSync() }
        view.findViewById<View>(R.id.desktop_promo_copy_link_button).setOnClickListener { copyLink() }
        view.findViewById<View>(R.id.desktop_promo_skip_button).setOnClickListener { requireActivity().finish() }
        return view
    }

    /**
     * The clipboard gets the link text from resources under the label "desktop app", then the
     * status line confirms the copy.
     */
    private fun copyLink() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("desktop app", getString(R.string.welcome_install_desktop_link_uri)))
        status(getString(R.string.backup_and_sync_link_copied))
    }

    /**
     * Every message shares this one TextView, so each call replaces the previous text; requireView
     * throws outside the view's lifetime.
     */
    private fun status(text: String) {
        requireView().findViewById<TextView>(R.id.desktop_promo_status).text = text
    }

    override fun showInitialState() = LaunchHelper.launch(this) {
        requireView().visibility = View.VISIBLE
    }

    override fun showSyncInProgress() = LaunchHelper.launch(this) {
        status(getString(R.string.backup_and_sync_turning_on))
    }

    // The progress screen takes the flow's place (the graph pops this screen), so this runs once.
    override fun showBackUpEnabled() = LaunchHelper.launch(this) {
        findNavController().navigate(R.id.action_desktopPromoScreen_to_progressScreen)
    }

    override fun showBackUpDisabled() = LaunchHelper.launch(this) {
        status(getString(R.string.backup_and_sync_off))
    }

    override fun showErrorMessage(errorMessage: String) = LaunchHelper.launch(this) {
        status(errorMessage)
    }

    /**
     * Both button-state calls from the presenter act on the sync button.
     */
    override fun setButtonState(state: ProgressButton.ButtonState) = setSyncButtonState(state)

    override fun setSyncButtonState(state: ProgressButton.ButtonState) = LaunchHelper.launch(this) {
        // Enabled only in IdleState; every other ButtonState disables it, so startSync cannot be
        // clicked again meanwhile.
        requireView().findViewById<View>(R.id.desktop_promo_sync_button).isEnabled = state == ProgressButton.ButtonState.IdleState
    }

    override fun hideSkipButton() = LaunchHelper.launch(this) {
        requireView().findViewById<View>(R.id.desktop_promo_skip_button).visibility = View.GONE
    }

    /**
     * Opening settings ends the flow the same way Skip does, by finishing the host activity.
     */
    override fun openSettings() = LaunchHelper.launch(this) {
        requireActivity().finish()
    }
}
