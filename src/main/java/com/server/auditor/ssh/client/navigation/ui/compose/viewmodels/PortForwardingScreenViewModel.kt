package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppComponents
import app.snippets.DiscardUnsavedChangesDialogState
import bp.VaultState
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sorting.SnippetSortType
import talratra.PortForwardingAdapter.ContainerItem
import ui.compose.components.ContextActionsState
import vaults.VaultsSelectorState

/**
 * The port-forwarding screen and its rules list (PortForwardingFragment): the rules (loaded from
 * the database, each marked active while its tunnel runs, filtered by the search query and the
 * picked vaults, in the chosen order), the top bar's search, sort, selection and menus, and the
 * requests that go between the screen and the list. The screen sets the instance it made as the
 * shared one, so the list it hosts uses the same.
 */
class PortForwardingScreenViewModel : ViewModel() {

    /** What the list asks of the screen: open a detail pane entry, or show a top bar mode. */
    abstract class FragmentAction {
        data class OpenDetailPane(val contentKey: Any?) : FragmentAction()
        data class UpdateActionMode(val actionMode: SelectionMode) : FragmentAction()

        /** As the list sends it: a wizard or editor route to open in the detail pane. */
        data class Navigate(val route: Any) : FragmentAction()

        /** As the list sends it: the top bar's mode for its selection. */
        data class UpdateTopBar(val mode: SelectionMode) : FragmentAction()
    }

    /** What the screen sends (Refresh, InviteTeamMember, ActionMenuItem, AddNewRuleClick) and what the list is asked to do. */
    abstract class ScreenEvent {
        object Refresh : ScreenEvent()
        object InviteTeamMember : ScreenEvent()
        data class ActionMenuItem(val id: Int) : ScreenEvent()
        object AddNewRuleClick : ScreenEvent()

        object RefreshList : ScreenEvent()
        data class ContextMenu(val itemId: Int) : ScreenEvent()
        object SelectionAction : ScreenEvent()
        data class SearchMode(val enabled: Boolean) : ScreenEvent()
        object ExitSelectionMode : ScreenEvent()
        object MoveToVault : ScreenEvent()
    }

    data class ContainersState(val containers: List<ContainerItem>)

    val fragmentActions = KeychainActionFlow<FragmentAction>()

    private val _composeActions = MutableSharedFlow<ScreenEvent>(extraBufferCapacity = 64)
    val composeActions: SharedFlow<ScreenEvent> = _composeActions

    private val _filteredItems = MutableSharedFlow<ContainersState>(replay = 1)
    val filteredItems: SharedFlow<ContainersState> = _filteredItems

    /** The rows the list adapter shows, filled from filteredItems by the list. */
    val filteredContainers: ArrayList<ContainerItem> = ArrayList()

    private val _editingState = MutableStateFlow<Long?>(null)
    val editingState: StateFlow<Long?> = _editingState

    private val _emptyScreenStateFlow = MutableStateFlow<VaultState>(VaultState.Hidden)
    val emptyScreenStateFlow: StateFlow<VaultState> = _emptyScreenStateFlow

    private val _discardChangesDialog =
        MutableStateFlow<DiscardUnsavedChangesDialogState>(DiscardUnsavedChangesDialogState.Hidden)
    val discardChangesDialog: StateFlow<DiscardUnsavedChangesDialogState> = _discardChangesDialog

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue

    private val _actionMode = MutableStateFlow<SelectionMode>(SelectionMode.BaseMode.INSTANCE)
    val actionMode: StateFlow<SelectionMode> = _actionMode

    private val _portForwardingSortingMode = MutableStateFlow(SnippetSortType.ByNameAscending)
    val portForwardingSortingMode: StateFlow<SnippetSortType> = _portForwardingSortingMode

    private val _showContextActions = MutableStateFlow<ContextActionsState>(ContextActionsState.Hidden)
    val showContextActions: StateFlow<ContextActionsState> = _showContextActions

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector

    private val _isFabVisible = MutableStateFlow(true)
    val isFabVisible: StateFlow<Boolean> = _isFabVisible

    var vaultWizardId: String? = null
    /** Whether the list searches (the fragment sets it as setSearchActive). */
    var isSearchActive: Boolean = false
    private var vaultsSelectorState = VaultsSelectorState()
    private var loading: Job? = null

    /** The list's actions reach the screen in the screen's terms. */
    fun sendFragmentAction(action: FragmentAction) {
        fragmentActions.send(
            when (action) {
                is FragmentAction.Navigate -> FragmentAction.OpenDetailPane(action.route)
                is FragmentAction.UpdateTopBar -> FragmentAction.UpdateActionMode(action.mode)
                else -> action
            }
        )
    }

