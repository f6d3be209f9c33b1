/*
 * Edits a snippet package's name and vault placement as the Moxy view for
 * SnippetPackageEditorPresenter, which is built from the snippetPackageToEditId navigation
 * argument. Presenter callbacks arrive through the implemented view interfaces, and most of them
 * hand their UI work to LaunchHelper with this fragment. Save requests from the Compose layer come
 * in through PackageEditorScreenViewModel's composeActions and are forwarded to the presenter.
 * Conflict resolution and team-vault setup run in other activities started through two result
 * launchers, and their result codes go back to the presenter. View access goes through
 * requireBinding, which works only between onCreateView and onDestroyView.
 */
package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.SnippetConflictsView
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.help.AuthResult
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageEditorScreenViewModel
import com.server.auditor.ssh.client.presenters.SnippetPackageEditorPresenter
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import com.server.auditor.ssh.client.widget.BackNavigationListener
import com.server.auditor.ssh.client.widget.ComposeTerminalSnippetsDialogKt
import com.server.auditor.ssh.client.widget.VaultSelectionListener
import com.server.auditor.ssh.client.widget.VaultSelectorDialog
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import databinding.SnippetPackageEditorBinding
import dialogs.DialogBuilder
import features.ProductFeatures
import keyboard.ActivitySecureHelper as KeyboardHelper
import kotlinx.coroutines.launch
import lannovio.LannoVioDialog
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import uiscope.LaunchHelper
import dq.ConflictItem
import app.vault.selector.VaultMenuHelper
import app.vault.selector.VaultRepositories

