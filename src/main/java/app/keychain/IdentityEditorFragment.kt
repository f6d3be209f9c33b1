/*
 * Edits one identity record (title, username, password and an attached SSH key) and moves it
 * between vaults. Its editing state lives in the IdentityEditorScreenViewModel returned by a
 * static getter, so the fragment reads and writes that state through small accessors, while the
 * view binding exists only between onCreateView and onDestroyView. Saving goes through
 * validateAndSave: FieldValidator checks the username, buildIdentityModel turns the form into an
 * IdentityDBModel, and saveIdentity posts or puts it through the identity API adapter before
 * reloading it from the store. Choosing a vault either retags a new identity locally or, for a
 * stored one, calls SharingInteractor.moveToVault and opens a conflict screen whose result returns
 * through conflictsLauncher. A hash of the form fields, kept in the view model, is registered with
 * DirtyCheckViewModel so unsaved edits can be detected.
 */
package app.keychain

import app.account.IdentityRepository as IdentityStore
import analytics.Analytics
import analytics.AnalyticsEvents
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import animation.FlipAnimation
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppSettings
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.IdentityEditorScreenViewModel
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import com.server.auditor.ssh.client.widget.EditorVaultSelectorBottomSheet as VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorListener as VaultSelectorBottomSheetListener
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import rp.VaultArgsMapper
import rp.ConflictsResult
import databinding.IdentityEditorBinding
import app.di.AppComponents
import ge.DialogBuilder as ThemedAlertDialogBuilder
import events.VaultFlowEvent
import launching.LaunchHelper
import app.history.ConflictsChecker as ConflictResolver
import keyboard.ActivitySecureHelper
import kotlinx.coroutines.launch
import app.lockcheck.LockChecker
import moxy.MvpAppCompatFragment
import pin.PinRequirement
import repository.InsensitiveSettingsRepository
import sharing.SharingInteractor
import sharing.SharingResult
import tracking.VaultFlowAnalytics
import utils.FeatureFlags
import utils.ValidationHelper
import validation.FieldValidator
import app.vault.selector.VaultMenuHelper
import app.vault.selector.VaultRepositories
import dq.ConflictItem as VaultFlowData
import java.util.UUID

/**
 * LockChecker.LockCallback is answered through onAllowed and adjustUIToLockEditing, after
 * populateFields or showSharingDialog has asked shareController for a status.
 */
class IdentityEditorFragment : MvpAppCompatFragment(), VaultSelectorView.Callback, VaultSelectorBottomSheetListener, LockChecker.LockCallback {
    /**
     * createVm throws if IdentityEditorScreenViewModel.get() returns null. onAttach already reads
     * vm.uniqueId, so the view model must exist by the time the fragment attaches.
     */
    private val vm: IdentityEditorScreenViewModel by lazy { createVm() }

    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding throws outside that window,
     * which is why applySshKey checks this field directly.
     */
    private var binding: IdentityEditorBinding? = null

    private val analytics: Analytics = Analytics.instance()
    private val appSettings: AppSettings = AppSettings.getInstance()
    private val app: AppComponents = AppComponents.get()
    private val syncServiceHelper: SyncServiceHelper = app.syncServiceHelper()
    private val store: IdentityStore = app.identityStore()
    private val identityDbAdapter: IdentityDBAdapter = app.identityDbAdapter()
    private val sshKeyDbAdapter: SshKeyDBAdapter = app.sshKeyDbAdapter()

    private var vaultSelectorSheet: VaultSelectorBottomSheet? = null

    /**
     * Receives the result of the team vault setup flow started in startSetupTeamVaultFlow.
     * handlePinResult closes the editor only when the result code is 1000.
     */
    private val vaultLauncher = registerForActivityResult(StartActivityForResult()) { handlePinResult(it) }
    /**
     * Assigned in onCreate. Until then the ?.launch calls on it do nothing.
     */
    private var conflictsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Assigned in onCreate through setupPinLauncher, and used by showPinScreen.
     */
    private var pinScreenLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Created in setupListeners for the username field only. While it is null, both validate
     * functions return false because of the == true comparison.
     */
    private var fieldValidator: FieldValidator? = null
    private fun getTargetEncryptedWith(): Long? = vm.targetEncryptedWith

    /**
     * Reloads the stored row by the local id of the identity held in the view model. It is null
     * when there is no current identity or no matching row.
     */
    private fun getDbIdentity() = vm.currentIdentity?.let {
        identityDbAdapter.getItemByLocalId(it.id)
    }
    private fun getIdentity() = vm.currentIdentity
    /**
     * Throws IllegalStateException whenever the view does not exist, for example after
     * onDestroyView.
     */
    private fun getBinding() = binding ?: throw IllegalStateException()
    /**
     * The trim predicate strips every character up to and including a space, so control characters
     * are removed along with spaces. Null text becomes an empty string.
     */
    private fun getTrimmedTitle() = getBinding().titleEditText.text?.toString()?.trim { it <= ' ' }.orEmpty()
    private fun getWizardId() = vm.vaultWizardId
    private fun getStoredHash(): Int = vm.actualModelHashCode
    private fun setStoredHash(value: Int) { vm.actualModelHashCode = value }

