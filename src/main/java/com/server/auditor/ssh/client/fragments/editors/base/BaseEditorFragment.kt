/*
 * Builds the host form in code and keeps the user's picks in private fields until Save.
 * onViewCreated fills those fields from the connection or the arguments, then starts collecting
 * BaseEditorFragmentViewModel.actions. Each row click sends a ComposeAction to the view model, and
 * each answer comes back as an Action; onAction stores it and then redraws the row texts. Save
 * runs loadInitialData, isFormValid and submitChanges in that order. submitChanges writes the host
 * row on the IO dispatcher, then saves its SSH and Telnet settings through the host manager, then
 * writes the appearance, tags, snippet, variables, proxy and chain on the host's SSH config, and
 * only after that sends Dismiss.
 */
package com.server.auditor.ssh.client.fragments.editors.base

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.AccessRights
import app.di.AppComponents
import app.lorrerex.VaultRepository
import app.ssh.editor.SshConfigEditorFragment
import app.ssh.editor.TelnetEditorFragment
import app.terminal.TerminalColorSchemes
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import np.IdentityManager
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import databinding.TelnetEditorBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The host editor form shown inside the host editor screen: label, address, SSH port, username
 * and password. A new host starts from the screen's arguments (group_id, host_address,
 * host_port); an edited one from the connection in connection_bundle. It takes the screen's
 * actions from BaseEditorFragmentViewModel: Save stores the host and asks the screen to leave;
 * a group picked on the screen moves the host to that group; picked tags, an SSH charset or colour
 * scheme, a chain of jump hosts and a nearby host found by the search are kept for the save, and
 * so are the rows of the SSH section: tags, environment variables, proxy, identity, SSH key and
 * startup snippet. A host in a vault that the account may only read is shown, not edited.
 * Below the form, the Telnet section (TelnetEditorFragment) edits the host's Telnet port,
 * credentials, charset and colour scheme; it is saved when its switch is on.
 */
open class BaseEditorFragment : EditorLauncher() {

    /**
     * Built in onCreateView; touching any of these lateinit views before then throws.
     */
    private lateinit var labelField: EditText
    private lateinit var addressField: EditText
    private lateinit var portField: EditText
    private lateinit var usernameField: EditText
    private lateinit var passwordField: EditText
    private lateinit var groupField: TextView
    private lateinit var chainField: TextView
    /**
     * Local id of the host's group, or null for no group. It is set from the connection, from the
     * group_id argument, or from a group picked later.
     */
    private var groupId: Long? = null
    /**
     * Vault id of the host. A new host takes it from the parent group's argument, and it is
     * written only when the row is first posted.
     */
    private var encryptedWith: Long? = null
    /**
     * Null means nothing picked. onViewCreated turns an empty stored list into null, so a save
     * then leaves the host's tags as they are.
     */
    private var tags: List<TagDBModel>? = null
    /**
     * A null charset or colour scheme leaves the SSH config's stored value as it is; the rows then
     * show UTF-8 and Default.
     */
    private var charset: String? = null
    private var colorScheme: String? = null
    /**
     * The chain picked in this session; while it is null, the stored chain is not touched at save.
     */
    private var chain: ChainingHost? = null
    private lateinit var tagsField: TextView
    private lateinit var envField: TextView
    private lateinit var proxyField: TextView
    private lateinit var identityField: TextView
    private lateinit var sshKeyField: TextView
    private lateinit var snippetField: TextView
    private lateinit var charsetField: TextView
    private lateinit var colorSchemeField: TextView
    /**
     * identityId and sshKeyId exclude each other: each pick in onAction clears the other one.
     */
    private var identityId: Long? = null
    private var sshKeyId: Long? = null
    private var snippetId: Long? = null
    /**
     * storedProxy is the proxy loaded with the host and is only shown or handed to the picker.
     * proxy is the one picked here and is what gets saved. proxyChanged records that a pick
     * happened, even one that cleared the proxy to null.
     */
    private var storedProxy: Proxy? = null
    private var proxy: ProxyDataMediator? = null
    private var proxyChanged = false
    /**
     * Name/value pairs in order. Null means the host had none and none were added, so the stored
     * variables are not rewritten.
     */
    private var envVariables: MutableList<Pair<String, String>>? = null
    /**
     * Set once in onViewCreated. While true, every action except Save is dropped, and Save only
     * shows an error.
     */
    private var readOnly = false
    private lateinit var telnetBinding: TelnetEditorBinding
    private var telnetEditor: TelnetEditorFragment? = null
    private var sshEditor: SshConfigEditorFragment? = null

