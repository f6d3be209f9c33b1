package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import app.hosts.menu.ContainerItem
import app.snippets.DiscardUnsavedChangesDialogState
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.ui.compose.CommonTopBarState
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import ui.compose.components.ContextActionsState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import sorting.SnippetSortType
import sorting.SortType
import vaults.VaultsSelectorState

/**
 * The state of the hosts screen around its list (activity-scoped): search, sorting, the group
 * breadcrumbs, action mode, the bottom sheets and the discard-changes dialog. The list fragment
 * reads the screen's actions from composeActions and reports back through sendFragmentAction and
 * the update functions.
 */
class HostsScreenViewModel : ViewModel() {

    sealed class ComposeAction {
        /** A breadcrumb (or an action-mode item) was picked; id is the group to open. */
        data class BreadcrumbSelected(val id: Long?) : ComposeAction() {
            constructor(position: Int) : this(position.toLong())
        }

        data class NavigateToGroup(val groupId: Long?) : ComposeAction()
        data class VaultsModeUpdated(val state: VaultsSelectorState) : ComposeAction()
        data class GroupSelected(val isGroup: Boolean, val id: Long?) : ComposeAction()
        data object Default : ComposeAction()
        data object Refresh : ComposeAction()
        data object Connect : ComposeAction()
        data object InviteTeamMember : ComposeAction()
        data object DetailPaneClosed : ComposeAction()
        data object SetTargetClicked : ComposeAction()
        data object SortModeChanged : ComposeAction()
        data object SortingChanged : ComposeAction()
        data object CreateNewGroup : ComposeAction()
    }

    /** The list the data source built for one group (and search query). */
    data class ScreenState(
        val items: List<ContainerItem>,
        val searchQuery: String,
        val selectedGroupId: Long?,
        val selectedGroupNeedsSync: Boolean?,
        val isSelectedGroupShared: Boolean,
        val allHosts: List<Host>,
        val allGroups: List<GroupDBModel>,
        val tags: List<TagDBModel>,
        val tagHosts: List<TagHostDBModel>,
    )

    /** A host picker's list: its items, the group they are in and the search text they match. */
    data class HostsState(
        val items: List<ContainerItem> = emptyList(),
        override val groupId: Long? = null,
        override val searchText: String = "",
    ) : ItemsUpdate {
        override val containers: List<ContainerItem> get() = items
    }

    /** New list contents for a host picker: the group shown, its items and the search text. */
    interface ItemsUpdate {
        val groupId: Long?
        val containers: List<ContainerItem>
        val searchText: String
    }

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode.asStateFlow()

    private val _isFabVisible = MutableStateFlow(true)
    val isFabVisible: StateFlow<Boolean> = _isFabVisible.asStateFlow()

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue.asStateFlow()

    private val _actionMode = MutableStateFlow<CommonTopBarState>(CommonTopBarState.BaseMode)
    val actionMode: StateFlow<CommonTopBarState> = _actionMode.asStateFlow()

    private val _groupItems = MutableStateFlow<List<GroupItem>>(emptyList())
    val groupItems: StateFlow<List<GroupItem>> = _groupItems.asStateFlow()

    private val _hostsSortingMode = MutableStateFlow(SortType.ByNameAscending)
    val hostsSortingMode: StateFlow<SortType> = _hostsSortingMode.asStateFlow()

    private val _selectGroupSortingMode = MutableStateFlow(SnippetSortType.ByNameAscending)
    val selectGroupSortingMode: StateFlow<SnippetSortType> = _selectGroupSortingMode.asStateFlow()

    private val _showContextActions = MutableStateFlow<ContextActionsState>(ContextActionsState.Hidden)
    val showContextActions: StateFlow<ContextActionsState> = _showContextActions.asStateFlow()