    // Hash of the editable fields, compared with the stored one to detect unsaved changes.
    private fun computeCurrentHash(): Int {
        // Array.contentHashCode depends on both order and contents, so a change to any field
        // changes the result. A detached key contributes an empty string, so attaching or
        // detaching a key also changes the hash.
        return arrayOf(
            getBinding().titleEditText.text.toString(),
            getBinding().usernameEditText.text.toString(),
            getBinding().passwordEditText.text.toString(),
            getIdentity()?.sshKey?.idInDatabase?.toString() ?: ""
        ).contentHashCode()
    }
    private fun setTargetEncryptedWith(targetSharingId: Long?) { vm.targetEncryptedWith = targetSharingId }
    private fun setIdentity(identity: Identity?) { vm.currentIdentity = identity }
    private fun needsLockVaultSelector(): Boolean = vm.isNeedLockVaultSelectorOnStart
    private fun isInPanel2() = vm.isInPanel
    private fun setNeedsLockVaultSelector(value: Boolean) { vm.isNeedLockVaultSelectorOnStart = value }
    private fun setWizardId(id: String) { vm.vaultWizardId = id }
    private fun setSavingPermitted(value: Boolean) { vm.isSavingToVaultPermitted = value }
    /**
     * A null identity, or an id of 0 or less, is treated as a new, unsaved identity.
     */
    private fun isExistingIdentity(): Boolean =
        getIdentity()?.id?.let { it > 0 } ?: false

    private fun isSelectedVault(vaultFlowData: VaultFlowData) =
        getTargetEncryptedWith() == vaultFlowData.targetEncryptedWith

    /**
     * Handles the result of both conflict screens. Any result code other than RESULT_SHARE_FINISH
     * is ignored, so cancelling leaves the vault selector and the identity unchanged.
     */
    private fun handleRecreateResult(result: ActivityResult) {
        if (result.resultCode != RESULT_SHARE_FINISH) return

        // Only fills the baseline while it is still 0. An earlier baseline is kept, so edits made
        // before the move are still reported as unsaved.
        setActualHashIfMissing(computeCurrentHash())

        getBinding().vaultSelector.selectVault(getTargetEncryptedWith())
        getIdentity()?.encryptedWith = getTargetEncryptedWith()

        val syncService = AppComponents.get().syncServiceHelper()
        syncService.startFullSync()

        val data = result.data
        if (data != null) {
            // The value -1 stands for an absent extra. If the screen returns no data or no
            // recreatedId, the identity keeps its current id.
            val recreatedId = data.getLongExtra("recreatedId", -1L)
            if (recreatedId != -1L) {
                getIdentity()?.id = recreatedId
            }
        }
    }

    /**
     * Counts non-deleted keys by whether they carry a biometricAlias. For example, three keys with
     * one alias give local 1 and external 2. The key type, import way and source are always sent
     * as LOCAL, PASTED and IDENTITY.
     */
    private fun reportIdentityStats() {
        val itemsCount = AppComponents.get().vaultRepository().itemsCountWhichNotDeleted
        val numIdentities = identityDbAdapter.visibleItemsCountWhichNotDeleted

        var localKeysCount = 0
        var externalKeysCount = 0
        for (key in sshKeyDbAdapter.itemListWhichNotDeleted) {
            if (key.biometricAlias != null) {
                localKeysCount++
            } else {
                externalKeysCount++
            }
        }

        Analytics.instance().sendIdentityStats(
            localKeysCount,
            numIdentities,
            externalKeysCount,
            itemsCount,
            AnalyticsEvents.KeyType.LOCAL,
            AnalyticsEvents.ImportWay.PASTED,
            AnalyticsEvents.CreationSource.IDENTITY
        )
    }

    /**
     * A null or blank username fails and shows the required_field message. The result is true only
     * when the validator exists and the check passes.
     */
    private fun validateRequiredFields(): Boolean {
        return fieldValidator?.validate(R.string.required_field) { !it.isNullOrBlank() } == true
    }

    /**
     * isFormValid joins the two checks with &&, so the format check runs only after the required
     * check has passed.
     */
    private fun validateFormat(): Boolean {
        return fieldValidator?.validate(R.string.error_incorrect_format) {
            ValidationHelper.isValidFormat(it)
        } == true
    }

    private fun isPinRequired(): Boolean =
        PinRequirement().isRequired(appSettings.keyValueStorage)

    private fun isPinUnlocked(): Boolean = vm.isAlreadyPinUnlocked
    private fun setPinUnlocked(value: Boolean) { vm.isAlreadyPinUnlocked = value }

