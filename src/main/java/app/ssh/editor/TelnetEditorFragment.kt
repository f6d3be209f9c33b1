/*
 * Edits the Telnet section of a connection editor: port, identity credentials, charset and color
 * scheme, all kept in a TelnetProperties held in remoteProperties. Input from the bound layouts
 * goes to a TelnetConfigEditorPresenter, and the presenter answers through the show* methods, each
 * of which updates the identity layout inside LaunchHelper.launch on rootFragment. Charset, color
 * scheme and port hint are chosen in layers: the host's own value first, then the parent group's
 * value, then a fixed or app-wide default. fillViews creates remoteProperties if needed before
 * filling the views. collectConfig writes the typed port back into that object and throws when
 * there is no object to return.
 */
package app.ssh.editor

import android.content.Context
import android.content.SharedPreferences
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.contracts.ConnectionEditorContract
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.fragments.editors.base.EditorLauncher
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.presenters.TelnetConfigEditorPresenter
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import com.server.auditor.ssh.client.widget.sharingmodeselector.CredentialsModeSelectorView
import databinding.TelnetEditorBinding
import helpers.LaunchHelper
import hostconfig.TelnetPropertiesResolver
import listeners.CharsetActionsListener
import listeners.ColorSchemeActionsListener
import moxy.ktx.moxyPresenter
import app.terminal.TerminalColorSchemes
import utils.EditorUtils
import vault.VaultFlowData

/**
 * The binding is kept privately to reach the Telnet widgets and is also passed to
 * BaseConnectionEditor. Every cast of remoteProperties to TelnetProperties? assumes that only
 * Telnet properties are ever stored there.
 */
