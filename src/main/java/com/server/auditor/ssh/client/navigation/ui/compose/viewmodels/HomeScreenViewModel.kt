package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.VaultDbModel
import app.di.ServiceModule
import app.lorrerex.VaultRepository
import app.vault.filter.VaultSyncer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionData
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import remote.VaultApiClient
import ui.compose.components.VisibilityLevel
import vaults.VaultsSelectorItems
import vaults.VaultsSelectorState

/**
 * The state the home screen shares with its sections (scoped to the activity): the vault
 * selector, the quick-connect sheet and requests that other parts of the app send to the
 * sections, such as opening the editor of a host; and what the connections tab bar
 * (app.placeholder.TerminalTabIndicatorLayout) shows: the open connections' tabs and its dialogs.
 */
class HomeScreenViewModel : ViewModel() {

    private val sessionHelper get() = SessionManager.getInstance().terminalSessionHelper

    /** The tabs of the open connections, with the Vaults and SFTP tabs, as the tab bar shows them. */
    val connectionTabBarItems: StateFlow<ConnectionTabItemList> = sessionHelper.getConnectionTabBarItems()
        .map { it.toTabItemList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, sessionHelper.getConnectionTabBarItems().value.toTabItemList())

    /** The selected tab, its position and colours. */
    val selectedConnectionStyle: StateFlow<SelectedConnectionData> get() = sessionHelper.getSelectedConnectionStyle()

    private val _isMorePopupShows = MutableStateFlow(false)
    val isMorePopupShows: StateFlow<Boolean> = _isMorePopupShows.asStateFlow()

    /** The bell badge of the tab bar (tablets): shown, with no unread level of its own. */
    private val _showBell = MutableStateFlow(VisibilityLevel.VISIBLE)
    val showBell: StateFlow<VisibilityLevel> = _showBell.asStateFlow()

    private val _showNotificationsDialog = MutableStateFlow(false)
    val showNotificationsDialog: StateFlow<Boolean> = _showNotificationsDialog.asStateFlow()

    private val _isSnippetsDialogVisible = MutableStateFlow(false)
    val isSnippetsDialogVisible: StateFlow<Boolean> = _isSnippetsDialogVisible.asStateFlow()

    private val _isSftpDialogVisible = MutableStateFlow(false)
    val isSftpDialogVisible: StateFlow<Boolean> = _isSftpDialogVisible.asStateFlow()

    private val _showRenameConnectionDialog = MutableStateFlow<RenameConnectionDialogState?>(null)

    /** The connection whose tab is being renamed, or null while the rename dialog is closed. */
    val showRenameConnectionDialog: StateFlow<RenameConnectionDialogState?> = _showRenameConnectionDialog.asStateFlow()

    private val showBusinessVaultsPromoChannel = Channel<Unit>(Channel.BUFFERED)
    val showBusinessVaultsPromoFlow: Flow<Unit> = showBusinessVaultsPromoChannel.receiveAsFlow()

    private val openCreateNewVaultWebPageChannel = Channel<Unit>(Channel.BUFFERED)
    val openCreateNewVaultWebPage: Flow<Unit> = openCreateNewVaultWebPageChannel.receiveAsFlow()

    private val showSyncPersonalPromoChannel = Channel<Unit>(Channel.BUFFERED)

    /** One event each time the user asks to back up and sync the personal vault. */
    val showSyncPersonalPromo: Flow<Unit> = showSyncPersonalPromoChannel.receiveAsFlow()

    /** The shell history of the selected connection, for the snippets dialog. */
    val historyCommands: List<String>
        get() = selectedConnectionStyle.value.selectedConnectionStyle?.connectionId
            ?.let { SessionManager.getInstance().getActiveConnection(it.toInt())?.historyCommands } ?: emptyList()

    private val _vaultsSelectorStateFlow = MutableStateFlow(VaultsSelectorState())
    val vaultsSelectorStateFlow: StateFlow<VaultsSelectorState> = _vaultsSelectorStateFlow.asStateFlow()

    private val _isVaultsPopupVisible = MutableStateFlow(false)
    val isVaultsPopupVisible: StateFlow<Boolean> = _isVaultsPopupVisible.asStateFlow()

    private val _isQuickConnectVisible = MutableStateFlow(false)
    val isQuickConnectVisible: StateFlow<Boolean> = _isQuickConnectVisible.asStateFlow()

    private val showInviteTeamMemberChannel = Channel<Unit>(Channel.BUFFERED)

    /** One event each time the user should be asked to set up a team vault. */
    val showInviteTeamMember: Flow<Unit> = showInviteTeamMemberChannel.receiveAsFlow()

    private val _openHostEditorRequest = MutableStateFlow<Long?>(null)

    /** The host whose editor was last asked for (from an intent), until the hosts section opens it. */
    val openHostEditorRequest: StateFlow<Long?> = _openHostEditorRequest.asStateFlow()

    private val vaultSyncer by lazy { VaultSyncer(VaultRepository.getInstance()) }

    /** The local vault row of each vault of the selector. */
    private var vaultRows: Map<VaultsSelectorItems.VaultItem, VaultDbModel> = emptyMap()