    /**
     * Unchecking always restores password masking. Checking removes the transformation and shows
     * plain text, unless a PIN is required and has not been entered yet.
     */
    private val passwordVisibilityListener =
        CompoundButton.OnCheckedChangeListener { checkBox, isChecked ->
            if (isChecked) {
                if (isPinRequired() && !isPinUnlocked()) {
                    // Unchecking calls this listener again with isChecked false, which re-applies
                    // masking. After a successful PIN, handlePinSetupResult checks the box again
                    // and the reveal then goes through.
                    checkBox.setChecked(false)
                    showPinScreen()
                } else {
                    getBinding().passwordEditText.transformationMethod = null
                }
            } else {
                getBinding().passwordEditText.transformationMethod = PasswordTransformationMethod()
            }
        }

    /**
     * Built on first use, which is the first move of a stored identity into another vault.
     */
    private val sharingInteractor: SharingInteractor by lazy {
        val sharedPrefsRepository = appSettings.insensitiveKeyValueRepository
        val settingsRepository = InsensitiveSettingsRepository(sharedPrefsRepository)
        SharingInteractor(settingsRepository)
    }

    private fun showPinScreen() {
        val intent = Intent(activity, PinScreenActivity::class.java)
        intent.action = "pin_screen_action_confirm_4"
        // Does nothing if called before onCreate has registered the launcher. The PIN result
        // arrives in handlePinSetupResult.
        pinScreenLauncher?.launch(intent)
    }

    /**
     * Called when the lock status check allows editing. An invalid form stops here with the
     * validator's error shown. Otherwise the identity is saved, a full sync starts, and the Done
     * action is sent.
     */
    override fun onAllowed() {
        LaunchHelper.launch(this) {
            if (!validateAndSave()) return@launch
            val suService = AppComponents.get().syncServiceHelper()
            suService.startFullSync()
            onDoneClick()
        }
    }

    /**
     * Saving to the vault is marked as not permitted. The title is greyed here, and
     * disableFormFields greys the remaining fields and removes the key click handlers. The alert
     * appears only when showPrompt is true.
     */
    override fun adjustUIToLockEditing(showPrompt: Boolean) {
        LaunchHelper.launch(this) {
            setSavingPermitted(false)

            val colorRes = R.color.colorDisabledButtonBackground
            val color = ContextCompat.getColor(requireContext(), colorRes)
            getBinding().titleLayout.isEnabled = false
            getBinding().titleEditText.isEnabled = false
            getBinding().titleEditText.setTextColor(color)
            getBinding().titleEditText.setHintTextColor(color)
            disableFormFields()

            if (showPrompt) showEditOnlyOwnerAlert()
        }
    }

    /**
     * Picking the vault that is already selected only closes the sheet. Any other vault logs a
     * flow event and stores the new target before the new-versus-stored branch.
     */
    override fun onVaultSelected(vaultFlowData: VaultFlowData) {
        LaunchHelper.launch(this) {
            if (isSelectedVault(vaultFlowData)) {
                vaultSelectorSheet?.dismiss()
                return@launch
            }

            // Creates a new wizard id, which both conflict screens later pass on as the wizardId
            // extra. A null target counts as a move to the personal vault.
            startIdentityFlow(
                getVaultActionLabel(vaultFlowData),
                vaultFlowData.targetEncryptedWith == null
            )

            // Stored before the branch because shareIdentityWithVault reads the target back, both
            // when opening conflicts and after a successful move.
            setTargetEncryptedWith(vaultFlowData.targetEncryptedWith)

            // A new identity exists only on this screen, so it is retagged locally and any
            // attached key is cleared with the flip animation. A stored identity has to be moved
            // on the server.
            if (!isExistingIdentity()) {
                getBinding().vaultSelector.selectVault(getTargetEncryptedWith())
                getIdentity()?.encryptedWith = getTargetEncryptedWith()
                reattachSshKey()
                vaultSelectorSheet?.dismiss()
            } else {
                shareIdentityWithVault(vaultFlowData)
            }
        }
    }

    override fun onVaultSelectorCanceled() {
    }

    /**
     * A fresh wizard id ties the events logged here to the setup flow. Both events are logged even
     * if the form then fails validation and nothing else happens.
     */
    override fun onSetupTeamVaultClick() {
        LaunchHelper.launch(this) {
            val wizardId = UUID.randomUUID().toString()
            analytics.logFlow(
                VaultFlowEvent(
                    AnalyticsEvents.VaultFlow.MOVE,
                    AnalyticsEvents.Screen.EDIT_FORM,
                    AnalyticsEvents.EntityType.IDENTITY,
                    wizardId,
                    AnalyticsEvents.WayToVault.NOT_MINUSPERSONAL,
                    AnalyticsEvents.VaultType.PERSONAL
                )
            )
            analytics.logMoveToTeamVaultClicked()
            if (!validateAndSave()) return@launch
            // The identity must have a stored row after saving, because the setup flow receives
            // that row's local id and model class.
            val dbIdentity = getDbIdentity() ?: return@launch
            analytics.logTeamVaultSetupStarted(AnalyticsEvents.TeamVaultSource.EDIT_KEYCHAIN, wizardId)
            startSetupTeamVaultFlow(dbIdentity, wizardId)
        }
    }