    /**
     * Both editors are null until the view is built: the SSH one appears in onCreateView, the
     * Telnet one in onViewCreated.
     */
    fun getSshEditorFragment(): SshConfigEditorFragment? = sshEditor

    fun getTelnetEditorFragment(): TelnetEditorFragment? = telnetEditor

    /** What the form edits; id -1 for a host not stored yet. */
    class EditorModel {
        /**
         * Stays -1 until the first save posts the row. submitChanges then stores the new id, so a
         * second save updates the row instead of inserting another. Every check uses > 0 to tell a
         * stored host.
         */
        @JvmField var id: Long = -1L
    }

    private val editorModel = EditorModel()

    protected fun getEditorModel(): EditorModel = editorModel

    /**
     * Read from the registered singleton on every access; error throws IllegalStateException when
     * none is registered.
     */
    private val viewModel: BaseEditorFragmentViewModel
        get() = BaseEditorFragmentViewModel.instance ?: error("BaseEditorFragmentViewModel is not registered")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Every text field is single line; the input type chooses the keyboard, and the password
        // variation masks the password.
        fun field(hint: String, type: Int) = EditText(context).apply {
            setSingleLine()
            this.hint = hint
            inputType = type
        }
        labelField = field("Label", InputType.TYPE_CLASS_TEXT)
        addressField = field("Address", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI)
        portField = field("Port", InputType.TYPE_CLASS_NUMBER)
        usernameField = field("Username", InputType.TYPE_CLASS_TEXT)
        passwordField = field("Password", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // The group row opens the group picker; the group picked there comes back as Action.Data.
        groupField = TextView(context).apply {
            setOnClickListener {
                // The picker gets the current group, the stored host id and the vault id. A new
                // host's -1 fails the > 0 test and is sent as null.
                viewModel.sendFragmentAction(
                    BaseEditorFragmentViewModel.ComposeAction.GroupSelect(groupId, editorModel.id.takeIf { it > 0 }, encryptedWith)
                )
            }
        }
        // The host chain row opens the chain editor on the chain picked so far (else the stored one).
        chainField = TextView(context).apply {
            text = "Host chain"
            setOnClickListener {
                val sshConfigId = storedSshConfigId()
                // Example: with no chain picked and a stored config whose chain is [3, 5], the
                // editor opens on [3, 5]. A new host has no config id, so the editor opens empty.
                val chainIds = chain?.hostList?.map { it.id }
                    ?: sshConfigId?.let { ChainHostsDBAdapter().getChainHostAppModelByConfigId(it) }?.hostList?.map { it.id }
                    ?: emptyList()
                // The label, address and group are read when the row is clicked, not when the host
                // is saved.
                viewModel.sendFragmentAction(
                    BaseEditorFragmentViewModel.ComposeAction.ChainHost(
                        labelField.text.toString(), sshConfigId, addressField.text.toString(), groupId, chainIds, encryptedWith
                    )
                )
            }
        }
        // The SSH section's rows: each opens its picker on the screen, the pick comes back as an Action.
        fun row(text: String, action: () -> BaseEditorFragmentViewModel.ComposeAction) = TextView(context).apply {
            this.text = text
            setOnClickListener { viewModel.sendFragmentAction(action()) }
        }
        // A lambda, so the id is read at click time: after a first save it is the posted id
        // instead of -1.
        val hostId = { editorModel.id.takeIf { it > 0 } }
        tagsField = row("Tags") { BaseEditorFragmentViewModel.ComposeAction.TagSelect(tags.orEmpty().map { it.idInDatabase }, hostId()) }
        // Opens the variable sheet with a null argument; the pair typed there comes back as
        // AddEnvVariable.
        envField = row("Environment variables") { BaseEditorFragmentViewModel.ComposeAction.EnvVariable(null) }
        proxyField = row("Proxy") { BaseEditorFragmentViewModel.ComposeAction.Proxy(storedProxy, hostId()) }
        identityField = row("Identity") { BaseEditorFragmentViewModel.ComposeAction.Identity(identityId, SelectPurpose.SSH) }
        sshKeyField = row("SSH key") { BaseEditorFragmentViewModel.ComposeAction.SshKey(sshKeyId, SelectPurpose.SSH) }
        snippetField = row("Startup snippet") { BaseEditorFragmentViewModel.ComposeAction.Snippet(snippetId) }
        val nsdField = row("Search nearby") { BaseEditorFragmentViewModel.ComposeAction.NsdSearch }
        charsetField = row("Charset") { BaseEditorFragmentViewModel.ComposeAction.Charset(charset, "UTF-8", SelectPurpose.SSH) }
        colorSchemeField = row("Color scheme") {
            // The default scheme name is looked up on each click, and a null current scheme falls
            // back to it.
            val default = TerminalColorSchemes.getInstance(context).getDefaultSchemeName()
            BaseEditorFragmentViewModel.ComposeAction.ColorScheme(colorScheme ?: default, default, SelectPurpose.SSH)
        }
        // The SSH config editor works on the port, username and password fields built above, so it
        // has to be created after them.
        sshEditor = SshConfigEditorFragment(portField, usernameField, passwordField)
        // The Telnet views are inflated here, but their editor is built only in onViewCreated,
        // once the group is known.
        telnetBinding = TelnetEditorBinding.inflate(inflater)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(labelField)
            addView(addressField)
            addView(portField)
            addView(usernameField)
            addView(passwordField)
            addView(groupField)
            addView(chainField)
            listOf(tagsField, envField, proxyField, identityField, sshKeyField, snippetField, nsdField, charsetField, colorSchemeField)
                .forEach { addView(it) }
            addView(telnetBinding.root)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments ?: Bundle.EMPTY
        // A connection under connection_bundle means an existing host is being edited; without
        // one, a new host is built from the other arguments.
        val connection = arguments.getSerializable(CONNECTION_BUNDLE) as Connection?
        if (connection != null) {
            editorModel.id = connection.id
            labelField.setText(connection.alias)
            addressField.setText(connection.host)
            connection.sshProperties?.let { ssh ->
                ssh.port?.let { portField.setText(it.toString()) }
                usernameField.setText(ssh.identity?.username)
                passwordField.setText(ssh.identity?.password)
                // Only a visible identity counts as a picked keychain identity; a hidden one only
                // fills in the username and password.
                ssh.identity?.takeIf { it.isVisible }?.let { identityId = it.id }
                sshKeyId = ssh.sshKey?.idInDatabase
                snippetId = ssh.startupSnippet?.id
                storedProxy = ssh.proxy
                charset = ssh.charset
                colorScheme = ssh.colorScheme
                // Each line that contains '=' splits at the first '='. For example, "PATH=/a=b"
                // gives (PATH, /a=b). Lines without '=' are dropped.
                envVariables = ssh.environmentVariables?.lines()?.filter { it.contains('=') }
                    ?.map { it.substringBefore('=') to it.substringAfter('=') }?.toMutableList()
            }
            groupId = connection.group?.idInDatabase
            encryptedWith = connection.encryptedWith
            // Tag ids come from the tag-host links that are not deleted and whose hostId is this
            // host. Each tag row is then read by local id, and a missing row is skipped.
            val tagIds = AppComponents.getInstance().getTagHostDBAdapter().getItemListWhichNotDeleted()
                .filter { it.hostId == connection.id }.map { it.tagId }
            // An empty result becomes null, so the row shows none and a save does not touch the
            // host's tags.
            tags = tagIds.mapNotNull { AppComponents.getInstance().getTagDBAdapter().getItemByLocalId(it) }.takeIf { it.isNotEmpty() }
        } else {
            // containsKey guards these reads, because getLong and getInt return 0 for a missing
            // key.
            if (arguments.containsKey("group_id")) groupId = arguments.getLong("group_id")
            if (arguments.containsKey("parent_group_encrypted_with")) {
                encryptedWith = arguments.getLong("parent_group_encrypted_with")
            }
            arguments.getString("host_address")?.let { addressField.setText(it) }
            if (arguments.containsKey("host_port")) portField.setText(arguments.getInt("host_port").toString())
        }
        showGroup()
        showRows()
        showTelnetEditor(connection)
        // Read-only needs all three conditions: a vault id for which isPersonalVaultId is false,
        // sharing available, and no write right. A host with no vault id is always editable.
        readOnly = encryptedWith.let { it != null && !VaultRepository.isPersonalVaultId(it) } &&
            AccessRights.isSharingAvailable() && !AccessRights.canWrite()
        // Disables the whole tree, Telnet section included, after every field has been filled.
        if (readOnly) lock(view)
        // Actions are collected only while the view is at least STARTED. Collection stops when the
        // view drops below that state and restarts on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions.collect(::onAction)
            }
        }
    }

    /** The Telnet section starts open on a host that has Telnet settings. */
    private fun showTelnetEditor(connection: Connection?) {
        // The host's group, looked up by local id; null when there is no group or its row is
        // missing.
        val group = groupId?.let { AppComponents.getInstance().getGroupDBAdapter().getItemByLocalId(it) }
        // The section shows the default colour scheme through TerminalColorSchemes.getInstance().
        TerminalColorSchemes.getInstance(requireContext())
        val editor = TelnetEditorFragment(requireContext(), this, childFragmentManager, group, telnetBinding)
        telnetEditor = editor
        // initDelegate runs before any config is loaded. fillViews then shows whatever config was
        // set, and the group is applied last.
        editor.initDelegate()
        connection?.telnetProperties?.let {
            editor.setConfig(it)
            editor.expandSection()
        }
        editor.fillViews()
        editor.onParentGroupChanged(group)
    }

    /** A read-only host: no field or row takes input. */
    private fun lock(view: View) {
        // Recurses through every ViewGroup, so each descendant is disabled and made unclickable,
        // not just the root.
        view.isEnabled = false
        view.isClickable = false
        if (view is ViewGroup) (0 until view.childCount).forEach { lock(view.getChildAt(it)) }
    }

    /** The rows show what is picked so far. */
    private fun showRows() {
        val components = AppComponents.getInstance()
        // Example: tags Web and Prod show "Tags: Web, Prod"; a null list shows none.
        tagsField.text = "Tags: " + (tags?.joinToString(", ") { it.title } ?: "none")
        envField.text = "Environment variables: " + (envVariables?.joinToString(", ") { "${it.first}=${it.second}" } ?: "none")
        // A proxy picked here wins over the stored one. A picked proxy with no port shows "host:"
        // with nothing after the colon.
        proxyField.text = "Proxy: " + (proxy?.let { "${it.type} ${it.host}:${it.port ?: ""}" }
            ?: storedProxy?.let { "${it.type.name} ${it.host}:${it.port}" } ?: "none")
        // Ids are looked up again on every redraw. A deleted row shows as none, and an identity
        // without a title shows its username.
        identityField.text = "Identity: " + (identityId?.let { components.getIdentityDBAdapter().getItemByLocalId(it) }
            ?.let { it.title ?: it.username } ?: "none")
        sshKeyField.text = "SSH key: " + (sshKeyId?.let { components.getSshKeyDBAdapter().getItemByLocalId(it) }?.label ?: "none")
        snippetField.text = "Startup snippet: " + (snippetId?.let { components.getSnippetDBAdapter().getItemByLocalId(it) }?.title ?: "none")
        charsetField.text = "Charset: " + (charset ?: "UTF-8")
        colorSchemeField.text = "Color scheme: " + (colorScheme ?: "Default")
    }

    private fun onAction(action: BaseEditorFragmentViewModel.Action) {
        // A read-only host lets only Save through, and loadInitialData then shows the read-only
        // error.
        if (readOnly && action != BaseEditorFragmentViewModel.Action.Save) return
        when (action) {
            BaseEditorFragmentViewModel.Action.Save -> loadInitialData()
            is BaseEditorFragmentViewModel.Action.Data -> {
                // A new group updates both the group row and the Telnet section.
                groupId = action.groupId
                showGroup()
                telnetEditor?.onParentGroupChanged(groupId?.let { AppComponents.getInstance().getGroupDBAdapter().getItemByLocalId(it) })
            }
            is BaseEditorFragmentViewModel.Action.NsdResult -> {
                addressField.setText(action.result.address)
                // The port is replaced only when the nearby host reports an SSH port.
                action.result.sshPort?.let { portField.setText(it.toString()) }
            }
            is BaseEditorFragmentViewModel.Action.SelectTags -> tags = action.tags
            is BaseEditorFragmentViewModel.Action.SelectSsh -> {
                // This pick keeps the identity id it carries and drops any key id.
                identityId = action.identityId
                sshKeyId = null
            }
            is BaseEditorFragmentViewModel.Action.SelectIdentity -> {
                // This pick keeps the key id it carries and drops any identity id.
                sshKeyId = action.sshKeyId
                identityId = null
            }
            is BaseEditorFragmentViewModel.Action.SelectSnippet -> snippetId = action.snippetId
            is BaseEditorFragmentViewModel.Action.ProxyResult -> {
                proxy = action.mediator
                // Set even when the mediator is null, so clearing the proxy is saved as no proxy.
                proxyChanged = true
            }
            is BaseEditorFragmentViewModel.Action.AddEnvVariable -> {
                val variables = envVariables ?: mutableListOf<Pair<String, String>>().also { envVariables = it }
                // An index inside the list replaces that pair; any other index, such as -1 or the
                // list size, appends. Example: with two pairs, index 1 overwrites the second and
                // index 2 adds a third.
                if (action.index in variables.indices) variables[action.index] = action.name to action.value
                else variables.add(action.name to action.value)
                viewModel.updateAddVariableBottomSheetVisibility(false)
            }
            is BaseEditorFragmentViewModel.Action.ChainResult -> {
                chain = action.result.chainingHost
                // Shows the chosen hosts' aliases joined by commas. The chain is saved only if the
                // host has an SSH config.
                chainField.text = "Host chain: " + chain!!.hostList.joinToString(", ") { it.alias }
            }
            is BaseEditorFragmentViewModel.Action.Charset -> when (action.purpose) {
                // Charset and colour picks go either to this form's SSH fields or to the Telnet
                // editor, depending on the purpose; any other purpose is ignored.
                SelectPurpose.SSH -> charset = action.charset
                SelectPurpose.TELNET -> telnetEditor?.onCharsetSelected(action.charset)
                else -> Unit
            }
            is BaseEditorFragmentViewModel.Action.ColorScheme -> when (action.purpose) {
                SelectPurpose.SSH -> colorScheme = action.colorScheme
                SelectPurpose.TELNET -> telnetEditor?.onColorSchemeSelected(action.colorScheme)
                else -> Unit
            }
            is BaseEditorFragmentViewModel.Action.SelectTelnet -> telnetEditor?.onIdentitySelected(action.identityId)
        }
        // Every action, Save included, ends by redrawing the rows.
        showRows()
    }

    /**
     * Null for a host that is not stored yet, or for one whose row or SSH config id is missing.
     */
    private fun storedSshConfigId(): Long? =
        editorModel.id.takeIf { it > 0 }?.let { AppComponents.getInstance().getHostsDBAdapter().getItemByLocalId(it)?.sshConfigId }

    private fun showGroup() {
        val group = groupId?.let { AppComponents.getInstance().getGroupDBAdapter().getItemByLocalId(it) }
        groupField.text = "Group: " + (group?.title ?: "none")
    }

    /** Runs when the screen asks to save: a valid form is stored. */
    protected open fun loadInitialData() {
        // This check also covers a direct call; onAction already lets only Save through.
        if (readOnly) {
            addressField.error = "Read-only vault"
            return
        }
        if (!isFormValid()) return
        submitChanges()
    }

    protected fun isFormValid(): Boolean {
        if (addressField.text.toString().trim().isEmpty()) {
            addressField.error = getString(R.string.required_field)
            return false
        }
        val port = portField.text.toString().trim()
        // An empty port passes; anything else must parse to a number in 1..65535. Example: "70000"
        // fails, "abc" is read as 0 and fails, and "22" passes.
        if (port.isNotEmpty() && (port.toIntOrNull() ?: 0) !in 1..65535) {
            portField.error = getString(R.string.error_incorrect_port)
            return false
        }
        // The Telnet section is checked only while it is on, as only then is it saved.
        return telnetEditor?.let { !it.isChanged() || it.canSubmit() } ?: true
    }

    /**
     * The charset and colour scheme picked go to the host's SSH settings; picked tags replace its
     * tags; a chain edited replaces the chain of its SSH settings.
     */
    private fun saveAppearanceAndTags(components: AppComponents, model: HostDBModel) {
        // Only non-null picks overwrite the config's charset and colour scheme; with neither
        // picked, the config is not loaded here.
        if (charset != null || colorScheme != null) {
            val configs = components.getSshConfigDBAdapter()
            model.sshConfigId?.let { configs.getItemByLocalId(it) }?.let { config ->
                charset?.let { config.charset = it }
                colorScheme?.let { config.colorScheme = it }
                configs.putItem(config)
            }
        }
        // getOrCreate gets the whole picked list together with the host's vault id.
        tags?.let { components.getTagHostDBAdapter().getOrCreate(model.idInDatabase, it, model.encryptedWith) }
        // The config is read again, so this putItem keeps the charset and scheme written above.
        // startupSnippetId is always written, so a null snippet clears it. Variables are written
        // only when a list exists, and proxyId only after a proxy pick, where null clears it.
        model.sshConfigId?.let { components.getSshConfigDBAdapter().getItemByLocalId(it) }?.let { config ->
            config.startupSnippetId = snippetId
            // Example: [(A,1), (B,2)] becomes "A=1\nB=2", the same format onViewCreated parses.
            envVariables?.let { list -> config.environmentVariables = list.joinToString("\n") { "${it.first}=${it.second}" } }
            if (proxyChanged) config.proxyId = proxy?.let { saveProxy(it, model.encryptedWith) }
            components.getSshConfigDBAdapter().putItem(config)
        }
        val sshConfigId = model.sshConfigId
        // The chain is saved only when one was picked and the host has an SSH config id.
        if (chain != null && sshConfigId != null) saveChain(sshConfigId, chain!!.hostList.map { it.id })
    }

    /** The proxy edited: its row is written (a new one, or the one it was), with the identity that signs in to it. */
    private fun saveProxy(mediator: ProxyDataMediator, encryptedWith: Long?): Long {
        val proxies = AppComponents.getInstance().getProxyDBAdapter()
        // A picked keychain entry is used as it is. Otherwise a new identity is saved when a
        // username or a password was typed; the username may be empty. Otherwise the proxy gets no
        // identity.
        val identityId = mediator.selectedKeyChainId ?: mediator.username?.takeIf { it.isNotEmpty() || !mediator.password.isNullOrEmpty() }
            ?.let { IdentityManager.companion.saveIdentity(Identity(it, mediator.password, null, false)) }
        // The port falls back by type: "http" in any letter case gives 8080, and every other type
        // gives 1080.
        val port = mediator.port ?: if (mediator.type.equals("http", true)) 8080 else 1080
        // When the id is above 0 and its row exists, that row is updated in place and its id is
        // returned. Otherwise a new row is posted in the host's vault, and postItem's result is
        // the id.
        val stored = mediator.id?.takeIf { it > 0 }?.let { proxies.getItemByLocalId(it) }
        return if (stored != null) {
            stored.type = mediator.type
            stored.host = mediator.host
            stored.port = port
            stored.identityId = identityId
            proxies.putItem(stored)
            stored.idInDatabase
        } else {
            proxies.postItem(ProxyDBModel(mediator.type, mediator.host, port, identityId).apply { this.encryptedWith = encryptedWith })
        }
    }

    /** The jump hosts, in order, become the chain of the SSH config (an empty list removes it). */
    private fun saveChain(sshConfigId: Long, hostIds: List<Long>) {
        val chains = ChainHostsDBAdapter()
        // Only the first chain row for this config that is not deleted is used.
        val stored = chains.getItemListWhichNotDeleted().firstOrNull { it.sshConfigId == sshConfigId }
        when {
            hostIds.isEmpty() -> stored?.let { chains.deleteItem(it) }
            // The ids are stored as one comma-joined string: [4, 7] becomes "4,7".
            stored == null -> chains.postItem(ChainHostsDBModel(sshConfigId, hostIds.joinToString(",")))
            else -> {
                stored.chainigHosts = hostIds.joinToString(",")
                chains.putItem(stored)
            }
        }
    }

    /** Stores the host row and its SSH settings, then asks the screen to leave. */
    protected fun submitChanges() {
        // Field values and both configs are read on the main thread, before the work moves to IO.
        val address = addressField.text.toString().trim()
        val label = labelField.text.toString().trim()
        val ssh = sshEditor!!.collectConfigForSaving()
        // A keychain identity picked is the host's identity; a key picked signs in with the username typed.
        identityId?.let { id -> AppComponents.getInstance().getIdentityDBAdapter().getItemByLocalId(id)?.let { ssh.identity = Identity(it) } }
        sshKeyId?.let { id -> AppComponents.getInstance().getSshKeyDBAdapter().getItemByLocalId(id)?.let {
            ssh.identity = Identity(usernameField.text.toString().trim(), passwordField.text.toString(), it, false)
        } }
        // Telnet settings are saved only when the section has changed; otherwise null goes to the
        // host.
        val telnet = telnetEditor?.takeIf { it.isChanged() }?.collectConfigForSaving()
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val components = AppComponents.getInstance()
                val hosts = components.getHostsDBAdapter()
                // A stored id whose row is gone falls back to a new HostDBModel and a new post.
                val stored = editorModel.id.takeIf { it > 0 }?.let { hosts.getItemByLocalId(it) }
                val model = stored ?: HostDBModel(label, address)
                model.title = label
                model.address = address
                model.groupId = groupId
                if (stored == null) {
                    // The vault id is set only on a new row; an existing host keeps its vault.
                    model.encryptedWith = encryptedWith
                    // The new id is kept in editorModel, so the lookups below and any later save
                    // use it.
                    editorModel.id = hosts.postItem(model)
                } else {
                    hosts.putItem(model)
                }
                // The Host is built from the row just written, together with the SSH and Telnet
                // settings collected earlier.
                val host = Host(hosts.getItemByLocalId(editorModel.id), null)
                host.sshProperties = ssh
                host.telnetProperties = telnet
                components.getHostManager(hosts).saveHost(host)
                // The row is read again after saveHost, so appearance, tags and chain go to the
                // SSH config id that the row holds at that point.
                saveAppearanceAndTags(components, hosts.getItemByLocalId(editorModel.id))
            }
            // Dismiss is sent only after every write above has finished; an exception in the IO
            // block skips it.
            viewModel.sendFragmentAction(BaseEditorFragmentViewModel.ComposeAction.Dismiss)
        }
    }
}