    /**
     * Keeps the vault selector on the account's vaults: the server's list (when signed in) goes into the local
     * database, whose vaults and picked ones the selector shows.
     */
    fun loadVaults() {
        viewModelScope.launch(Dispatchers.IO) {
            VaultApiClient(ServiceModule.getSyncClientFactoryCloud(), ServiceModule.getIoExecutor()).getVaults()
                ?.let { vaultSyncer.syncVaults(it) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            vaultSyncer.observeVaults().collect { rows ->
                val items = selectorItems(rows)
                vaultRows = items
                val picked = items.filterValues { it.isChecked }.keys.toList()
                updateVaultsSelectorState(
                    VaultsSelectorState(
                        TermiusStorage.getInstance().isSyncEnabled, items.keys.toList(),
                        if (picked.size == items.size) emptyList() else picked,
                    ),
                )
            }
        }
    }

    fun updateVaultsSelectorState(state: VaultsSelectorState) {
        _vaultsSelectorStateFlow.value = state
    }

    /**
     * The vault selector in a top bar was tapped: with vaults to choose from, the picker opens;
     * with none yet, the user is asked to set up a team vault.
     */
    fun onVaultsButtonClick() {
        if (_vaultsSelectorStateFlow.value.vaults.isEmpty()) {
            showInviteTeamMemberChannel.trySend(Unit)
        } else {
            _isVaultsPopupVisible.value = true
        }
    }

    fun updateVaultsPopupVisibility(visible: Boolean) {
        _isVaultsPopupVisible.value = visible
    }

    fun updateIsQuickConnectVisible(visible: Boolean) {
        _isQuickConnectVisible.value = visible
    }

    fun updateSelectedTab(tab: SelectedConnectionTab) = sessionHelper.updateSelectedConnectionTab(tab)

    fun updateIsMorePopupShows(isShown: Boolean) {
        _isMorePopupShows.value = isShown
    }

    fun updateShowNotificationsDialog(visible: Boolean) {
        _showNotificationsDialog.value = visible
    }

    fun updateIsSnippetsDialogVisible(visible: Boolean) {
        _isSnippetsDialogVisible.value = visible
    }

    fun updateIsSftpDialogVisible(visible: Boolean) {
        _isSftpDialogVisible.value = visible
    }

    /** Opens the rename dialog of an open connection's tab, with its present name. */
    fun showRenameConnectionDialog(connectionId: Long) {
        val connection = SessionManager.getInstance().getActiveConnection(connectionId.toInt()) ?: return
        _showRenameConnectionDialog.value = RenameConnectionDialogState(connectionId, connection.alias ?: "")
    }

    fun dismissRenameConnectionDialog() {
        _showRenameConnectionDialog.value = null
    }

    /** Names the connection's tab, which the tab bar then shows. */
    fun renameConnection(connectionId: Long, newName: String) {
        val connection = SessionManager.getInstance().getActiveConnection(connectionId.toInt()) ?: return
        connection.alias = newName
        sessionHelper.notifyConnectionsChanged()
    }

    /**
     * A row of the vaults popup was picked: a vault shows that vault's items only, null (All vaults) every vault's.
     * The personal vault of an account that does not sync shows "Enable sync": it opens the back-up-and-sync flow.
     */
    fun onVaultSelectorItemClick(item: VaultsSelectorItems.VaultItem?) {
        val state = _vaultsSelectorStateFlow.value
        if (item != null && item.id == null && !state.isCloudSyncEnabled) {
            _isVaultsPopupVisible.value = false
            openSyncPersonalPromo()
            return
        }
        val picked = state.copy(selectedVaults = if (item == null) emptyList() else listOf(item))
        _isVaultsPopupVisible.value = false
        // The pick is stored with the vaults (their checked rows), which the lists and the Vaults home's counts read
        // when the selector's state changes: the state changes once the pick is stored.
        val localId = if (item == null) Long.MIN_VALUE else vaultRows[item]?.localId
        if (localId == null) {
            _vaultsSelectorStateFlow.value = picked
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            vaultSyncer.updateSelection(localId)
            _vaultsSelectorStateFlow.value = picked
        }
    }

    /** Asks the tab bar to open the back-up-and-sync flow. */
    fun openSyncPersonalPromo() {
        showSyncPersonalPromoChannel.trySend(Unit)
    }

    fun sendOpenHostEditorRequest(hostId: Long) {
        _openHostEditorRequest.value = hostId
    }

    /** The hosts section has opened the editor that was asked for. */
    fun onHostEditorOpened() {
        _openHostEditorRequest.value = null
    }

    companion object {
        /**
         * The selector's vault for each shown vault row: the fixed Personal and Team rows stand in for the account's
         * vaults until the server's are stored. A vault's id is the encryptedWith of its items: none for the personal one.
         */
        fun selectorItems(rows: List<VaultDbModel>): Map<VaultsSelectorItems.VaultItem, VaultDbModel> {
            val fromServer = rows.filter { it.localId != -1024L && it.localId != -2048L }
            return fromServer.ifEmpty { rows }.associateBy { row ->
                val personal = row.isDefault || VaultRepository.isPersonalVaultId(row.localId)
                VaultsSelectorItems.VaultItem(if (personal) null else row.localId, row.name)
            }
        }
    }
}

/** The rename dialog of a connection's tab: the connection and its name when the dialog opened. */
data class RenameConnectionDialogState(val connectionId: Long, val name: String)

/** The tab bar's items: the Vaults (back) and SFTP tabs, then a tab per connection. */
fun ConnectionTabBarItems.toTabItemList() = ConnectionTabItemList(items.map { item ->
    when (item) {
        is ConnectionTabItem.VaultsTab -> TabBarItem.TerminalItem(item.isSelected, item.selectedColor)
        is ConnectionTabItem.SftpTab -> TabBarItem.SftpItem(item.isSelected, item.selectedColor)
        is ConnectionTabItem.ConnectionTab -> with(item.data) {
            TabBarItem.AddItem(
                ConnectionStyle(
                    title, connectionId, iconRes, textColor.value.toLong(), backgroundColor.value.toLong(),
                    cursorColor.value.toLong(), isSelected,
                ),
            )
        }
    }
})