    private val _showAddEntityActions = MutableStateFlow(false)
    val showAddEntityActions: StateFlow<Boolean> = _showAddEntityActions.asStateFlow()

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector.asStateFlow()

    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)
    val showGroupBreadcrumbsSelector: StateFlow<Boolean> = _showGroupBreadcrumbsSelector.asStateFlow()

    // Nothing limits the local terminal (quick connect offers it everywhere): the "+" sheet shows it too.
    private val _needShowAddLocalHostButton = MutableStateFlow(true)
    val needShowAddLocalHostButton: StateFlow<Boolean> = _needShowAddLocalHostButton.asStateFlow()

    private val _discardChangesDialog =
        MutableStateFlow<DiscardUnsavedChangesDialogState>(DiscardUnsavedChangesDialogState.Hidden)
    val discardChangesDialog: StateFlow<DiscardUnsavedChangesDialogState> = _discardChangesDialog.asStateFlow()

    private val _editingId = MutableStateFlow<Long?>(null)
    val editingId: StateFlow<Long?> = _editingId.asStateFlow()

    private val _vaultsSelectorState = MutableStateFlow(VaultsSelectorState())
    val vaultsSelectorState: StateFlow<VaultsSelectorState> = _vaultsSelectorState.asStateFlow()

    private val fragmentActionsChannel = Channel<HostsFragmentAction>(Channel.BUFFERED)
    val fragmentActions: Flow<HostsFragmentAction> = fragmentActionsChannel.receiveAsFlow()

    private val composeActionsChannel = Channel<ComposeAction>(Channel.BUFFERED)
    val composeActions: Flow<ComposeAction> = composeActionsChannel.receiveAsFlow()

    /** The group whose contents the list shows (null: the top level). */
    var currentGroupId: Long? = null

    /** The items the list shows now, in adapter order: click positions are looked up here. */
    val filteredContainers: MutableList<ContainerItem> = mutableListOf()

    fun sendComposeAction(action: ComposeAction) {
        composeActionsChannel.trySend(action)
    }

    fun sendFragmentAction(action: HostsFragmentAction) {
        fragmentActionsChannel.trySend(action)
    }

    fun updateSearchMode(isSearchMode: Boolean) {
        _isSearchMode.value = isSearchMode
        _isFabVisible.value = !isSearchMode && _actionMode.value is CommonTopBarState.BaseMode
    }

    fun updateSearchQuery(query: TextFieldValue) {
        _searchQueryFieldValue.value = query
    }

    fun updateActionMode(actionMode: CommonTopBarState) {
        _actionMode.value = actionMode
        _isFabVisible.value = actionMode is CommonTopBarState.BaseMode && !_isSearchMode.value
    }

    fun dismissActionMode() {
        updateActionMode(CommonTopBarState.BaseMode)
        _showContextActions.value = ContextActionsState.Hidden
    }

    fun updateGroupItems(items: List<GroupItem>, selectedGroupId: Long?) {
        _groupItems.value = items
        currentGroupId = selectedGroupId
    }

    fun updateHostsSortingMode(sortType: SortType) {
        _hostsSortingMode.value = sortType
        sendComposeAction(ComposeAction.SortingChanged)
    }

    fun updateSelectGroupSortingMode(sortType: SnippetSortType) {
        _selectGroupSortingMode.value = sortType
    }

    fun updateShowContextActions(show: Boolean, menuItems: List<MenuItem2> = emptyList()) {
        _showContextActions.value = if (show) ContextActionsState.Shown(menuItems) else ContextActionsState.Hidden
    }

    fun updateAddEntityBottomSheetVisibility(visible: Boolean) {
        _showAddEntityActions.value = visible
    }

    fun updateSortBottomSheetVisibility(visible: Boolean) {
        _showSortTypeSelector.value = visible
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(visible: Boolean) {
        _showGroupBreadcrumbsSelector.value = visible
    }

    fun updateNeedShowAddLocalHostButton(visible: Boolean) {
        _needShowAddLocalHostButton.value = visible
    }

    fun updateEditingId(id: Long?) {
        _editingId.value = id
    }

    /** The detail pane closed: nothing is being edited any more. */
    fun resetEditing() {
        _editingId.value = null
    }

    /** Asks before replacing unsaved changes in the detail pane with route. */
    fun showDiscardChangesDialog(route: HostsNavGraphRoute) {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Visible(route)
    }

    fun dismissDiscardChangesDialog() {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Hidden
    }

    fun onGroupSelected(isGroup: Boolean, id: Long?) {
        sendComposeAction(ComposeAction.GroupSelected(isGroup, id))
    }

    fun onVaultsModeUpdated(state: VaultsSelectorState) {
        _vaultsSelectorState.value = state
        sendComposeAction(ComposeAction.VaultsModeUpdated(state))
    }

    fun onCreateNewGroupClicked() {
        sendComposeAction(ComposeAction.CreateNewGroup)
    }

    // The run-on-hosts picker (ComposeRunSnippetHostsSelectScreen with HostSelectionFragment): the
    // snippet's default hosts, whether the targets can be set, the close-after-run switch and the
    // picker's own sort mode.
    val defaultSnippetHostsListIds: MutableList<Long> = mutableListOf()

    private val _isSetTargetEnable = MutableStateFlow(false)
    val isSetTargetEnable: StateFlow<Boolean> = _isSetTargetEnable.asStateFlow()

    private val _closeSessionAfterRunning = MutableStateFlow(false)
    val closeSessionAfterRunning: StateFlow<Boolean> = _closeSessionAfterRunning.asStateFlow()

    private val _selectDefaultHostsSortingMode = MutableStateFlow(SnippetSortType.ByNameAscending)
    val selectDefaultHostsSortingMode: StateFlow<SnippetSortType> = _selectDefaultHostsSortingMode.asStateFlow()

    fun updateSetTargetDefaultsEnable(enabled: Boolean) {
        _isSetTargetEnable.value = enabled
    }

    fun updateCloseSessionAfterRunning(close: Boolean) {
        _closeSessionAfterRunning.value = close
    }

    fun updateSelectDefaultHostsSortingMode(sortType: SnippetSortType) {
        _selectDefaultHostsSortingMode.value = sortType
    }

    companion object {
        private var current: HostsScreenViewModel? = null

        /** Makes viewModel the one the list fragments find (the screen calls it on each composition). */
        @JvmStatic
        fun setCurrent(viewModel: HostsScreenViewModel) {
            current = viewModel
        }

        /** The group picker's form of setCurrent: the picker's list fragment, made next, finds its screen's model. */
        fun requireInitialization(viewModel: HostsScreenViewModel) {
            current = viewModel
        }

        fun getSharedInstance(): HostsScreenViewModel? = current

        /** The picker screen's form of setCurrent and getSharedInstance. */
        fun attach(viewModel: HostsScreenViewModel) = setCurrent(viewModel)

        fun getInstance(): HostsScreenViewModel? = current
    }
}