open class TelnetEditorFragment(
    context: Context,
    rootFragment: EditorLauncher,
    fragmentManager: FragmentManager,
    parent: GroupDBModel?,
    private val binding: TelnetEditorBinding
) : BaseConnectionEditor(context, rootFragment, fragmentManager, parent, binding), ConnectionEditorContract {
    /**
     * Created through moxy's moxyPresenter delegate. Nearly every user event in this class is
     * forwarded to it rather than handled here.
     */
    override val presenter: TelnetConfigEditorPresenter by moxyPresenter { TelnetConfigEditorPresenter() }

    /**
     * Stored in a field so that the same instance is attached each time setupExpandListeners runs
     * from refreshViews.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onExpandToggled(binding, buttonView, isChecked)
    }

    private val onClickListener = View.OnClickListener { view ->
        toggleExpandableTelnet(binding, view)
    }

    fun onConfirmClicked() {
        presenter.onConfirmClicked()
    }

    fun onCancelClicked() {
        presenter.onCancelClicked()
    }

    fun onConfigChanged(hasConfigChange: Boolean, isReconnectNeeded: Boolean) {
        presenter.onConfigChanged(hasConfigChange, isReconnectNeeded)
    }

    /**
     * Replaces the whole object. Later edits, such as charset, color scheme and port, change this
     * same instance, and collectConfig returns it.
     */
    fun setConfig(config: TelnetProperties) {
        remoteProperties = config
    }

    /**
     * Runs when the host's parent group changes. It records the new parent, resolves what the
     * group would supply, refreshes the port hint, and passes both property sets to the presenter.
     */
    fun onParentGroupChanged(model: GroupDBModel?) {
        setParentGroup(model)
        val title = model?.title ?: ""
        // With no group there is nothing to inherit, so an empty TelnetProperties stands in for
        // the resolved values.
        val telnetProperties = when (model) {
            null -> TelnetProperties()
            else -> TelnetPropertiesResolver.resolveTelnetProperties(model.idInDatabase)
        }
        // Worked example: a group that resolves to port 2323 gives the hint "2323" and shows the
        // group title as the inherit source. No group, or a group without a port, gives the hint
        // "23" with no inherit title.
        val port = telnetProperties.port ?: 23
        updatePortHint(
            port = port,
            hostTitle = title,
            hasOverrideValue = (model != null && telnetProperties.port != null)
        )
        if (telnetProperties.port == null) {
            portLayout.setInheritGroupTitle(null)
        }
        // Without a group, the charset and color-scheme rows show only the host's own values or
        // the defaults, and no group title is passed.
        if (model == null) {
            portLayout.setInheritGroupTitle(null)
            binding.telnetCharsetEditorLayout.setCharsetForUI(
                (remoteProperties as TelnetProperties?)?.charset ?: "UTF-8",
                null
            )
            binding.telnetColorSchemeEditorLayout.setColorSchemeName(
                (remoteProperties as TelnetProperties?)?.colorScheme ?: color,
                null
            )
        }
        // Labels any resolved identity with the group title so the identity views can name where
        // it comes from.
        telnetProperties.identity?.apply { groupTitle = title }
        // The presenter hears about the change only once the host's own properties exist.
        val properties = remoteProperties as TelnetProperties?
        if (properties != null) {
            presenter.onPropertiesUpdated(properties, telnetProperties, model)
        }
    }

    /**
     * Stores the choice first so that getCharsetOrDefault and isCharsetInherited see it when the
     * row is redrawn. A null value clears the override and lets the group or "UTF-8" show through.
     */
    fun onCharsetSelected(value: String?) {
        (remoteProperties as TelnetProperties?)?.charset = value
        presenter.onCharsetSelected(value)
        binding.telnetCharsetEditorLayout.setCharsetForUI(getCharsetOrDefault(), getGroupTitle(isCharsetInherited))
    }

    /**
     * Same order as onCharsetSelected. A null value falls back to the group's scheme and then to
     * the app setting.
     */
    fun onColorSchemeSelected(value: String?) {
        (remoteProperties as TelnetProperties?)?.colorScheme = value
        presenter.onColorSchemeSelected(value)
        binding.telnetColorSchemeEditorLayout.setColorSchemeName(
            getColorSchemeOrDefault(),
            getGroupTitle(isColorSchemeInherited)
        )
    }

    /**
     * Sends the selector both the current effective charset and a merged charset. The merged value
     * comes from getMergedCharset for the parent group's id, or "UTF-8" when there is no parent or
     * no properties.
     */
    override fun openCharsetSelector() {
        LaunchHelper.launch(rootFragment) {
            val model: SyncableModel? = parent
            val mergedCharset: String = if (model != null) {
                val idInDatabase = model.idInDatabase
                val prop = remoteProperties as TelnetProperties?
                prop?.getMergedCharset(idInDatabase) ?: "UTF-8"
            } else {
                "UTF-8"
            }
            rootFragment.showCharsetSelector(
                SelectPurpose.TELNET,
                getCharsetOrDefault(),
                mergedCharset
            )
        }
    }

    /**
     * The current choice falls back to color when the host has no scheme of its own, and color is
     * also passed as the selector's second argument.
     */
    override fun openColorSchemeSelector() {
        LaunchHelper.launch(rootFragment) {
            rootFragment.showColorSchemeSelector(
                SelectPurpose.TELNET,
                (remoteProperties as TelnetProperties?)?.colorScheme ?: color,
                color
            )
        }
    }

    /**
     * Order of lookup: the host's charset, then the parent group's charset from dbAdapters, then
     * "UTF-8". Example: host null and group "KOI8-R" returns "KOI8-R". Host null and no parent
     * returns "UTF-8".
     */
    protected open fun getCharsetOrDefault(): String {
        val config = remoteProperties as TelnetProperties?
        return (if (config != null) config.charset else null) ?: getInheritedCharset() ?: "UTF-8"
    }

    // Falls back to the color scheme chosen in the app settings.
    protected open fun getColorSchemeOrDefault(): String {
        // Looked up before the fallback, so the group is queried even when the host has its own
        // scheme.
        val inheritedScheme = getInheritedColorScheme()
        val preferences: SharedPreferences = AppStorage.getInstance().getPreferences()
        // The trailing elvis covers getString returning null when a null value is stored under the
        // key, so the result is never null.
        val fallback: String = preferences.getString(
            "color_scheme_settings",
            TerminalColorSchemes.getInstance().getDefaultSchemeName()
        ) ?: TerminalColorSchemes.getInstance().getDefaultSchemeName()
        val config = remoteProperties as TelnetProperties?
        return (if (config != null) config.colorScheme else null) ?: inheritedScheme ?: fallback
    }

    fun onEditorShown() {
        presenter.onEditorShown()
    }

    /**
     * Makes sure remoteProperties exists before anything reads it, then fills the port,
     * color-scheme and charset rows, runs the base fill, and finally tells the presenter. The
     * presenter call passes no resolved group properties and no group.
     */
    override fun fillViews() {
        if (remoteProperties == null) {
            remoteProperties = TelnetProperties()
        }
        // The port text is only set when the stored port is non-null and not 0. A port of 0 leaves
        // the field as it is, so the hint is shown.
        val config = remoteProperties as TelnetProperties?
        if (config?.port != null) {
            val telnetConfig = remoteProperties as TelnetProperties?
            if (telnetConfig?.port == null || telnetConfig.port != 0) {
                setPort(String.format("%s", (remoteProperties as TelnetProperties?)?.port))
            }
        }
        binding.telnetColorSchemeEditorLayout.setColorSchemeName(
            getColorSchemeOrDefault(),
            getGroupTitle(isColorSchemeInherited)
        )
        binding.telnetCharsetEditorLayout.setCharsetForUI(
            getCharsetOrDefault(),
            getGroupTitle(isCharsetInherited)
        )
        // Runs after the Telnet rows are set and before the presenter update.
        super.fillViews()
        val properties = remoteProperties as TelnetProperties?
        if (properties != null) {
            presenter.onPropertiesUpdated(
                properties,
                null,
                null
            )
        }
    }

    /**
     * Writes the typed port into remoteProperties first. It throws IllegalStateException only when
     * remoteProperties is still null, which happens when savePortNumber returned early before
     * creating it.
     */
    fun collectConfig(): TelnetProperties {
        savePortNumber()
        val properties = remoteProperties as TelnetProperties?
        if (properties != null) {
            return properties
        } else {
            throw IllegalStateException()
        }
    }

    /**
     * Changes and returns the same object as collectConfig. An identity that
     * EditorUtils.isIdentityEmpty judges empty is set to null so that it is not saved.
     */
    fun collectConfigForSaving(): TelnetProperties {
        val properties: TelnetProperties = collectConfig()
        if (EditorUtils.isIdentityEmpty(properties.identity)) {
            properties.identity = null
        }
        return properties
    }

    /**
     * Posted to the switch's message queue so the check happens after work already queued on that
     * view. Checking the switch also runs onExpandToggled.
     */
    fun expandSection() {
        binding.expandTelnetSwitch.post {
            binding.expandTelnetSwitch.isChecked = true
            setChangedFlag(true)
        }
    }

    /**
     * Locks the port, color-scheme and charset rows only. The identity layout and the expand
     * switch stay as they are.
     */
    fun disableEditing() {
        portLayout.setEnabled(false)
        binding.telnetColorSchemeEditorLayout.setEnabled(false)
        binding.telnetCharsetEditorLayout.setEnabled(false)
    }

    fun onCredentialsModeSelected(credentialsMode: String) {
        presenter.onCredentialsModeSelected(credentialsMode)
    }

    fun onIdentitySelected(id: Long) {
        presenter.onIdentitySelected(id)
    }

    /**
     * Attaches all listeners and configures the port, identity, color-scheme and charset editors.
     * It does not load any values; fillViews does that.
     */
    override fun refreshViews() {
        setupExpandListeners()
        setupPortEditor()
        setupIdentityEditor()
        setupColorSchemeEditor()
        setupCharsetListener()
    }

    override fun openIdentitySelector(groupUid: Long?, showInheritOption: Boolean) {
        LaunchHelper.launch(rootFragment) {
            rootFragment.showIdentitySelector(SelectPurpose.TELNET, showInheritOption)
        }
    }

    /**
     * Changes only whether the header, title and switch can be used. It does not collapse or
     * expand the section.
     */
    fun setSectionEnabled(isEnabled: Boolean) {
        binding.expandTelnetHeader.setEnabled(isEnabled)
        binding.expandTelnetTitle.setEnabled(isEnabled)
        binding.expandTelnetSwitch.setEnabled(isEnabled)
    }

    /**
     * Overridable so that a subclass can report a group editor. The result is passed to the
     * color-scheme layout in setupColorSchemeEditor.
     */
    protected open fun isGroupEditor(): Boolean {
        return false
    }

    /**
     * Tapping the header toggles the switch, so both paths end in onExpandToggled.
     */
    private fun setupExpandListeners() {
        binding.expandTelnetSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.expandTelnetHeader.setOnClickListener(onClickListener)
        // Type 4 is LayoutTransition.CHANGING. It animates sibling layout changes linearly over
        // 200 ms when the expandable part is shown or hidden.
        binding.telnetContainer.layoutTransition.enableTransitionType(4)
        binding.telnetContainer.layoutTransition.setDuration(200L)
        binding.telnetContainer.layoutTransition.setInterpolator(4, LinearInterpolator())
    }

    private fun setupColorSchemeEditor() {
        val colorSchemeEditorLayout = binding.telnetColorSchemeEditorLayout
        colorSchemeEditorLayout.setIsGroupEditor(isGroupEditor())
        colorSchemeEditorLayout.setColorSchemeActionsListener(object : ColorSchemeActionsListener {
            override fun onColorSchemeClicked() {
                presenter.onColorSchemeClicked()
            }
        })
    }

    override fun showKeyTitle(value: String?) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setKeyTitle(value)
        }
    }

    /**
     * Connects every identity-layout control to a private handler that forwards to the presenter.
     * Username and password text is turned into a value or null by EditorUtils.textOrNull first.
     */
    private fun setupIdentityEditor() {
        val identityEditorLayout = identityLayout
        identityEditorLayout.setOnCredentialsModeSelectorCallback(
            createCredentialsModeListener()
        )
        identityEditorLayout.setOnMultikeyClickListener(View.OnClickListener { v: View -> onMultikeyClicked(v) })
        identityEditorLayout.setOnAttachIdentityButtonClickListener(
            View.OnClickListener { v: View ->
                onAttachIdentityClicked(
                    v
                )
            })
        identityEditorLayout.setOnDetachIdentityButtonClickListener(
            View.OnClickListener { v: View ->
                onDetachIdentityClicked(
                    v
                )
            })
        identityEditorLayout.setOnIdentityContainerClickListener(
            View.OnClickListener { v: View ->
                onIdentityContainerClicked(
                    v
                )
            })
        identityEditorLayout.addPasswordChangedListener { s: Editable -> onPasswordChanged(s) }
        identityEditorLayout.addUsernameChangedListener { s: Editable -> onUsernameChanged(s) }
        identityEditorLayout.setOnRevealPasswordButtonClickListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            onRevealPasswordChanged(
                compoundButton, isChecked
            )
        }
        identityEditorLayout.setOnAttachKeyButtonClickListener(
            View.OnClickListener { v: View ->
                onAttachKeyClicked(
                    v
                )
            })
        identityEditorLayout.setOnDetachKeyButtonClickListener(
            View.OnClickListener { v: View ->
                onDetachKeyClicked(
                    v
                )
            })
    }

    /**
     * The field is set up with the telnet_port_edit_text id, and its hint starts as the
     * telnet_port_edit_hint string until updatePortHint replaces it with a number.
     */
    private fun setupPortEditor() {
        val portEditorLayout = portLayout
        portEditorLayout.setPortLabel(R.string.ssh_default_port_edit_hint)
        portEditorLayout.setupInput(true, R.id.telnet_port_edit_text)
        portEditorLayout.setHint(
            portEditorLayout.getContext().getString(R.string.telnet_port_edit_hint)
        )
    }

    private fun createCredentialsModeListener(): CredentialsModeSelectorView.Callback {
        return object : CredentialsModeSelectorView.Callback {
            override fun onModeClicked() {
                presenter.onCredentialsModeClicked()
            }
        }
    }

    private fun onAttachKeyClicked(view: View) {
        presenter.onAttachKeyClicked()
    }

    private fun onUsernameChanged(s: Editable) {
        presenter.onUsernameChanged(EditorUtils.textOrNull(s))
    }

    private fun onDetachKeyClicked(view: View) {
        presenter.onDetachKeyClicked()
    }

    private fun onPasswordChanged(s: Editable) {
        presenter.onPasswordChanged(EditorUtils.textOrNull(s))
    }

    private fun onDetachIdentityClicked(view: View) {
        presenter.onDetachIdentityClicked()
    }

    private fun onRevealPasswordChanged(
        compoundButton: CompoundButton?,
        isChecked: Boolean
    ) {
        presenter.onPasswordVisibilityChanged(isChecked)
    }

    private fun onIdentityContainerClicked(view: View) {
        presenter.onIdentityContainerClicked()
    }

    private fun onMultikeyClicked(view: View) {
        presenter.onMultikeyClicked()
    }

    private fun onAttachIdentityClicked(view: View) {
        presenter.onAttachIdentityClicked()
    }

    private fun onExpandToggled(
        binding: TelnetEditorBinding,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // 0 and 8 are View.VISIBLE and View.GONE. The changed flag follows the switch, and
        // savePortNumber reads it through isChanged.
        binding.expandableTelnet.visibility = if (isChecked) 0 else 8
        setChangedFlag(isChecked)
    }

    private fun toggleExpandableTelnet(binding: TelnetEditorBinding, view: View) {
        binding.expandTelnetSwitch.toggle()
    }

    private fun setupCharsetListener() {
        binding.telnetCharsetEditorLayout.setCharsetActionsListener(object : CharsetActionsListener {
            override fun onCharsetClicked() {
                presenter.onCharsetClicked()
            }
        })
    }

    /**
     * Reads the parent group's color scheme from dbAdapters by the group's database id. It returns
     * null when there is no parent.
     */
    private fun getInheritedColorScheme(): String? {
        val model: SyncableModel? = parent
        return if (model != null) {
            dbAdapters.getGroupColorScheme(model.idInDatabase)
        } else {
            null
        }
    }

    override val identityLayout: IdentityEditorLayout
        get() = binding.telnetIdentityEditorLayout

    /**
     * True only when the host leaves its scheme unset and the parent group has one. In that case
     * getGroupTitle receives true and the row can show the group as the source.
     */
    private val isColorSchemeInherited: Boolean
        get() = (remoteProperties as TelnetProperties?)?.colorScheme == null && getInheritedColorScheme() != null

    /**
     * Passes the layout's port text and the telnet_port_default_value string to
     * EditorUtils.valueOrDefault. The result is what savePortNumber parses.
     */
    private fun getPortText(): String {
        val defaultPort = context.getString(R.string.telnet_port_default_value)
        return EditorUtils.valueOrDefault(
            portLayout.getPort(),
            defaultPort
        )
    }

    /**
     * The hint always shows the number. The group title is set only when the group actually
     * overrides the port, and otherwise the title shown before is left as it is.
     */
    private fun updatePortHint(port: Int, hostTitle: String, hasOverrideValue: Boolean) {
        portLayout.setHint(port.toString())
        if (hasOverrideValue) {
            portLayout.setInheritGroupTitle(hostTitle)
        }
    }

    /**
     * Does nothing unless isChanged reports true. If it does and no properties exist yet, a new
     * TelnetProperties is installed through setConfig before the port is written.
     */
    private fun savePortNumber() {
        if (remoteProperties == null) {
            if (!isEditorReady) {
                return
            }
            setConfig(TelnetProperties())
        } else if (!isEditorReady) {
            return
        }
        val port = getPort()
        val value = getPortText()
        // An empty port field clears the stored port so that the group or default port applies.
        if (TextUtils.isEmpty(port)) {
            val config = remoteProperties as TelnetProperties?
            if (config != null) {
                config.port = null
            }
        } else {
            // Worked example: the text "2323" stores 2323. Text that is not an integer, such as
            // "abc", raises NumberFormatException and stores null instead of failing the save.
            try {
                val config = remoteProperties as TelnetProperties?
                if (config != null) {
                    config.port = value.toInt()
                }
            } catch (ex: NumberFormatException) {
                val properties: TelnetProperties? = remoteProperties as TelnetProperties?
                if (properties != null) {
                    properties.port = null
                }
            }
        }
    }

    private val isEditorReady: Boolean
        get() = isChanged()

    /**
     * Mirrors isColorSchemeInherited for the charset: true only when the host's charset is null
     * and the parent group supplies one.
     */
    private val isCharsetInherited: Boolean
        get() = (remoteProperties as TelnetProperties?)?.charset == null && getInheritedCharset() != null

    /**
     * Reads the parent group's charset from dbAdapters by the group's database id. It returns null
     * when there is no parent.
     */
    private fun getInheritedCharset(): String? {
        val model: SyncableModel? = parent
        return if (model != null) {
            dbAdapters.getGroupCharset(model.idInDatabase)
        } else {
            null
        }
    }

    override val portLayout: ConfigPortEditorLayout
        get() = binding.telnetConfigPortEditorLayout

    /**
     * The hint can be expanded only when no inherited login exists, that is, when login is null.
     */
    override fun showUsernameHint(login: String?) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setUsernameHint(login)
            identityLayout.setUsernameHintExpandable(login == null)
        }
    }

    override fun showUsername(username: String?) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setUsername(username)
        }
    }

    override fun showPasswordVisible(passwordVisible: Boolean) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setPasswordVisible(
                passwordVisible
            )
        }
    }

    /**
     * Same rule as showUsernameHint: the password hint can be expanded only when passwordAuto is
     * null.
     */
    override fun showPasswordHint(passwordAuto: String?) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setPasswordHint(passwordAuto)
            identityLayout.setPasswordHintExpandable(passwordAuto == null)
        }
    }

    override fun showPasswordEnabled(passwordEnabled: Boolean) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setPasswordEnabled(
                passwordEnabled
            )
        }
    }

    override fun showPasswordRequired(passwordRequire: Boolean) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setPasswordRequired(
                passwordRequire
            )
        }
    }

    override fun showPasswordSaveEnabled(passwordSave: Boolean) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setPasswordSaveEnabled(
                passwordSave
            )
        }
    }

    override fun showSaveOnActivation(passwordSaveOnActivated: Boolean) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setSaveOnActivation(
                passwordSaveOnActivated
            )
        }
    }

    override fun showMode(mode: IdentityEditorLayout.Mode) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setMode(mode)
        }
    }

    override fun showKeyEncrypted(isEncrypted: Boolean) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setKeyEncrypted(
                isEncrypted
            )
        }
    }

    override fun showIdentityTitle(uuId: String?) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setIdentityTitle(uuId)
        }
    }

    override fun showKeyInheritance(inheritanceName: String) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setKeyInheritance(inheritanceName)
        }
    }

    override fun showCredentialsMode(credentialsMode: String) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setCredentialsMode(credentialsMode)
        }
    }

    override fun showIdentityEnabled(enabled: Boolean) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setIdentityEnabled(
                enabled
            )
        }
    }

    /**
     * Only passes the arguments to rootFragment.showVaultFlow, with their order swapped.
     */
    override fun openVaultFlow(vaultFlowData: VaultFlowData, isFromPortForward: Boolean) {
        LaunchHelper.launch(rootFragment) {
            rootFragment.showVaultFlow(
                isFromPortForward, vaultFlowData
            )
        }
    }

    override fun showIconState(iconState: IdentityEditorLayout.IconState, identityDefined: Boolean) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setIconState(
                iconState, identityDefined
            )
        }
    }

    override fun showPasswordInheritance(inheritanceName: String) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setPasswordInheritance(inheritanceName)
        }
    }

    override fun showUsernameInheritance(inheritanceName: String) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setUsernameInheritance(inheritanceName)
        }
    }

    override fun showPassword(password: String?) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setPassword(password)
        }
    }

    /**
     * Shows or hides the multikey control according to the presenter's flag.
     */
    override fun showMultikey(isMultikeySupported: Boolean) {
        LaunchHelper.launch(rootFragment) {
            identityLayout.setMultikeyVisible(
                isMultikeySupported
            )
        }
    }
}