class SnippetPackageEditorScreen : MvpAppCompatFragment(), SnippetConflictsView, VaultSelectorView.Listener, VaultSelectionListener, BackNavigationListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * hierarchy after its view is destroyed.
     */
    private var binding: SnippetPackageEditorBinding? = null
    /**
     * Created in showConflictItem; until then it is null, so the reset in showSaving and the
     * dismiss in showNoConflicts do nothing.
     */
    private var vaultSelectorDialog: VaultSelectorDialog? = null

    /**
     * Created in showResolvedItem; dismissed by onProgressStart and reset by showSaving, both of
     * which do nothing while it is null.
     */
    private var vaultSheet: ComposeTerminalSnippetsDialogKt? = null

    /**
     * Assigned in onCreate; showConflictDialog and showConflictList launch it, so they must not
     * run before onCreate.
     */
    private lateinit var conflictsFlowActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Throws IllegalStateException whenever binding is null, for example when a callback runs
     * after onDestroyView.
     */
    private val requireBinding get() = binding ?: throw IllegalStateException()

    /**
     * Fetched from the static accessor on first use, which is in onCreate's collector or
     * onViewCreated, and throws if no instance exists yet.
     */
    private val viewModel by lazy {
        PackageEditorScreenViewModel.getInstance() ?: throw IllegalStateException("View model is not initialized")
    }

    private val args by navArgs<SnippetPackageEditorScreenArgs>()

    private val presenter by moxyPresenter {
        SnippetPackageEditorPresenter(args.snippetPackageToEditId)
    }

    /**
     * Registered during property initialization, before the fragment reaches STARTED, as the
     * Activity Result API requires; results go to onConflictsResult.
     */
    private val setupTeamVaultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onConflictsResult(it) }

    /**
     * Rebinds the selector to vaultId without firing its callback; a null vaultId falls through to
     * onVaultSelectorHidden to choose a default.
     */
    override fun setSelected(isFromKeyChain: Boolean, vaultId: Long?) {
        LaunchHelper.launch(this) {
            val helper = VaultMenuHelper.Companion
            helper.bindVaultSelectorWithoutCallback(requireBinding.vaultSelector, vaultId)

            if (vaultId == null) onVaultSelectorHidden(isFromKeyChain)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComposeNavigationHelper.apply {
            // Both the root and the scroll view receive the fragment arguments together with the
            // view model's in-panel flag.
            applyArguments(requireBinding.root, arguments, viewModel.isInPanel())
            applyArguments(requireBinding.scrollView, arguments, viewModel.isInPanel())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = SnippetPackageEditorBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Acts only when the call is not from the keychain and the vault feature is on; it then pushes
     * the default vault id to the presenter and shows it in the selector.
     */
    private fun onVaultSelectorHidden(isFromKeyChain: Boolean) {
        if (!isFromKeyChain && ProductFeatures.isVaultEnabled()) {
            val currentVaultId = VaultRepositories.defaultVaultId
            presenter.setSelectedPackageId(currentVaultId)
            selectVault(currentVaultId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, still early enough for the Activity Result API; results are
        // handled by handleActivityResult.
        conflictsFlowActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            handleActivityResult(it)
        }
        lifecycleScope.launch {
            // Collection is cancelled whenever the fragment drops below STARTED and restarts at
            // the next start, so presenter calls happen only while the screen is started.
            this@SnippetPackageEditorScreen.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect { action ->
                    when (action) {
                        // Save is the only action, so every collected action becomes a presenter
                        // save.
                        PackageEditorScreenViewModel.ComposeAction.Save -> presenter.onComposeSave()
                    }
                }
            }
        }
    }

    override fun saveWithVault(vaultItem: ConflictItem) {
        LaunchHelper.launch(this) {
            // A null text becomes an empty name; the edit id from the navigation arguments goes
            // along with the chosen vault item.
            presenter.savePackageWithVault(vaultItem, requireBinding.nameEditText.text?.toString() ?: "", args.snippetPackageToEditId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * packageId is not used; the call only enables name editing again.
     */
    override fun selectPackage(packageId: Long?) {
        LaunchHelper.launch(this) {
            requireBinding.nameEditText.isEnabled = true
        }
    }

    override fun reloadPackages() {
        LaunchHelper.launch(this) {
            val dialog = DialogBuilder(requireActivity())
            val issue = dialog
            // The dialog has only an OK button, whose click cancels and then dismisses it.
            issue
                    .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int ->
                        dialogInterface?.cancel()
                        dialogInterface?.dismiss()
                    })
                    .show()
        }
    }

    /**
     * The save button's enabled state is kept in the view model instead of on this fragment's
     * views.
     */
    override fun setApplyEnabled(isEnabled: Boolean) {
        viewModel.updateSaveButton(isEnabled)
    }

    override fun showSaving() {
        LaunchHelper.launch(this) {
            vaultSheet?.reset()
            vaultSelectorDialog?.reset()
        }
    }

    override fun retryLoad() {
        LaunchHelper.launch(this) {
            requireBinding.nameEditText.isEnabled = true
        }
    }

    override fun setOverwriteVisible(isVisible: Boolean) {
        // Overwrite visibility is passed to the view model as its unsaved-changes flag.
        viewModel.updateHasUnsavedChanges(isVisible)
    }

    override fun selectSnippet(snippetId: Long?) {
        LaunchHelper.launch(this) {
            // Selecting a snippet locks the name field until selectPackage or retryLoad enables it
            // again.
            requireBinding.nameEditText.isEnabled = false
        }
    }

    /**
     * Hides the keyboard and clears focus for the currently focused view; when nothing has focus,
     * nothing happens.
     */
    override fun finishFlow() {
        LaunchHelper.launch(this) {
            val activity: Activity = requireActivity()
            val view = activity.getCurrentFocus()
            if (view != null) {
                KeyboardHelper.hideKeyboard(this@SnippetPackageEditorScreen.activity, view)
                view.clearFocus()
            }
        }
    }

    override fun onCreateSnippetPackageStub() {

    }


    override fun removeSnippet(position: Long) {
        LaunchHelper.launch(this) {
            // The position is passed unchanged inside a RemoveSnippet action for the Compose side
            // to handle.
            viewModel.sendFragmentAction(PackageEditorScreenViewModel.FragmentAction.RemoveSnippet(position))
        }
    }

    override fun closeDialog() {
        LaunchHelper.launch(this) {
            // Tells the user that only the owner may edit; OK has no listener and just closes the
            // dialog.
            DialogBuilder(requireContext())
                    .setMessage(R.string.alert_edit_only_owner)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
        }
    }

    override fun showNoConflicts() {
        LaunchHelper.launch(this) {
            vaultSelectorDialog?.dismiss()
        }
    }

    /**
     * Only the result code is forwarded; the returned Intent data is ignored.
     */
    private fun onConflictsResult(result: ActivityResult) {
        presenter.handleConflictsResult(result.resultCode)
    }

    override fun showHelpTopic(result: AuthResult?) {
        LaunchHelper.launchAsync(this) {
            // A null result sets the error to null, and otherwise the error shows the result's
            // message.
            requireBinding.nameLayout.error = result?.getMessage(requireContext())
        }
    }

    override fun selectVault(vaultId: Long?) {
        LaunchHelper.launch(this) {
            requireBinding.vaultSelector.selectVault(vaultId)
        }
    }

    override fun setNameText(text: Editable) {
        LaunchHelper.launch(this) {
            requireBinding.nameEditText.setText(text)
        }
    }

    /**
     * Reports the whole name to the presenter after every edit, as an empty string when the text
     * is null.
     */
    private fun setupNameField() {
        requireBinding.nameEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        presenter.onNameChanged(s?.toString() ?: "")
                    }
                }
        )
    }

    /**
     * Starts the PF conflicts screen in NavigationRouterActivity; unlike showConflictList, it uses
     * a different action and also sets ordinaryConflictsResolveMethod.
     */
    override fun showConflictDialog(id: Long, mode: String, conflicts: Array<ConflictsArgData>, sources: Array<SourceEntitiesArgData>, wizardId: String) {
        LaunchHelper.launchAsync(this) {
            val intent = Intent(requireActivity(), NavigationRouterActivity::class.java)
                .setAction("showPFConflictsScreen")
                .putExtra("ordinaryConflictsResolveMethod", "No conflicts")
                .putExtra("sourceData", sources)
                .putExtra("conflictsData", conflicts)
                .putExtra("targetEncryptedWith", id)
                .putExtra("credentialsMode", mode)
                .putExtra("targetDragAndDropIdArg", -1L)
                .putExtra("wizardId", wizardId)
                .putExtra("wayToMove", "editor_screen")

            // The result comes back through handleActivityResult, so only its result code reaches
            // the presenter.
            conflictsFlowActivityLauncher.launch(intent)
        }
    }

    /**
     * Same extras as showConflictDialog apart from ordinaryConflictsResolveMethod, and it opens
     * the ordinary conflicts screen.
     */
    override fun showConflictList(id: Long, mode: String, conflicts: Array<ConflictsArgData>, sources: Array<SourceEntitiesArgData>, wizardId: String) {
        LaunchHelper.launchAsync(this) {
            val intent = Intent(requireActivity(), NavigationRouterActivity::class.java)
                    .setAction("showOrdinaryConflictsScreen")
                    .putExtra("sourceData", sources)
                    .putExtra("conflictsData", conflicts)
                    .putExtra("targetEncryptedWith", id)
                    .putExtra("credentialsMode", mode)
                    .putExtra("targetDragAndDropIdArg", -1L)
                    .putExtra("wizardId", wizardId)
                    .putExtra("wayToMove", "editor_screen")

            conflictsFlowActivityLauncher.launch(intent)
        }
    }

    override fun showConflictItem(position: ConflictItem) {
        LaunchHelper.launchAsync(this) {
            // Dismisses any open vault sheet before the selector dialog opens, since both sheets
            // use the same fragment tag.
            onProgressStart()
            // Replaces any earlier dialog reference, so later reset and dismiss calls reach only
            // this dialog.
            vaultSelectorDialog = VaultSelectorDialog(this@SnippetPackageEditorScreen, position, true)
            vaultSelectorDialog?.show(requireActivity().supportFragmentManager, "EditorVaultSelectorBottomSheetDialogTag")
        }
    }

    override fun saveWithVaultFlow(vaultItem: ConflictItem) {
        LaunchHelper.launchAsync(this) {
            presenter.saveWithVaultFlow(vaultItem, requireBinding.nameEditText.text?.toString() ?: "")
        }
    }

    /**
     * Back navigation only hides the keyboard and clears focus through finishFlow; it pops no
     * screen here.
     */
    override fun onBackNavigation() {
        LaunchHelper.launch(this) {
            finishFlow()
        }
    }

    override fun setDescriptionText(descriptionText: Editable) {
        LaunchHelper.launch(this) {
            requireBinding.nameEditText.setText(descriptionText)
        }
    }

    override fun showEmptyList() {
        LaunchHelper.launch(this) {
            viewModel.sendFragmentAction(PackageEditorScreenViewModel.FragmentAction.ShowEmptyList)
        }
    }

    override fun hideCircularProgressLayout() {
        LaunchHelper.launchAsync(this) {
            presenter.onCircularProgressLayoutHidden()
        }
    }

    /**
     * The name watcher is attached only here, so name edits reach the presenter only after this
     * callback.
     */
    override fun hideCircularProgressBar() {
        LaunchHelper.launch(this) {
            setupNameField()
        }
    }

    override fun onProgressStart() {
        LaunchHelper.launch(this) {
            vaultSheet?.dismiss()
        }
    }

    override fun savePackage() {
        LaunchHelper.launch(this) {
            presenter.savePackage(requireBinding.nameEditText.text.toString())
        }
    }

    /**
     * Opens team-vault onboarding for this single package, identified by its database id and model
     * class, and sends the result to setupTeamVaultLauncher.
     */
    override fun showPackageInfo(snippetPackage: SnippetPackageDBModel, wizardId: String) {
        LaunchHelper.launch(this) {
            NavigationPopUpWhenLargeActivity.navigate(
                    setupTeamVaultLauncher,
                    requireContext(),
                    NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                            NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                                    listOf(TypedEntityIdentifier(snippetPackage.idInDatabase, snippetPackage.javaClass)),
                                    wizardId,
                            )
                    )
            )
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        LaunchHelper.launchAsync(this) {
            when (result.resultCode) {
                // Only this result code triggers the presenter; every other code is ignored.
                1001 -> presenter.onVaultFlowCompleted()
            }
        }
    }

    override fun showResolvedItem(vaultItem: ConflictItem) {
        LaunchHelper.launch(this) {
            // The new sheet gets this fragment as listener and is stored so that onProgressStart
            // and showSaving can reach it later.
            vaultSheet = ComposeTerminalSnippetsDialogKt(vaultItem, false, this@SnippetPackageEditorScreen)
            vaultSheet?.show(requireActivity().supportFragmentManager, "EditorVaultSelectorBottomSheetDialogTag")
        }
    }

    companion object
}
