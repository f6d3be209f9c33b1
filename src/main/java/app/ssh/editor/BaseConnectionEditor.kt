/*
 * Base class for host connection editors. It holds the edited group, the remote properties and a
 * changed flag, and binds a Moxy presenter to the hosting fragment's delegate. Subclasses supply
 * the presenter, identity and port layouts and refreshViews, and must call initDelegate before
 * views refresh. Save, discard and PIN confirmation run as coroutines launched on the root
 * fragment. The PIN screen's result goes back to the presenter as ok or cancelled.
 */
package app.ssh.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import app.history.DbAdapters
import app.di.AppComponents
import app.lorrerex.VaultRepository
import app.terminal.TerminalColorSchemes
import app.vault.selector.VaultSyncChecker
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.contracts.SnippetCopier
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.EditorLauncher
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.presenters.BaseConfigEditorPresenter
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import app.coroutines.LaunchHelper
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import app.databinding.ConnectionEditorBinding

abstract class BaseConnectionEditor(
    protected val context: Context,
    protected val rootFragment: EditorLauncher,
    private val fragmentManager: FragmentManager,
    private var group: GroupDBModel?,
    private val binding: ConnectionEditorBinding,
) : MvpDelegateHolder, SnippetCopier {

    protected var remoteProperties: ConnectionRemoteProperties? = null
    private var isChanged = false

    /**
     * Created lazily on the first getMvpDelegate call, once construction has finished.
     */
    private val delegate by lazy { MvpDelegate(this) }

    /**
     * getItems returns this same list rather than a copy, so subclasses share and mutate one
     * instance.
     */
    private val items = ArrayList<Any>()

    protected val dbAdapters = DbAdapters(
        AppComponents.getInstance().sshConfigDBAdapter,
        AppComponents.getInstance().telnetConfigDBAdapter,
        AppComponents.getInstance().groupDBAdapter
    )

    protected abstract val presenter: BaseConfigEditorPresenter
    protected abstract val identityLayout: IdentityEditorLayout
    protected abstract val portLayout: ConfigPortEditorLayout
    protected abstract fun refreshViews()

    /**
     * Registered while the object is being built. AndroidX requires registration before the
     * fragment reaches STARTED, so the editor must be constructed early in the fragment's
     * lifecycle.
     */
    private val activityLauncher = rootFragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleResult(it) }

    private fun handleResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            // Any result code other than RESULT_OK, including a back press, counts as cancelled.
            Activity.RESULT_OK -> presenter.onResultOk()
            else -> presenter.onResultCancelled()
        }
    }

    /**
     * The delegate must be parented and created before refreshViews runs, because views may read
     * presenter state.
     */
    fun initDelegate() {
        attachMvpDelegate(rootFragment.mvpDelegate)
        refreshViews()
    }

    private fun attachMvpDelegate(parentDelegate: MvpDelegate<*>) {
        // The class's simple name keys this child delegate under the fragment's delegate.
        getMvpDelegate().setParentDelegate(parentDelegate, javaClass.simpleName)
        getMvpDelegate().onCreate()
    }

    override fun onPendingSave() {
        LaunchHelper.launch(rootFragment) {
            identityLayout.save()
        }
    }

    // A font size of 0 is stored as no font size
    open fun resetFontSize() {
        val fontSize = remoteProperties?.fontSize
        // For example, 14 stays 14, 0 becomes null, and null stays null.
        remoteProperties?.fontSize = if (fontSize == 0) null else fontSize
    }

    // The group's merged scheme takes precedence over the global setting
    protected fun getColorScheme(): String {
        val preferences: SharedPreferences = AppStorage.getInstance().preferences

        // The default is returned when the key is missing. The elvis also covers a null value
        // coming back from the platform call.
        val colorSchemeLocal = preferences.getString("color_scheme_settings", TerminalColorSchemes.companion.defaultScheme.name)
            ?: TerminalColorSchemes.companion.defaultScheme.name

        // With no group this is null, so the stored preference is used. It is also null when the
        // properties are unset or give no merged scheme.
        val colorSchemeRemote = group?.let { group ->
            remoteProperties?.getMergedColorScheme(group.idInDatabase)
        }

        return colorSchemeRemote ?: colorSchemeLocal
    }

    open fun setGroupId(id: Long?) {
        presenter.setGroupId(id)
    }

    override fun onDiscardChanges() {
        LaunchHelper.launch(rootFragment) {
            identityLayout.discard()
        }
    }

    /**
     * This short-circuits, so the port layout is not checked when the presenter is already
     * invalid.
     */
    fun canSubmit(): Boolean {
        return presenter.isValid() && portLayout.isValid()
    }

    protected fun getGroup(): GroupDBModel? {
        return group
    }

    /**
     * This yields the group title only when default is true; otherwise it yields null even if a
     * group is set.
     */
    protected fun getGroupTitle(default: Boolean) = when {
        default -> group?.title
        else -> null
    }

    protected fun setGroup(group: GroupDBModel?) {
        this.group = group
    }

    /** The host's group, as the section editors name it. */
    protected val parent: GroupDBModel?
        get() = group

    protected fun setParentGroup(group: GroupDBModel?) {
        this.group = group
    }

    /** The colour scheme a host of this group shows when it sets none (see getColorScheme). */
    protected val color: String
        get() = getColorScheme()

    /** The base fill step: the presenter learns the host's group. Sections fill their rows first. */
    open fun fillViews() {
        // With no group, the presenter receives a null id.
        presenter.setGroupId(group?.idInDatabase)
    }

    override fun getMvpDelegate(): MvpDelegate<*> {
        return delegate
    }

    override fun requestPinConfirmation() {
        LaunchHelper.launch(rootFragment) {
            val intent = Intent(context, PinScreenActivity::class.java).apply {
                // This is the action string the PIN screen is started with. Its result returns
                // through activityLauncher to handleResult.
                action = "pin_screen_action_confirm_4"
            }

            activityLauncher.launch(intent)
        }
    }

    protected fun getPort(): String? {
        return portLayout.port
    }

    protected fun setPort(port: String?) {
        portLayout.port = port
    }

    /**
     * Nothing in this class sets the flag; only callers change it.
     */
    fun setChangedFlag(isChanged: Boolean) {
        this.isChanged = isChanged
    }

    fun isChanged(): Boolean {
        return isChanged
    }

    protected fun getItems(): ArrayList<Any> {
        return items
    }

    protected fun getBinding(): ConnectionEditorBinding {
        return binding
    }
}
