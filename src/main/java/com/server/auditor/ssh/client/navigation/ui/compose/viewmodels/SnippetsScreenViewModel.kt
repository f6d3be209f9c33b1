package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.account.SnippetListLoader
import app.di.AppComponents
import app.lorrerex.VaultRepository
import app.vault.VaultState
import app.vault.filter.VaultItemFilter
import app.vault.selector.VaultSyncChecker
import com.server.auditor.ssh.client.app.TermiusStorage
import app.snippets.DiscardUnsavedChangesDialogState
import app.snippets.FabVisibilityState
import app.snippets2.SnippetsAdapter.AdapterItem
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode
import com.server.auditor.ssh.client.navigation.ui.compose.TerminalSnippetsNavGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import sorting.SnippetSortType
import ui.compose.components.ContextActionsState
import vaults.VaultsSelectorState

/**
 * State of the snippets list, shared by its compose screens (the snippets tab, the snippet
 * picker, the terminal's snippets panel) and the SnippetsFragment they host. The fragment sends
 * Action and receives Event; the screens send SnippetsScreenAction and receive
 * SnippetsScreenEvent. The root page, with packages and unpackaged snippets, is package -1.
 */
class SnippetsScreenViewModel :
    FragmentWrapperViewModel<SnippetsScreenViewModel.SnippetsScreenEvent, SnippetsScreenViewModel.SnippetsScreenAction>() {

    var currentPackageId: Long? = ROOT_PACKAGE_ID
        private set

    private val _currentPackageName = MutableStateFlow("")
    val currentPackageName: StateFlow<String> = _currentPackageName.asStateFlow()

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode.asStateFlow()

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue.asStateFlow()

    private val _snippetsScreenSortingMode = MutableStateFlow(
        TermiusStorage.getInstance().insensitiveKeyValueRepository.getString(SORT_TYPE_KEY, null)
            .let { stored -> SnippetSortType.entries.firstOrNull { it.name == stored } } ?: SnippetSortType.ByNameAscending
    )
    val snippetsScreenSortingMode: StateFlow<SnippetSortType> = _snippetsScreenSortingMode.asStateFlow()

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector.asStateFlow()

    private val _showAddEntityActions = MutableStateFlow(false)
    val showAddEntityActions: StateFlow<Boolean> = _showAddEntityActions.asStateFlow()

    private val _showContextActions = MutableStateFlow<ContextActionsState>(ContextActionsState.Hidden)
    val showContextActions: StateFlow<ContextActionsState> = _showContextActions.asStateFlow()

    private val _actionMode = MutableStateFlow<SelectionMode>(SelectionMode.BaseMode.INSTANCE)
    val actionMode: StateFlow<SelectionMode> = _actionMode.asStateFlow()

    private val _fabVisibilityState = MutableStateFlow(FabVisibilityState.VISIBLE_ADD)
    val fabVisibilityState: StateFlow<FabVisibilityState> = _fabVisibilityState.asStateFlow()

    private val _editingState = MutableStateFlow(EditingState())
    val editingState: StateFlow<EditingState> = _editingState.asStateFlow()

    private val _discardChangesDialog =
        MutableStateFlow<DiscardUnsavedChangesDialogState>(DiscardUnsavedChangesDialogState.Hidden)
    val discardChangesDialog: StateFlow<DiscardUnsavedChangesDialogState> = _discardChangesDialog.asStateFlow()

    private val _vaultsSelectorState = MutableStateFlow(VaultsSelectorState())
    val vaultsSelectorState: StateFlow<VaultsSelectorState> = _vaultsSelectorState.asStateFlow()

    /** The rows the fragment's adapter shows, replaced on each list load. */
    val filteredContainers: MutableList<AdapterItem> = mutableListOf()

    /** List loads for the fragment to show; the latest one is kept for a late collector. */
    val filteredItems = MutableSharedFlow<ListState>(1, 0, BufferOverflow.DROP_OLDEST)

    private var inPanel = false
    private var snippetsPicker = false
    private var searchActive = false
    var isDetailPaneActive: Boolean = false
        private set
    var vaultWizardId: String? = null
    var selectedItemsCount: Int = 0
        private set

    fun isInPanel(): Boolean = inPanel

    fun setInPanel(inPanel: Boolean) {
        this.inPanel = inPanel
    }

    fun isSnippetsPicker(): Boolean = snippetsPicker

    fun setSnippetsPicker(picker: Boolean) {
        snippetsPicker = picker
    }

    fun isSearchActive(): Boolean = searchActive

    fun setSearchActive(active: Boolean) {
        searchActive = active
    }

    /** The fragment's own requests, passed on to the screens as events. */
    fun sendFragmentAction(action: Action) {
        when (action) {
            is Action.Navigate -> sendFragmentAction(FragmentAction.Navigate(action.route))
            is Action.ShowSelection -> {
                _actionMode.value = action.mode
                sendFragmentAction(FragmentAction.StateChanged(action.mode))
            }
            is Action.OpenSnippet -> sendFragmentAction(FragmentAction.SelectSnippet(action.snippetId))
        }
    }

    /**
     * Screen requests: list reloads, new entries and the action-mode menu go to the fragment as
     * Event; the add button opens the new-entry selector.
     */
    override fun sendComposeAction(action: SnippetsScreenAction) {
        when (action) {
            is SnippetsScreenAction.SendPackage -> super.sendComposeAction(Event.ReloadList(action.packageId))
            is ComposeAction.ReloadSnippets -> super.sendComposeAction(Event.ReloadList(action.packageId))
            is ComposeAction.SnippetsSorted -> super.sendComposeAction(Event.ReloadList(action.packageId))
            ComposeAction.AddButtonClicked -> updateAddEntitySelectorVisibility(true)
            SnippetsScreenAction.NewSnippet -> super.sendComposeAction(Event.OpenSnippetEditor)
            SnippetsScreenAction.NewPackage -> super.sendComposeAction(Event.OpenPackageEditor)
            SnippetsScreenAction.RunSnippet -> super.sendComposeAction(Event.RunSelected)
            is SnippetsScreenAction.Index -> super.sendComposeAction(Event.MenuItemSelected(action.index))
            else -> super.sendComposeAction(action)
        }
    }

    /** A tap on a snippet in the terminal panel: a script with variables asks for them first. */
    fun onTerminalSnippetItemClick(snippetItem: SnippetItem) {
        val script = snippetItem.script ?: ""
        if (VARIABLE.containsMatchIn(script)) {
            sendFragmentAction(FragmentAction.Navigate(TerminalSnippetsNavGraph.SnippetVariableSetup(snippetItem.id)))
        } else {
            sendFragmentAction(FragmentAction.ExecuteSnippet(script))
        }
    }

    /** Opens a package (null or -1 for the root page) and shows its name in the title. */
    fun updateCurrentPackage(packageId: Long?) {
        val id = packageId ?: ROOT_PACKAGE_ID
        currentPackageId = id
        _currentPackageName.value = if (id == ROOT_PACKAGE_ID) {
            ""
        } else {
            AppComponents.get().snippetPackageDBAdapter.getItemByLocalId(id)?.label ?: ""
        }
        super.sendComposeAction(Event.ReloadList(id))
    }

    /** The fragment moved to another package; the screens follow it. */
    fun updatePackageNavigation(packageId: Long?) {
        sendFragmentAction(FragmentAction.OpenPackage(packageId))
    }

    /** What the list shows when it has no rows: the empty view (with the search that found nothing) or nothing. */
    private val _emptyScreenStateFlow = MutableStateFlow<VaultState>(VaultState.None)
    val emptyScreenStateFlow: StateFlow<VaultState> = _emptyScreenStateFlow.asStateFlow()

    private val listLoader by lazy {
        val components = AppComponents.get()
        val storage = TermiusStorage.getInstance()
        val vaults = VaultRepository.getDefault()
        SnippetListLoader(
            components.snippetDbAdapter(), components.getSnippetPackageDBAdapter(), Dispatchers.IO,
            VaultItemFilter.getInstance(), storage.insensitiveKeyValueRepository,
            VaultSyncChecker(vaults, Dispatchers.IO, storage), vaults
        )
    }

    /** Loads the package's page (the root page for null) with the current search into filteredItems. */
    fun updateList(packageId: Long?) {
        val id = packageId ?: ROOT_PACKAGE_ID
        val query = if (searchActive) _searchQueryFieldValue.value.text else ""
        viewModelScope.launch {
            val state = listLoader.loadViewState(id, query, false, null)
            filteredItems.emit(ListState(state.elements, id))
            _emptyScreenStateFlow.value = if (state.elements.isEmpty()) VaultState.Visible(query) else VaultState.None
        }
    }

    fun updateSearchMode(searchMode: Boolean) {
        _isSearchMode.value = searchMode
        super.sendComposeAction(Event.SearchStateChanged(searchMode))
    }

    fun updateSearchQuery(query: TextFieldValue) {
        _searchQueryFieldValue.value = query
        super.sendComposeAction(Event.ReloadList(currentPackageId))
    }

    fun updateSnippetsScreenSortingMode(sortType: SnippetSortType) {
        _snippetsScreenSortingMode.value = sortType
        // The list loader orders the list by the stored name.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SORT_TYPE_KEY, sortType.name).apply()
    }

    fun updateSortTypeSelectorVisibility(visible: Boolean) {
        _showSortTypeSelector.value = visible
    }

    fun updateAddEntitySelectorVisibility(visible: Boolean) {
        _showAddEntityActions.value = visible
    }

    fun updateShowContextActions(show: Boolean, items: List<Any?> = emptyList()) {
        // The bar hands back the ids of its "more" entries; the menu shows the selection's own entries with them.
        val options = (_actionMode.value as? SelectionMode.ActionMode)?.options.orEmpty().filterIsInstance<MenuItem2>()
        _showContextActions.value =
            if (show) ContextActionsState.Shown(options.filter { it !is MenuItem2.OptionsItemData || it.id.toLong() in items }) else ContextActionsState.Hidden
    }

    fun updateActionMode(mode: SelectionMode) {
        _actionMode.value = mode
        if (mode is SelectionMode.BaseMode) {
            _fabVisibilityState.value = FabVisibilityState.VISIBLE_ADD
        }
    }

    /** Leaves selection: the top bar returns to base mode and the fragment clears its selection. */
    fun dismissActionMode() {
        _actionMode.value = SelectionMode.BaseMode.INSTANCE
        _showContextActions.value = ContextActionsState.Hidden
        _fabVisibilityState.value = FabVisibilityState.VISIBLE_ADD
        super.sendComposeAction(Event.ExitSelection)
    }

    fun updateSelectedItemsCount(count: Int) {
        selectedItemsCount = count
        if (count == 0) _fabVisibilityState.value = FabVisibilityState.VISIBLE_ADD
    }

    /** With only snippets selected the FAB runs them; any package in the selection hides it. */
    fun updateOnlySnippetSelected(onlySnippets: Boolean) {
        _fabVisibilityState.value = when {
            selectedItemsCount == 0 -> FabVisibilityState.VISIBLE_ADD
            onlySnippets -> FabVisibilityState.VISIBLE_RUN
            else -> FabVisibilityState.HIDDEN
        }
    }

    fun onVaultsModeUpdated(vaultsSelectorState: VaultsSelectorState) {
        _vaultsSelectorState.value = vaultsSelectorState
    }

    /** Back from a team vault the user cannot open: the list shows the personal vault again. */
    fun onBackToPersonalVaultClick() {
        _vaultsSelectorState.value = _vaultsSelectorState.value.copy(selectedVaults = emptyList())
        super.sendComposeAction(Event.ReloadList(currentPackageId))
    }

    fun updateIsDetailPaneActive(active: Boolean) {
        isDetailPaneActive = active
    }

    fun updateEditingId(editingId: Long?) {
        _editingState.value = _editingState.value.copy(editingId = editingId)
    }

    fun updateHasUnsavedChanges(hasUnsavedChanges: Boolean) {
        _editingState.value = _editingState.value.copy(hasUnsavedChanges = hasUnsavedChanges)
    }

    fun resetEditing() {
        _editingState.value = EditingState()
    }

    /** Asks before leaving unsaved edits; contentKey is the detail entry to open once confirmed. */
    fun updateShowDiscardChangesDialog(contentKey: Any?) {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Visible(contentKey)
    }

    fun dismissDiscardChangesDialog() {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Hidden
    }

    override fun onCleared() {
        super.onCleared()
        if (sharedInstance == this) sharedInstance = null
    }

    /** What the fragment asks of the screens. */
    sealed interface Action {
        data class Navigate(val route: Any) : Action
        data class ShowSelection(val mode: SelectionMode) : Action
        data class OpenSnippet(val snippetId: Long) : Action
    }

    /** What the screens receive. Not sealed: each screen handles the events it knows. */
    interface SnippetsScreenEvent {
        /** Opens an entry in the detail pane. */
        open class OpenDetail(val value: Any) : SnippetsScreenEvent

        /** The top bar's selection mode. */
        open class ActionMode(val value: SelectionMode) : SnippetsScreenEvent

        /** The package the list shows. */
        open class CurrentPackage(val value: Long?) : SnippetsScreenEvent
    }

    sealed interface FragmentAction : SnippetsScreenEvent {
        class Navigate(val route: Any) : SnippetsScreenEvent.OpenDetail(route), FragmentAction {
            val destination: Any get() = route
        }

        class StateChanged(mode: SelectionMode) : SnippetsScreenEvent.ActionMode(mode), FragmentAction

        open class UpdatePackage(val packageId: Long?) : SnippetsScreenEvent.CurrentPackage(packageId), FragmentAction

        class OpenPackage(packageId: Long?) : UpdatePackage(packageId)

        data class SelectSnippet(val snippetId: Long) : FragmentAction

        data class ExecuteSnippet(val command: String) : FragmentAction

        data object ListRefreshed : FragmentAction
    }

    /** What the screens ask of the list. */
    interface SnippetsScreenAction {
        data class SendPackage(val packageId: Long?) : SnippetsScreenAction
        data class Index(val index: Int) : SnippetsScreenAction
        data object NewSnippet : SnippetsScreenAction
        data object NewPackage : SnippetsScreenAction
        data object RunSnippet : SnippetsScreenAction
        data object InviteTeamMember : SnippetsScreenAction
    }

    sealed interface ComposeAction : SnippetsScreenAction {
        data class ReloadSnippets(val packageId: Long?) : ComposeAction
        data class SnippetsSorted(val packageId: Long?) : ComposeAction
        data object AddButtonClicked : ComposeAction
    }

    /** What the fragment receives. */
    sealed interface Event : SnippetsScreenAction {
        data object ExitSelection : Event
        data class MenuItemSelected(val menuItemId: Int) : Event
        data object RunSelected : Event
        data class ReloadList(val packageId: Long?) : Event
        data class SearchStateChanged(val active: Boolean) : Event
        data object OpenPackageEditor : Event
        data object OpenSnippetEditor : Event
        data object Close : Event
    }

    /** One load of the list: its rows and the package they belong to. */
    data class ListState(val containers: List<AdapterItem>, val targetPackageId: Long?)

    /** A loaded page of the list, with the query it was filtered by. */
    data class ViewState(
        val elements: List<AdapterItem>,
        val query: String,
        val pageLabelId: Long,
        val pageLabelNeedsVaultSynk: Boolean?,
    )

    companion object {
        const val ROOT_PACKAGE_ID = -1L

        /** Where the chosen order is kept (read by SnippetListLoader). */
        private const val SORT_TYPE_KEY = "termius_snippets_list_sort_type"

        private val VARIABLE = Regex("\\{\\{.+?\\}\\}")

        /** The model of the snippets screen on show, shared with the fragment it hosts. */
        var sharedInstance: SnippetsScreenViewModel? = null
            private set

        val instance: SnippetsScreenViewModel? get() = sharedInstance

        val cached: SnippetsScreenViewModel? get() = sharedInstance

        fun attach(model: SnippetsScreenViewModel) {
            sharedInstance = model
        }

        fun register(model: SnippetsScreenViewModel) {
            sharedInstance = model
        }

        fun setActiveViewModel(model: SnippetsScreenViewModel) {
            sharedInstance = model
        }
    }
}
