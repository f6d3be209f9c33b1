/*
 * Builds a group form in code and fills it from the group that the subclass's loadGroup returns,
 * or from the initial-value hooks for a new group. It reacts to GroupEditorViewModel compose
 * actions, collected while the view is started. The parent, chain and proxy pickers are opened by
 * sending fragment actions; their answers come back as SelectGroup, UpdateChainHost and
 * UpdateProxy and are held in fields until Save. Save writes the group, then its SSH config,
 * identity link, proxy and chain rows on the IO dispatcher, and only then sends Back.
 * GroupEditorViewModel.current must be set before any view-model use.
 */
package groupeditor

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.AppComponents
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import np.IdentityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The group editor form shown inside the group editor screen: the group's name and its parent
 * group. It takes the screen's actions from GroupEditorViewModel: Save stores the group (a new
 * one, or the one edited) and asks the screen to go back; SelectGroup sets the parent group.
 * Below them, the SSH settings that the group's hosts share (port, username, password), its chain
 * of jump hosts and its proxy.
 */
abstract class GroupEditorFragment : Fragment() {

    private lateinit var titleField: EditText
    private lateinit var parentGroupView: TextView
    /**
     * Changed by SelectGroup; null places the group at the top level.
     */
    private var parentGroupId: Long? = null
    /**
     * The group's vault, or the initial one for a new group. It is passed to the pickers and, for
     * a new group, stored on the created row.
     */
    private var encryptedWith: Long? = null
    private lateinit var portField: EditText
    private lateinit var usernameField: EditText
    private lateinit var passwordField: EditText
    private lateinit var chainView: TextView
    private lateinit var proxyView: TextView
    /**
     * Null until the chain editor answers, which keeps the stored chain on save. An empty list
     * means the chain was cleared, and save then deletes the chain row.
     */
    private var chainIds: List<Long>? = null
    /**
     * The proxy already stored on the group's config, used for display and to seed the proxy
     * editor; save never writes it back.
     */
    private var storedProxy: Proxy? = null
    /**
     * A proxy returned by the proxy editor. When set, save inserts it as a new proxy row and
     * points the config at it.
     */
    private var proxy: ProxyDataMediator? = null

    /** The group being edited, or null for a new group. */
    protected abstract fun loadGroup(arguments: Bundle): GroupDBModel?

    /** The parent group of a new group, as the screen gave it. */
    protected open fun initialParentGroupId(arguments: Bundle): Long? = null

    /**
     * Defaults to null, so a new group gets no vault unless an override supplies one.
     */
    protected open fun initialEncryptedWith(arguments: Bundle): Long? = null

    /**
     * Set in onViewCreated from loadGroup; null selects the create path in save.
     */
    private var group: GroupDBModel? = null

    /**
     * The getter is read on each access; error throws IllegalStateException when no view model is
     * set.
     */
    private val viewModel: GroupEditorViewModel
        get() = GroupEditorViewModel.current ?: error("GroupEditorViewModel is not set")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        titleField = EditText(context).apply { setSingleLine() }
        parentGroupView = TextView(context).apply {
            setOnClickListener {
                viewModel.sendFragmentAction(
                    GroupEditorViewModel.FragmentAction.OpenGroupSelect(parentGroupId, null, encryptedWith)
                )
            }
        }
        // A local helper so the three SSH fields share single-line input while each sets its own
        // hint and input type.
        fun field(hint: String, type: Int) = EditText(context).apply {
            setSingleLine()
            this.hint = hint
            inputType = type
        }
        portField = field("Port", InputType.TYPE_CLASS_NUMBER)
        usernameField = field("Username", InputType.TYPE_CLASS_TEXT)
        passwordField = field("Password", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        chainView = TextView(context).apply {
            setOnClickListener {
                // currentChainIds sends the pending chain if one was picked, otherwise the stored
                // one, so the chain editor opens with what save would write.
                viewModel.sendFragmentAction(GroupEditorViewModel.FragmentAction.OpenChainHostEdit(
                    titleField.text.toString(), group?.sshConfigId, null, group?.idInDatabase, currentChainIds(), encryptedWith))
            }
        }
        proxyView = TextView(context).apply {
            setOnClickListener { viewModel.sendFragmentAction(GroupEditorViewModel.FragmentAction.OpenProxyEdit(storedProxy)) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleField)
            addView(parentGroupView)
            addView(portField)
            addView(usernameField)
            addView(passwordField)
            addView(chainView)
            addView(proxyView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment without arguments gets an empty bundle, so loadGroup and the initial-value
        // hooks always receive a Bundle.
        val arguments = arguments ?: Bundle.EMPTY
        group = loadGroup(arguments)
        group?.let {
            titleField.setText(it.title)
            parentGroupId = it.parentGroupId
            encryptedWith = it.encryptedWith
            // The identity comes from the config's link row when one exists, falling back to the
            // config's own identityId. If neither resolves, username and password stay blank.
            sshConfig(it)?.let { config ->
                config.port?.let { port -> portField.setText(port.toString()) }
                (SshConfigIdentityDBAdapter().findItemBySshConfigId(config.idInDatabase)?.identityId ?: config.identityId)
                    ?.let { id -> AppComponents.getInstance().getIdentityDBAdapter().getItemByLocalId(id) }?.let { identity ->
                    usernameField.setText(identity.username)
                    passwordField.setText(identity.password)
                }
                // Only the stored proxy is kept here; proxy stays null until the editor returns a
                // new one.
                config.proxyId?.let { id -> AppComponents.getInstance().getProxyDBAdapter().getItemByLocalId(id) }?.let { p -> storedProxy = Proxy(p) }
            }
        } ?: run {
            // Runs only when loadGroup returned null, that is, for a new group.
            parentGroupId = initialParentGroupId(arguments)
            encryptedWith = initialEncryptedWith(arguments)
        }
        showParentGroup()
        showChainAndProxy()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect(::onComposeAction)
            }
        }
    }

