/*
 * A debug screen that connects the switches, buttons and radio group in a generated view binding
 * to a Moxy presenter, and carries out the UI requests that presenter sends back through the view
 * interface. onCreateView inflates the binding and starts collecting the presenter's
 * debouncedSyncing flow. initViews attaches listeners that forward each user action to a presenter
 * method, while the overridden view methods post their widget updates, dialogs and snackbars
 * through LaunchHelper. The binding is the shared state: it is set in onCreateView and cleared in
 * onDestroyView, and any use outside that window throws.
 */
package com.server.auditor.ssh.client.debug

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity
import ge.DialogBuilder
import app.common.SharedPreferencesWriter
import app.common.SnackbarUtils
import ih.LaunchHelper
import kotlinx.coroutines.launch
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import lannovio.MergeDialogBuilder
import xg.FragmentDebugPanelBinding

class DebugPanelFragment : MvpAppCompatFragment(), AuthSetupView {

    // Binding
    private var binding: FragmentDebugPanelBinding? = null
    /**
     * Fails fast with IllegalStateException when the view is absent, for example after
     * onDestroyView has nulled the binding, instead of touching stale views.
     */
    private val requireBinding get() = binding ?: throw IllegalStateException()

    // Observers
    private fun observeProgressVisibility() {
        // Scoped to the view lifecycle, so the coroutine is cancelled with the view.
        // repeatOnLifecycle stops collecting below STARTED and resubscribes on each return to
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.debouncedSyncing.collect {
                    // INVISIBLE rather than GONE keeps the view's space in the layout, so toggling
                    // it does not shift the surrounding widgets.
                    requireBinding.N.visibility = if (it) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    // View
    override fun setCancelEnabled(isEnabled: Boolean) {
        LaunchHelper.launchOnMainSafe(this) {
            // Skips the write when the widget already shows the requested state, so a repeated
            // presenter call leaves it untouched.
            if (requireBinding.I.isChecked() != isEnabled) {
                requireBinding.I.setChecked(isEnabled)
            }
        }
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        LaunchHelper.launchOnMainSafe(this) { requireBinding.Y.setChecked(isEnabled) }
    }

    /**
     * Only asks for confirmation. Clearing happens when the positive button calls
     * presenter.clearLastSyncTime, and the negative button has an empty handler that just closes
     * the dialog.
     */
    override fun finishSetup() {
        LaunchHelper.launchOnMainSafe(this) {
            val message = R.string.debug_panel_confirm_remove_last_sync_time_request
            val callback = DialogInterface.OnClickListener { _, _ ->
                presenter.clearLastSyncTime()
            }
            DialogBuilder(requireContext()).apply {
                setMessage(message)
                setPositiveButton(R.string.ok, callback)
                setNegativeButton(R.string.cancel) { _, _ -> }
            }.show()
        }
    }

    override fun setIdentityEnabled(isEnabled: Boolean) {
        LaunchHelper.launchOnMainSafe(this) {
            requireBinding.t.setChecked(isEnabled)
        }
    }

    override fun setProgressVisible(isEnabled: Boolean) {
        LaunchHelper.launchOnMain(this) { requireBinding.v.isChecked = isEnabled }
    }

    /**
     * Same confirm-then-act pattern as finishSetup, but the positive button starts
     * presenter.startBackgroundTask.
     */
    override fun clearInputs() {
        LaunchHelper.launchOnMainSafe(this) {
            val message = R.string.debug_panel_confirm_generate_new_local_crypto_request
            val callback = DialogInterface.OnClickListener { _, _ ->
                presenter.startBackgroundTask()
            }
            DialogBuilder(requireContext()).apply {
                setMessage(message)
                setPositiveButton(R.string.ok, callback)
                setNegativeButton(R.string.cancel) { _, _ -> }
            }.show()
        }
    }

    /**
     * Shows a primary snackbar with fixed text and an OK action whose handler does nothing.
     */
    override fun hideKeyboard() {
        LaunchHelper.launchOnMainSafe(this) {
            SnackbarUtils.factory.makePrimary(
                requireContext(),
                view = requireView(),
                text = "Success Snackbar",
                0
            ).setAction(android.R.string.ok) {}.show()
        }
    }

    /**
     * The dialog gets a title and message but no buttons.
     */
    override fun showKeyboard() {
        LaunchHelper.launchOnMain(this) {
            MergeDialogBuilder(requireContext(), true).apply {
                setTitle(R.string.dialog_changing_password_title)
                setMessage(R.string.dialog_changing_password_message)
            }.create().show()
        }
    }

    override fun setKeyEnabled(isEnabled: Boolean) {
        LaunchHelper.launchOnMainSafe(this) {
            // Writes only on a real change, like setCancelEnabled.
            if (requireBinding.n.isChecked != isEnabled)
                requireBinding.n.isChecked = isEnabled
        }
    }

    override fun setInteractiveEnabled(isEnabled: Boolean) {
        LaunchHelper.launchOnMainSafe(this) {
            requireBinding.u.setChecked(isEnabled)
        }
    }

    override fun showInfoSnackbar(message: String) {
        LaunchHelper.launchOnMain(this) {
            SnackbarUtils.factory.makeInfo(requireContext(), view = requireView(), text = message, 0)
                .setAction(android.R.string.ok) {}.show()
        }
    }

    /**
     * Maps the checked button id to one of three presenter sync-mode setters. Any other id is
     * ignored.
     */
    private fun onRadioSelected(radioGroup: RadioGroup, checkId: Int) {
        when (checkId) {
            requireBinding.x.id -> presenter.setSyncModeDefault()
            requireBinding.k.id -> presenter.setSyncModeOne()
            requireBinding.O.id -> presenter.setSyncModeTwo()
        }
    }

    /**
     * Selects the radio button for step 0, 1 or 2, and other values check nothing. The listener is
     * attached only after the selection, so this programmatic check does not call back into the
     * presenter. For example, showStep(1) checks k, and a later user tap on O calls
     * setSyncModeTwo. Each call replaces the previous listener.
     */
    override fun showStep(step: Int) {
        LaunchHelper.launchOnMainSafe(this) {
            when (step) {
                0 -> requireBinding.x.isChecked = true
                1 -> requireBinding.k.isChecked = true
                2 -> requireBinding.O.isChecked = true
            }
            requireBinding.d.setOnCheckedChangeListener { radioGroup, checkId ->
                onRadioSelected(radioGroup, checkId)
            }
        }
    }

    override fun setPasswordVisible(isEnabled: Boolean) {
        LaunchHelper.launchOnMainSafe(this) {
            requireBinding.X.setChecked(isEnabled)
        }
    }

    override fun setFingerprintVisible(isEnabled: Boolean) {
        LaunchHelper.launchOnMainSafe(this) {
            requireBinding.a0.setChecked(isEnabled)
        }
    }

    override fun closeScreen() {
        LaunchHelper.launchOnMainSafe(this) {
            SnackbarUtils.factory.makeError(requireContext(), requireView(), "Error Snackbar", 0)
                .setAction(android.R.string.ok) {}.show()
        }
    }

    /**
     * moxyPresenter keeps the presenter outside the fragment instance, so it outlives
     * configuration-driven view recreation.
     */
    val presenter by moxyPresenter { DebugPanelPresenter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        val binding = FragmentDebugPanelBinding.inflate(layoutInflater, container, false)
        // Must be stored before the observer starts, because the collector reads the binding
        // through requireBinding.
        this.binding = binding

        // Observers
        observeProgressVisibility()

        return binding.root
    }

    /**
     * Only wires listeners; it sets no initial widget state. Checked-change listeners pass the new
     * boolean to the presenter, and click listeners call a no-argument presenter method.
     */
    override fun initViews() {
        LaunchHelper.launchOnMainSafe(this) {
            requireBinding.n.setOnCheckedChangeListener { _, isChecked: Boolean ->
                presenter.setShowRateUsHosts(
                    isChecked
                )
            }
            requireBinding.I.setOnCheckedChangeListener { _, isChecked: Boolean ->
                presenter.saveRateUsHostsItem(
                    isChecked
                )
            }
            // Both a0 and v forward to setSharingEnabled.
            requireBinding.a0.setOnCheckedChangeListener { _, isChecked: Boolean ->
                presenter.setSharingEnabled(isChecked)
            }
            requireBinding.D.setOnClickListener { presenter.clearDataShared() }
            requireBinding.r.setOnClickListener { presenter.requestTeamMembers() }
            requireBinding.Z.setOnClickListener { presenter.uploadHostIds() }
            requireBinding.E.setOnClickListener { presenter.resetApplication() }
            requireBinding.v.setOnCheckedChangeListener { _, isChecked: Boolean ->
                presenter.setSharingEnabled(
                    isChecked
                )
            }
            requireBinding.L.setOnClickListener { presenter.showToast() }
            requireBinding.Y.setOnCheckedChangeListener { _, isChecked: Boolean ->
                presenter.setSyncEnabled(
                    isChecked
                )
            }
            requireBinding.H.setOnClickListener { presenter.showProgress() }
            requireBinding.X.setOnCheckedChangeListener { _, isChecked: Boolean ->
                presenter.setWelcomeShown(
                    isChecked
                )
            }
            requireBinding.u.setOnCheckedChangeListener { _, isChecked: Boolean ->
                presenter.setStorageFlag(
                    isChecked
                )
            }
            requireBinding.t.setOnCheckedChangeListener { _, isChecked: Boolean ->
                presenter.setDebugEnabledAsync(
                    isChecked
                )
            }
            requireBinding.G.setOnClickListener { presenter.dismissView() }
            requireBinding.F.setOnClickListener { presenter.showInfo() }
            requireBinding.J.setOnClickListener { presenter.hideProgress() }
            requireBinding.j.setOnClickListener { presenter.clearLocalData() }
            // l and C both call hideDialog.
            requireBinding.l.setOnClickListener { presenter.hideDialog() }
            requireBinding.w.setOnClickListener { navigateToTeamWorkFlow() }
            requireBinding.z.setOnClickListener { presenter.reloadData() }
            requireBinding.A.setOnClickListener { presenter.reloadAllDataForced() }
            requireBinding.B.setOnClickListener { presenter.runFullSync() }
            requireBinding.P.setOnClickListener { presenter.benchmarkCryptoInit() }
            requireBinding.R.setOnClickListener { presenter.benchmarkCrypto() }
            requireBinding.C.setOnClickListener { presenter.hideDialog() }
            requireBinding.s.setOnClickListener { presenter.showConfirmation() }
            // Opens the Sentry debugger screen as a separate activity started from the host
            // activity.
            requireBinding.y.setOnClickListener {
                requireActivity().startActivity(Intent(requireActivity(),SentryDebuggerActivity::class.java))
            }
        }
    }

    /**
     * Starts the team vault setup flow at onboarding with an empty shared-hosts list and a
     * wizardId taken from SharedPreferencesWriter.instance().
     */
    private fun navigateToTeamWorkFlow(){
        NavigationPopUpWhenLargeActivity.navigate(
            activity = requireActivity(),
            destination = NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                startDestination = NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                    sharedHostsList = emptyList(),
                    wizardId = SharedPreferencesWriter.instance()
                )
            )
        )
    }

    override fun onDestroyView() {
        // Nulled before super so the fragment holds no view references after its view is gone. Any
        // later presenter callback that reaches requireBinding will throw.
        binding = null
        super.onDestroyView()
    }

    override fun showErrorDialog() {
        LaunchHelper.launchOnMain(this) {
            // Uses the activity's fragment manager, not the child one, and tags the dialog with
            // the class name.
            SyncDebugDialog().show(requireActivity().supportFragmentManager,
                SyncDebugDialog::class.java.name)
        }
    }
}