    private fun getVaultActionLabel(vaultSelectorItem: VaultFlowData): String {
        // A new identity always logs with the label "Create". A stored one uses the action of the
        // selected item.
        return if (isExistingIdentity()) vaultSelectorItem.action else "Create"
    }

    private fun startIdentityFlow(flow: String, toPersonal: Boolean) {
        // When the label maps to no flow, the method returns before making a new wizard id, so the
        // previous wizard id is kept.
        val ctx = VaultFlowAnalytics.flowFromLabel(flow) ?: return
        val s = UUID.randomUUID().toString()
        setWizardId(s)
        val wayToAdd2Vault = VaultFlowAnalytics.wayToVault(toPersonal)
        val preFlowK3 = VaultFlowAnalytics.vaultType(VaultRepositories.defaultVaultId)
        val e = VaultFlowEvent(ctx, AnalyticsEvents.Screen.EDIT_FORM, AnalyticsEvents.EntityType.IDENTITY, getWizardId(), wayToAdd2Vault, preFlowK3)
        Analytics.instance().logFlow(e)
    }

    /**
     * The model is built from the current form, so unsaved edits travel with the move. Credentials
     * mode "no_credentials_sharing" and source "editor_screen" are also the values passed to the
     * conflict screens.
     */
    private suspend fun shareIdentityWithVault(vaultFlowData: VaultFlowData) {
        val dbModel = buildIdentityModel()
        dbModel.setEncryptedWith(vaultFlowData.targetEncryptedWith)
        val models = listOf<SyncableModel>(dbModel)
        val ctx = "no_credentials_sharing"
        val result = sharingInteractor.moveToVault(vaultFlowData.targetEncryptedWith, models, ctx, "editor_screen")
        when (result) {
            is SharingResult.Conflicts -> {
                // On conflicts the selector and the identity's encryptedWith are not updated yet.
                // handleRecreateResult applies them once the conflict screen ends with
                // RESULT_SHARE_FINISH.
                openConflictsScreen(models, result.conflicts, getTargetEncryptedWith(), ctx)
                return
            }
            is SharingResult.Success -> {
                vaultSelectorSheet?.onVaultMoveCompleted()
                // Ids returned by the server are copied onto the current identity before the
                // baseline hash is computed, because the hash includes the key's idInDatabase.
                applySharingResult(result)
                setActualHashIfMissing(computeCurrentHash())
                getBinding().vaultSelector.selectVault(getTargetEncryptedWith())
                getIdentity()?.encryptedWith = getTargetEncryptedWith()
                syncServiceHelper.startFullSync()
            }
        }
    }

    /**
     * The first returned item's id becomes the identity id, and an empty list leaves the id
     * unchanged. A non-null sshKeyId overwrites the attached key's idInDatabase, and a null one
     * leaves it as it is.
     */
    private fun applySharingResult(
        result: SharingResult.Success
    ) {
        val items = result.response.items
        val idOnServer = result.response.sshKeyId

        if (items.isNotEmpty()) {
            getIdentity()?.id = items.first().id
        }

        if (idOnServer != null) {
            getSshKey()?.idInDatabase = idOnServer
        }
    }

    /**
     * Closes the sheet first, then maps the conflicts to parcelable arguments. A null target is
     * sent as -1L. hasPfConflicts decides which of the two conflict screens opens.
     */
    private fun openConflictsScreen(targetDragAssets: List<SyncableModel>, resolveWorkPacket: ConflictsResult, target: Long?, ctx: String) {
        vaultSelectorSheet?.dismiss()
        val targetDragAssets2 = VaultArgsMapper.Companion.toConflictsArgs(resolveWorkPacket)
        val hasPFConflicts = conflictResolver.hasPfConflicts(targetDragAssets2)
        val targetEncryptedWith = target ?: -1L
        val items = VaultArgsMapper.Companion.toSourceArgs(targetDragAssets)
        if (hasPFConflicts) {
            openPfConflicts(targetEncryptedWith, ctx, targetDragAssets2, items)
        } else {
            openOrdinaryConflicts(targetEncryptedWith, ctx, targetDragAssets2, items)
        }
    }

    /**
     * Carries the same extras as openOrdinaryConflicts, plus ordinaryConflictsResolveMethod set to
     * "No conflicts". targetDragAndDropIdArg is always -1L from this screen.
     */
    private fun openPfConflicts(targetEncryptedWith: Long, ctx: String, conflictsArgData: Array<ConflictsArgData>, sourceEntitiesArgData: Array<SourceEntitiesArgData>) {
        val intent = Intent(requireActivity(), NavigationRouterActivity::class.java)
        intent.action = "showPFConflictsScreen"
        intent.putExtra("ordinaryConflictsResolveMethod", "No conflicts")
        intent.putExtra("sourceData", sourceEntitiesArgData)
        intent.putExtra("conflictsData", conflictsArgData)
        intent.putExtra("targetEncryptedWith", targetEncryptedWith)
        intent.putExtra("credentialsMode", ctx)
        intent.putExtra("targetDragAndDropIdArg", -1L)
        intent.putExtra("wizardId", getWizardId())
        intent.putExtra("wayToMove", "editor_screen")
        conflictsLauncher?.launch(intent)
    }

