/*
 * Fragment showing the first sync's progress. For the view's lifetime it watches the shared
 * syncInProgress LiveData from TermiusStorage, and each time that reads false it calls
 * presenter.startDelayedProgress; the presenter then drives showContent, showRetry and
 * showEmptyState. Retry puts back the in-progress look and starts a full sync directly through
 * syncServiceHelper. Done clears the presenter's state before finishing the activity.
 */
package com.server.auditor.ssh.client.fragments.backupandsync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppComponents
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.SyncSetupView
import com.server.auditor.ssh.client.presenters.backupandsync.BackUpAndSyncProgressScreenPresenter
import extensions.LaunchHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The first sync's progress: shown while the app's sync runs (its sync-in-progress state), then the
 * back-up is done and Done closes the flow. Sync again runs the sync once more.
 */
class BackUpAndSyncProgressScreen : MvpAppCompatFragment(), SyncSetupView {

    private val presenter by moxyPresenter { BackUpAndSyncProgressScreenPresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.backup_and_sync_progress, container, false)
        view.findViewById<View>(R.id.backup_progress_retry_button).setOnClickListener {
            // The in-progress look comes back first, which hides Done while the new sync runs.
            showContent()
            AppComponents.getInstance().syncServiceHelper.startFullSync()
        }
        view.findViewById<View>(R.id.backup_progress_done_button).setOnClickListener {
            presenter.clearState()
            requireActivity().finish()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the observer goes away with the view. Only an
        // explicit false starts the delayed progress; true and null are ignored, and a LiveData
        // that already holds false fires at once.
        TermiusStorage.getInstance().syncInProgress.observe(viewLifecycleOwner) { syncing ->
            if (syncing == false) presenter.startDelayedProgress()
        }
    }

    /**
     * Title, bar and Done button are set in the opposite way from showEmptyState.
     */
    override fun showContent() = LaunchHelper.launch(this) {
        requireView().findViewById<TextView>(R.id.backup_progress_title).setText(R.string.backup_and_sync_in_progress)
        requireView().findViewById<View>(R.id.backup_progress_bar).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.backup_progress_done_button).visibility = View.GONE
    }

    /**
     * Only shows the retry button; no method of this fragment hides it again.
     */
    override fun showRetry() = LaunchHelper.launch(this) {
        requireView().findViewById<View>(R.id.backup_progress_retry_button).visibility = View.VISIBLE
    }

    override fun showEmptyState() = LaunchHelper.launch(this) {
        requireView().findViewById<TextView>(R.id.backup_progress_title).setText(R.string.backup_and_sync_done)
        requireView().findViewById<View>(R.id.backup_progress_bar).visibility = View.GONE
        requireView().findViewById<View>(R.id.backup_progress_done_button).visibility = View.VISIBLE
    }
}