    private suspend fun onComposeAction(action: GroupEditorViewModel.ComposeAction) {
        when (action) {
            GroupEditorViewModel.ComposeAction.Save -> save()
            is GroupEditorViewModel.ComposeAction.SelectGroup -> {
                parentGroupId = action.groupId
                showParentGroup()
            }
            is GroupEditorViewModel.ComposeAction.UpdateChainHost -> {
                // Keeps only the host ids, in chain order.
                chainIds = action.result.chainingHost.hostList.map { it.id }
                showChainAndProxy()
            }
            is GroupEditorViewModel.ComposeAction.UpdateProxy -> {
                proxy = action.mediator
                showChainAndProxy()
            }
            // The group's other shared settings (identities, snippet, charset, colours) are not edited by this form.
            else -> Unit
        }
    }

    private suspend fun save() {
        val title = titleField.text.toString().trim()
        // A blank title shows the required-field error and leaves the form open, with nothing
        // written and no Back sent.
        if (title.isEmpty()) {
            titleField.error = getString(R.string.required_field)
            return
        }
        // withContext suspends until every write finishes, so Back below is sent only after the
        // group and its SSH rows are stored.
        withContext(Dispatchers.IO) {
            val groups = AppComponents.getInstance().getGroupApiAdapter()
            val edited = group
            val saved = if (edited == null) {
                val created = GroupDBModel(title, parentGroupId)
                created.encryptedWith = encryptedWith
                // postItem's return is kept as the local id so that saveSshSettings can attach the
                // SSH config to this row.
                created.idInDatabase = groups.postItem(created)
                created
            } else {
                edited.title = title
                edited.parentGroupId = parentGroupId
                groups.putItem(edited)
                edited
            }
            saveSshSettings(saved)
        }
        viewModel.sendFragmentAction(GroupEditorViewModel.FragmentAction.Back)
    }

    private fun sshConfig(group: GroupDBModel): SshRemoteConfigDBModel? =
        group.sshConfigId?.let { AppComponents.getInstance().getSshConfigDBAdapter().getItemByLocalId(it) }

    /**
     * A pending pick wins over the stored chain. With neither, the result is an empty list, shown
     * as "none".
     */
    private fun currentChainIds(): List<Long> = chainIds
        ?: group?.sshConfigId?.let { ChainHostsDBAdapter().getChainHostAppModelByConfigId(it) }?.hostList?.map { it.id }
        ?: emptyList()

    private fun showChainAndProxy() {
        val hosts = AppComponents.getInstance().getHostsDBAdapter()
        // Hosts whose rows are missing are left out; if all are missing, the text also reads
        // "none".
        chainView.text = "Host chain: " + (currentChainIds().mapNotNull { hosts.getItemByLocalId(it)?.title }
            .takeIf { it.isNotEmpty() }?.joinToString(", ") ?: "none")
        // A pending proxy shows first and falls back to the stored one. For example, type http
        // with host h and no port shows "http h:".
        proxyView.text = "Proxy: " + (proxy?.let { "${it.type} ${it.host}:${it.port ?: ""}" }
            ?: storedProxy?.let { "${it.type.name} ${it.host}:${it.port}" } ?: "none")
    }