    /**
     * The result of this screen goes through conflictsLauncher to handleRecreatedResult.
     */
    private fun openOrdinaryConflicts(targetEncryptedWith: Long, ctx: String, conflictsArgData: Array<ConflictsArgData>, sourceEntitiesArgData: Array<SourceEntitiesArgData>) {
        val intent = Intent(requireActivity(), NavigationRouterActivity::class.java)
        intent.action = "showOrdinaryConflictsScreen"
        intent.putExtra("sourceData", sourceEntitiesArgData)
        intent.putExtra("conflictsData", conflictsArgData)
        intent.putExtra("targetEncryptedWith", targetEncryptedWith)
        intent.putExtra("credentialsMode", ctx)
        intent.putExtra("targetDragAndDropIdArg", -1L)
        intent.putExtra("wizardId", getWizardId())
        intent.putExtra("wayToMove", "editor_screen")
        conflictsLauncher?.launch(intent)
    }

    /**
     * Sends a single identity, identified by its local id and class, to the onboarding start of
     * the setup flow. The result returns through vaultLauncher.
     */
    private fun startSetupTeamVaultFlow(dbIdentity: IdentityDBModel, wizardId: String) {
        val activity = requireActivity()
        NavigationPopUpWhenLargeActivity.startForResult(
            vaultLauncher,
            activity,
            NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                    listOf(TypedEntityIdentifier(dbIdentity.idInDatabase, dbIdentity.javaClass)),
                    wizardId
                )
            )
        )
    }

    /**
     * Returns false without saving when validation fails. Callers use the result to stop their own
     * follow-up steps.
     */
    private fun validateAndSave(): Boolean {
        if (!isFormValid()) {
            return false
        }

        saveIdentity()
        return true
    }

    /**
     * Public, and it has side effects: the validator shows its error messages on the username
     * field.
     */
    fun isFormValid(): Boolean {
        return validateRequiredFields() && validateFormat()
    }

    /**
     * When team sync is on, the identity is marked shared exactly when a target vault is set, and
     * it is encrypted with that target. With team sync off, neither value is set here.
     */
    private fun saveIdentity() {
        val dbIdentity = buildIdentityModel()

        if (appSettings.isTeamSyncEnabled()) {
            val isShared = getTargetEncryptedWith() != null
            dbIdentity.setShared(isShared)
            dbIdentity.setEncryptedWith(getTargetEncryptedWith())
        }

        val api = AppComponents.get().identityApiAdapter()
        // An idInDatabase of 0 marks a row that is not stored yet. buildIdentityModel copies the
        // stored id only for an existing identity whose row was found.
        if (dbIdentity.idInDatabase == 0L) {
            dbIdentity.idInDatabase = api.postItem(dbIdentity).toLong()
            // The id returned by postItem becomes the local id. The view model is then told a new
            // identity was created, and usage stats are sent.
            vm.sendFragmentAction(IdentityEditorScreenViewModel.FragmentAction.Created(dbIdentity.idInDatabase))
            reportIdentityStats()
        } else {
            api.putItem(dbIdentity)
        }

        // The stored version replaces the identity in the view model. populateFields then redraws
        // the form from it and asks for the online status again.
        val ref = store.get(dbIdentity.idInDatabase)
        setIdentity(ref)
        populateFields(ref)
    }

    /**
     * The username and title are trimmed, but the password is kept exactly as typed. Every call
     * also hides the soft keyboard and marks the model visible.
     */
    private fun buildIdentityModel(): IdentityDBModel {
        val username = getBinding().usernameEditText.text.toString().trim { it <= ' ' }
        val password = getBinding().passwordEditText.text.toString()
        val title = getTrimmedTitle()

        val dbIdentityModel = IdentityDBModel(username, password, title, false)
        val sshKey = getSshKey()
        if (sshKey != null) {
            // Biometric keys are linked by a separate field.
            if (sshKey.biometricAlias != null) {
                dbIdentityModel.setBiometricKeyId(sshKey.idInDatabase)
            } else {
                dbIdentityModel.setSshKeyId(sshKey.idInDatabase)
            }
        }

        // Copying the server id, update time and local id makes putItem and moveToVault refer to
        // the existing row instead of a new one.
        if (isExistingIdentity()) {
            val dbItem = getDbIdentity()
            if (dbItem != null) {
                dbIdentityModel.setIdOnServer(dbItem.idOnServer)
                dbIdentityModel.setUpdatedAtTime(dbItem.updatedAtTime)
                dbIdentityModel.setIdInDatabase(dbItem.idInDatabase)
            }
        }

        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(getBinding().titleEditText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        dbIdentityModel.isVisible = true

        return dbIdentityModel
    }

    /**
     * Initialized at construction together with the other property initializers, even though they
     * are declared this far down.
     */
    private val conflictResolver = ConflictResolver()
    private val shareController = LockChecker()

    /**
     * A null identity leaves the form untouched and triggers no lock check. Otherwise the key is
     * shown without animation, and the status request leads to onAllowed or adjustUIToLockEditing
     * on this fragment.
     */
    private fun populateFields(identity: Identity?) {
        if (identity == null) return

        setTitleText(identity.title)
        setUsernameText(identity.username.orEmpty())
        setPasswordText(identity.password.orEmpty())
        applySshKey(identity.sshKey, tap = false)

        shareController.requestOnlineStatus(identity.encryptedWith, this)
    }

    /**
     * The identity stores the trimmed title, but the field shows the text as given. A null title
     * is stored as an empty string.
     */
    private fun setTitleText(title: String?) {
        val trimmedTitle = title?.trim { it <= ' ' } ?: ""
        getIdentity()?.title = trimmedTitle
        getBinding().titleEditText.setText(title)
    }

    /**
     * The username is trimmed before it is shown, so a saved record with surrounding spaces looks
     * changed once it is loaded.
     */
    private fun setUsernameText(username: String) {
        val trimmedUsername = username.trim { it <= ' ' }
        getBinding().usernameLayout.isExpandedHintEnabled = true
        getBinding().usernameEditText.setText(trimmedUsername)
    }

    private fun setPasswordText(password: String) {
        getBinding().passwordEditText.setText(password)
    }

    /**
     * Before the view exists, only the identity is updated. With a view, the end state is text
     * equal to key.toString() and the tag set to the key, or empty text and an empty hint when the
     * key is null. tap chooses the animated button update.
     */
    private fun applySshKey(key: SshKeyDBModel?, tap: Boolean) {
        if (binding == null) {
            setSshKeyOnIdentity(key)
            return
        }

        if (key != null) {
            // For a non-null key, the field is first blanked and its hint set to the key's text.
            // The key, its text and the tag are then written again below.
            getBinding().keyEditText.tag = null
            setSshKeyOnIdentity(null)
            getBinding().keyEditText.setText("")
            getBinding().keyEditText.hint = key.toString()
        } else {
            getBinding().keyEditText.hint = ""
        }

        setSshKeyOnIdentity(key)
        if (key == null) {
            getBinding().keyEditText.setText("")
        } else {
            getBinding().keyEditText.setText(key.toString())
        }
        getBinding().keyEditText.tag = key

        updateKeyButtons(tap)
    }

    /**
     * With animation, a FlipAnimation runs between the attach and detach buttons and is reversed
     * when no key is attached. Without animation, the attach button is visible only when there is
     * no key, and the detach button only when there is one.
     */
    private fun updateKeyButtons(animate: Boolean) {
        if (animate) {
            val animation = FlipAnimation(getBinding().attachKeyButton, getBinding().detachKeyButton)
            if (getSshKey() == null) {
                animation.reverse()
            }
            getBinding().keyButtonsLayout.startAnimation(animation)
        } else {
            getBinding().attachKeyButton.visibility = if (getSshKey() == null) View.VISIBLE else View.GONE
            getBinding().detachKeyButton.visibility = if (getSshKey() == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * Creates an empty Identity when none exists, so a key can be attached before any identity has
     * been loaded.
     */
    private fun setSshKeyOnIdentity(key: SshKeyDBModel?) {
        if (getIdentity() == null) setIdentity(Identity())
        getIdentity()?.sshKey = key
    }

    private fun getSshKey(): SshKeyDBModel? {
        return getIdentity()?.sshKey
    }

    /**
     * Clears only when a key is actually attached, so the flip animation never runs when there is
     * nothing to detach.
     */
    private fun reattachSshKey() {
        val identity = getIdentity()
        val identitySshKeyExists = identity != null && identity.sshKey != null
        if (identitySshKeyExists) {
            clearSshKey()
        }
    }

    private fun clearSshKey() {
        applySshKey(null, true)
    }

    private fun showEditOnlyOwnerAlert() {
        ThemedAlertDialogBuilder(requireContext())
                .setMessage(R.string.alert_edit_only_owner)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    /**
     * The order matters. populateFields may start a lock status request whose callbacks reach
     * disableFormFields, which removes the key click handlers set just above. The validator is
     * created last.
     */
    private fun setupListeners() {
        getBinding().passwordCheckBox.setOnCheckedChangeListener(passwordVisibilityListener)
        getBinding().passwordEditText.isSaveEnabled = true
        getBinding().usernameEditText.isSaveEnabled = true

        getBinding().selectKeyLayout.setOnClickListener { v: View -> onAttachKeyClick(v) }
        getBinding().attachKeyButton.setOnClickListener { v: View -> onSelectKeyClick(v) }
        getBinding().detachKeyButton.setOnClickListener { v: View -> onDetachKeyClick(v) }

        setupVaultSelector()
        populateFields(getIdentity())

        fieldValidator = FieldValidator(getBinding().usernameLayout, getBinding().usernameEditText)
    }

    /**
     * When the arguments locked the selector, the vault taken from those arguments is restored on
     * it.
     */
    private fun setupVaultSelector() {
        val vaultSelector = getBinding().vaultSelector
        VaultMenuHelper.bindVaultSelector(vaultSelector, getTargetEncryptedWith(), true, this)
        if (needsLockVaultSelector()) {
            getBinding().vaultSelector.restoreVault(getTargetEncryptedWith())
        }
    }

    /**
     * Tapping the key row opens the picker only while no key is attached. The attach button opens
     * it every time.
     */
    private fun onAttachKeyClick(view: View) {
        if (getSshKey() == null) {
            openSelectPurposeScreen()
        }
    }

    private fun onSelectKeyClick(view: View) {
        openSelectPurposeScreen()
    }

    private fun onDetachKeyClick(view: View) {
        clearSshKey()
    }

    /**
     * The picker receives the current target vault. The chosen key returns as
     * ComposeAction.SshKeyPicked in the collector started in onCreate.
     */
    private fun openSelectPurposeScreen() {
        vm.sendFragmentAction(
            IdentityEditorScreenViewModel.FragmentAction.SelectPurposeAction(
                getTargetEncryptedWith(),
                SelectPurpose.IDENTITY
            )
        )
    }

    private fun onDoneClick() {
        vm.sendFragmentAction(IdentityEditorScreenViewModel.FragmentAction.Done)
    }

    /**
     * Removing the click handlers stops the key from being attached or detached once editing is
     * locked. The title is handled separately in adjustUIToLockEditing.
     */
    private fun disableFormFields() {
        val ctx = requireContext()
        val color = ContextCompat.getColor(ctx, R.color.colorDisabledButtonBackground)

        getBinding().usernameEditText.setTextColor(color)
        getBinding().usernameEditText.setHintTextColor(color)
        getBinding().usernameEditText.isEnabled = false

        getBinding().passwordEditText.setTextColor(color)
        getBinding().passwordEditText.setHintTextColor(color)
        getBinding().passwordEditText.isEnabled = false
        getBinding().passwordCheckBox.isEnabled = false

        getBinding().selectKeyLayout.setOnClickListener(null)
        getBinding().keyEditText.setOnClickListener(null)
        getBinding().keyHintEditText.setOnClickListener(null)
        getBinding().attachKeyButton.setOnClickListener(null)
        getBinding().detachKeyButton.setOnClickListener(null)

        getBinding().keyHintEditText.setHintTextColor(color)
        getBinding().keyEditText.setTextColor(color)
        getBinding().keyEditText.isEnabled = false
        getBinding().keyHintEditText.isEnabled = false
        getBinding().attachKeyButton.isEnabled = false
        getBinding().detachKeyButton.isEnabled = false
    }

    private fun setupPinLauncher() {
        pinScreenLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            handlePinSetupResult(result)
        }
    }

    private fun handleRecreatedResult(result: ActivityResult) {
        handleRecreateResult(result)
    }

    /**
     * Handles the result of vaultLauncher, the team vault setup flow. Only result code 1000 closes
     * the editor, and every other code is ignored.
     */
    private fun handlePinResult(result: ActivityResult) {
        if (result.resultCode == 1000) {
            onDoneClick()
        }
    }

    /**
     * The unlocked state is kept in the view model. Checking the box runs
     * passwordVisibilityListener again, and this time it reveals the password.
     */
    private fun handlePinSetupResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setPinUnlocked(true)
            getBinding().passwordCheckBox.isChecked = true
        }
    }

    /**
     * Runs after onCreate has taken the target from ARG_IDENTITY, so a locked vault from the
     * arguments overrides it. A value of -1 means none was passed, and the target is then kept.
     */
    private fun readArguments() {
        val args = arguments
        if (args != null) {
            setNeedsLockVaultSelector(args.getBoolean("bundle_vault_should_be_locked", false))
            if (needsLockVaultSelector()) {
                val targetSharingId = args.getLong("bundle_encrypted_with_value_to_be_locked", -1L)
                if (targetSharingId != -1L) {
                    setTargetEncryptedWith(targetSharingId)
                }
            }
        }
    }

    /**
     * Sets FLAG_SECURE only when the setting is on. onDestroy clears the flag every time, whether
     * or not it was set.
     */
    private fun applySecureWindowFlag() {
        if (!appSettings.isSecureWindowEnabled) return

        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    private fun clearSecureWindowFlag() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun createVm(): IdentityEditorScreenViewModel {
        val res = IdentityEditorScreenViewModel.get()
        if (res != null) return res
        throw IllegalStateException("View model is not initialized")
    }

    /**
     * The lock status answer arrives in onAllowed or adjustUIToLockEditing.
     */
    fun showSharingDialog() {
        LaunchHelper.launch(this) {
            shareController.requestLockStatus(getTargetEncryptedWith(), this@IdentityEditorFragment)
        }
    }

    /**
     * After the view-model state is set up, the launchers are registered and the arguments are
     * read. A default vault is applied only to a new identity when the password generator flag is
     * on, the selector is not locked, and no target is set yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val a = getIdentity()
        val b = Identity()
        // The identity is loaded from ARG_IDENTITY only while the view-model identity equals a
        // freshly built Identity. Otherwise the state already in the view model is kept.
        if (a == b) {
            val identityArgument = arguments?.getSerializable("ARG_IDENTITY") as Identity?
            setIdentity(identityArgument)

            val encryptedWith = getIdentity()?.encryptedWith
            setTargetEncryptedWith(encryptedWith)
        }

        applySecureWindowFlag()
        conflictsLauncher = registerForActivityResult(StartActivityForResult()) { handleRecreatedResult(it) }
        setupPinLauncher()

        readArguments()

        // For example, a new identity opened without a locked vault or a target, with the flag on,
        // gets VaultRepositories.defaultVaultId as both its target and its encryptedWith.
        if (!isExistingIdentity() && FeatureFlags.isPasswordGeneratorEnabled() && !needsLockVaultSelector() && getTargetEncryptedWith() == null) {
            val ctx = VaultRepositories.defaultVaultId
            setTargetEncryptedWith(ctx)
            getIdentity()?.encryptedWith = ctx
        }

        lifecycleScope.launch {
            // Actions are collected only while the fragment is at least STARTED, and collection
            // starts again each time the fragment returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.composeActions.collect { action ->
                    when (action) {
                        is IdentityEditorScreenViewModel.ComposeAction.SshKeyPicked -> {
                            val id = action.id
                            // The picked key is looked up by its local id. An id with no stored
                            // row is ignored, and a found key is attached with the flip animation.
                            val model = AppComponents.get().sshKeyDbAdapter().getItemByLocalId(id)
                            if (model != null) applySshKey(model, tap = true)
                        }

                        is IdentityEditorScreenViewModel.ComposeAction.ShowSharing -> {
                            showSharingDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * The binding is assigned before setupListeners because everything that runs there goes
     * through getBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val bind = IdentityEditorBinding.inflate(inflater, container, false)
        binding = bind

        setupListeners()

        return getBinding().root
    }

    /**
     * The form counts as dirty while the stored hash differs from the current one. The check calls
     * getBinding, so it can only be evaluated while the view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val owner = requireActivity()
        ViewModelProvider(owner).get(DirtyCheckViewModel::class.java)
            .registerDirtyCheck(vm.uniqueId) { vm.actualModelHashCode != computeCurrentHash() }
    }

    /**
     * Unregistered before super.onDetach while requireActivity can still return the activity,
     * under the same uniqueId used in onAttach.
     */
    override fun onDetach() {
        val owner = requireActivity()
        ViewModelProvider(owner).get(DirtyCheckViewModel::class.java).unregisterDirtyCheck(vm.uniqueId)
        super.onDetach()
    }
    /**
     * Releasing the binding makes getBinding throw until the next onCreateView.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        clearSecureWindowFlag()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The baseline is taken after setupListeners has filled the form, so the loaded contents
        // themselves do not count as an unsaved edit.
        if (getStoredHash() == 0) {
            setActualHashIfMissing(computeCurrentHash())
        }

        val title = getBinding().root
        ComposeNavigationHelper.setupRootView(title, arguments, isInPanel2())
    }

    /**
     * A stored value of 0 means no baseline yet, so a baseline is written only once until the
     * stored value becomes non-zero.
     */
    private fun setActualHashIfMissing(value: Int) {
        if (getStoredHash() == 0) setStoredHash(value)
    }

    /**
     * isEncryptedAndDirty is true only for a stored identity edited since the baseline. The
     * current target is passed in two places of the VaultFlowData.
     */
    override fun showVaultSelector() {
        val currentHash = computeCurrentHash()
        val isEncryptedAndDirty = isExistingIdentity() && getStoredHash() != currentHash

        val data = VaultFlowData(getTargetEncryptedWith(), true, "Move", false, true, isEncryptedAndDirty, getTargetEncryptedWith(), "no_credentials_sharing")
        vaultSelectorSheet = VaultSelectorBottomSheet(data, listener = this)

        vaultSelectorSheet?.show(requireActivity().supportFragmentManager, "EditorVaultSelectorBottomSheetDialogTag")
    }

    /**
     * Acts only when the fragment is attached and some view has focus. The focus is then cleared
     * after the keyboard is hidden.
     */
    override fun hideKeyboard() {
        if (activity != null && requireActivity().currentFocus != null) {
            ActivitySecureHelper.hideKeyboard(activity, requireActivity().currentFocus)
            requireActivity().currentFocus?.clearFocus()
        }
    }

    companion object {

        /**
         * handleRecreateResult acts only when a conflict screen returns this result code.
         */
        private const val RESULT_SHARE_FINISH: Int = 1001
    }
}