    /** The screen's events reach the list as what it is to do. */
    fun sendComposeAction(event: ScreenEvent) {
        _composeActions.tryEmit(
            when (event) {
                ScreenEvent.Refresh -> ScreenEvent.RefreshList
                ScreenEvent.InviteTeamMember -> ScreenEvent.MoveToVault
                is ScreenEvent.ActionMenuItem -> ScreenEvent.ContextMenu(event.id)
                ScreenEvent.AddNewRuleClick -> ScreenEvent.SelectionAction
                else -> event
            }
        )
    }

    /**
     * Loads the rules, keeps those in the picked vaults that match the search query (label, host,
     * or port), orders them, and hands them to the list; a rule is active while its tunnel runs.
     * A later load replaces one still running, so the last pick's rules stay.
     */
    fun updateList() {
        val query = searchQueryFieldValue.value.text
        val sorting = portForwardingSortingMode.value
        val vaults = vaultsSelectorState
        loading?.cancel()
        loading = viewModelScope.launch {
            val containers = withContext(Dispatchers.IO) { loadContainers(query, sorting, vaults) }
            _emptyScreenStateFlow.value = if (containers.isEmpty()) VaultState.Empty(null) else VaultState.Hidden
            _filteredItems.emit(ContainersState(containers))
        }
    }

    private fun loadContainers(query: String, sorting: SnippetSortType, vaults: VaultsSelectorState): List<ContainerItem> {
        val active = SessionManager.getInstance().pfSessionsIds
        val rules = AppComponents.getInstance().talraTraDBAdapter.itemListWhichNotDeleted
            .filter { vaults.isAllVaultsSelected || vaults.selectedVaults.any { vault -> vault.id == it.encryptedWith } }
            .filter {
                query.isEmpty() || it.label.orEmpty().contains(query, ignoreCase = true) ||
                    it.host.orEmpty().contains(query, ignoreCase = true) || it.localPort.toString().contains(query)
            }
        val sorted = when (sorting) {
            SnippetSortType.ByNameAscending -> rules.sortedBy { it.label.orEmpty().lowercase() }
            SnippetSortType.ByNameDescending -> rules.sortedByDescending { it.label.orEmpty().lowercase() }
            SnippetSortType.ByDateAscending -> rules.sortedBy { it.idInDatabase }
            SnippetSortType.ByDateDescending -> rules.sortedByDescending { it.idInDatabase }
        }
        return sorted.map { ContainerItem(PFRuleViewItem(it, active.contains(it.idInDatabase.toInt()))) }
    }

    fun onVaultsModeUpdated(state: VaultsSelectorState) {
        vaultsSelectorState = state
    }

    /** Back from a team vault the user cannot open: the list shows the personal vault again. */
    fun onBackToPersonalVaultClick() {
        vaultsSelectorState = vaultsSelectorState.copy(selectedVaults = emptyList())
        sendComposeAction(ScreenEvent.RefreshList)
    }

    fun updateEditingId(id: Long?) {
        _editingState.value = id
    }

    fun resetEditing() {
        _editingState.value = null
    }

    fun showDiscardChangesDialog(contentKey: Any?) {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Visible(contentKey)
    }

    fun dismissDiscardChangesDialog() {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Hidden
    }

    fun updateActionMode(mode: SelectionMode) {
        _actionMode.value = mode
    }

    fun dismissActionMode() {
        _actionMode.value = SelectionMode.BaseMode.INSTANCE
        sendComposeAction(ScreenEvent.ExitSelectionMode)
    }

    fun updateSearchQuery(query: TextFieldValue) {
        _searchQueryFieldValue.value = query
        sendComposeAction(ScreenEvent.RefreshList)
    }

    fun updateSearchMode(active: Boolean) {
        _isSearchMode.value = active
        sendComposeAction(ScreenEvent.SearchMode(active))
    }

    /** The "more" menu of the selection: the selection's options whose menu ids it was handed. */
    fun updateShowContextActions(show: Boolean, ids: List<Long> = emptyList()) {
        _showContextActions.value = if (show) {
            val options = (actionMode.value as? SelectionMode.ActionMode)?.options.orEmpty()
            ContextActionsState.Shown(options.filterIsInstance<MenuItem2.OptionsItemData>().filter { it.id.toLong() in ids })
        } else {
            ContextActionsState.Hidden
        }
    }

    fun updateSortTypeSelectorVisibility(visible: Boolean) {
        _showSortTypeSelector.value = visible
    }

    fun updatePortForwardingSortingMode(type: SnippetSortType) {
        _portForwardingSortingMode.value = type
    }

    companion object {
        private var sharedInstance: PortForwardingScreenViewModel? = null

        /** The instance the screen made, which the list it hosts uses too. */
        fun getSharedInstance(): PortForwardingScreenViewModel? = sharedInstance

        fun setInstance(model: PortForwardingScreenViewModel) {
            sharedInstance = model
        }
    }
}