    /** The shared SSH settings go to the group's SSH config row (made when the group sets any), with its chain and proxy. */
    private fun saveSshSettings(saved: GroupDBModel) {
        val components = AppComponents.getInstance()
        val port = portField.text.toString().trim().toIntOrNull()
        val username = usernameField.text.toString().trim()
        val password = passwordField.text.toString()
        val configs = components.getSshConfigDBAdapter()
        val stored = sshConfig(saved)
        // With no stored config and nothing filled in (blank fields, chain never picked or cleared
        // to empty, no new proxy), no config row is made.
        if (stored == null && port == null && username.isEmpty() && password.isEmpty() && chainIds.isNullOrEmpty() && proxy == null) return
        val config = stored ?: SshRemoteConfigDBModel()
        // A blank or non-numeric port clears the stored port to null.
        config.port = port
        val currentIdentityId = stored?.let { SshConfigIdentityDBAdapter().findItemBySshConfigId(it.idInDatabase)?.identityId ?: it.identityId }
        val current = currentIdentityId?.let { components.getIdentityDBAdapter().getItemByLocalId(it) }
        // Blank username and password clear the identity. Values equal to the current identity's
        // (username compared trimmed) reuse its id. Anything else saves a new identity; for
        // example, changing only the password from "a" to "b" creates a new identity row.
        config.identityId = if (username.isEmpty() && password.isEmpty()) null
            else if (current != null && current.username.orEmpty().trim() == username && current.password.orEmpty() == password) currentIdentityId
            else IdentityManager.companion.saveIdentity(Identity(username, password, null, false))
        // The proxy's identity is the picked keychain id, else a new identity built from its
        // username; a blank username with no pick leaves the proxy without one.
        proxy?.let { m ->
            val identityId = m.selectedKeyChainId ?: m.username?.takeIf { it.isNotEmpty() }
                ?.let { IdentityManager.companion.saveIdentity(Identity(it, m.password, null, false)) }
            // A missing port defaults to 8080 for http (in any letter case) and 1080 for any other
            // type; the new proxy row takes the group's vault.
            config.proxyId = components.getProxyDBAdapter().postItem(ProxyDBModel(m.type, m.host,
                m.port ?: if (m.type.equals("http", true)) 8080 else 1080, identityId).apply { this.encryptedWith = saved.encryptedWith })
        }
        // An existing config is updated in place. A new one is inserted, and its id is written
        // onto the group, which is then stored again so the group points at it.
        if (stored != null) configs.putItem(config) else {
            saved.sshConfigId = configs.postItem(config)
            components.getGroupDBAdapter().putItem(saved)
        }
        // Groups read their identity through the link row (SshPropertiesResolver).
        val links = SshConfigIdentityDBAdapter()
        // By now sshConfigId is set, either from the stored config or from the insert just above.
        // The old link row is deleted before a new one is posted, so this save leaves at most one
        // link for the config.
        links.findItemBySshConfigId(saved.sshConfigId!!)?.let { links.deleteItem(it) }
        config.identityId?.let { links.postItem(SshConfigIdentityDBModel(saved.sshConfigId!!, it)) }
        // A null chainIds leaves the stored chain untouched.
        chainIds?.let { ids ->
            val chains = ChainHostsDBAdapter()
            val chain = chains.getItemListWhichNotDeleted().firstOrNull { it.sshConfigId == saved.sshConfigId }
            when {
                ids.isEmpty() -> chain?.let { chains.deleteItem(it) }
                // Chain host ids are stored as one comma-joined string; for example, [3, 7]
                // becomes "3,7".
                chain == null -> chains.postItem(ChainHostsDBModel(saved.sshConfigId!!, ids.joinToString(",")))
                else -> {
                    chain.chainigHosts = ids.joinToString(",")
                    chains.putItem(chain)
                }
            }
        }
    }

    private fun showParentGroup() {
        val parent = parentGroupId?.let {
            AppComponents.getInstance().getGroupDBAdapter().getItemByLocalId(it)
        }
        // With no parent, or a parent row that is missing, the select-group prompt is shown.
        parentGroupView.text = parent?.title ?: getString(R.string.select_group)
    }
}
