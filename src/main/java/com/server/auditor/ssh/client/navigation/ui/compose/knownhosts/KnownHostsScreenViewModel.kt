/*
 * Holds the known hosts screen's state as flows and turns user input into Events that the list
 * fragment collects. The search query, the vault choice and the sort order are kept here.
 * updateList reads all three, loads the known hosts that are not deleted on the IO dispatcher,
 * then filters and sorts them. It sets the empty-screen state and emits the items through
 * filteredItems. Query changes, closing action mode and leaving a team vault emit Event.Refresh
 * instead of calling updateList. The companion keeps one shared reference that bindInstance sets
 * and getSharedInstance returns.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hosts.KnownHostsAdapter
import app.vaultstate.VaultState
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.models.KnownHost
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainActionFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sorting.SortType
import ui.compose.components.ContextActionsState
import vaults.VaultsSelectorState

/**
 * The known hosts list: its items (the saved host keys, filtered by the search query and the
 * vaults picked, in the chosen order), the screen's search, sort and selection state, and the
 * requests that the list fragment carries out (Events). Activity-scoped, so the screen and its
 * list fragment share one.
 */
class KnownHostsScreenViewModel : ViewModel() {
    /** What the list fragment reports; sendFragmentAction hands each on as the screen's kind. */
    abstract class FragmentAction {
        data class Navigate(val route: Any) : FragmentAction()
        data class UpdateSelectionMode(val mode: SelectionMode) : FragmentAction()
        /** "Add host" from the selection: the address of the known host. */
        data class ShowMessage(val message: String) : FragmentAction()
        data class SelectHost(val destination: Any) : FragmentAction()
        data class UpdateActionMode(val mode: SelectionMode) : FragmentAction()
        data class EditHost(val host: String) : FragmentAction()
    }

    /**
     * Input from the Compose screen. sendComposeAction maps each kind to an Event or drops it.
     */
    sealed class ComposeAction {
        object Refresh : ComposeAction()
        object InviteTeamMember : ComposeAction()
        object DetailPaneClosed : ComposeAction()
        data class ActionModeClick(val id: Int) : ComposeAction()
    }

    /** What the list fragment is asked to do. */
    sealed class Event {
        object Back : Event()
        object Close : Event()
        data class Copy(val text: String) : Event()
        object Refresh : Event()
        data class Open(val host: KnownHost) : Event()
        object Help : Event()
        data class MenuItemClick(val id: Int) : Event()
    }

    /**
     * One emission of the list: its items in display order, empty by default.
     */
    data class ItemsState(val containers: List<KnownHostsAdapter.KnownHostItem> = emptyList())

    val fragmentActions = KeychainActionFlow<FragmentAction>()

    /**
     * With no collector, events emitted here are lost. With a collector, up to 64 unread events
     * are buffered; after that tryEmit fails and the event is dropped.
     */
    private val _composeActions = MutableSharedFlow<Event>(extraBufferCapacity = 64)
    val composeActions: SharedFlow<Event> = _composeActions

    /**
     * replay = 1 keeps the last list, so a collector that starts late still gets the current
     * items.
     */
    private val _filteredItems = MutableSharedFlow<ItemsState>(replay = 1)
    val filteredItems: SharedFlow<ItemsState> = _filteredItems

    /** The items the list adapter shows, filled from filteredItems by the fragment. */
    val filteredContainers: ArrayList<KnownHostsAdapter.KnownHostItem> = ArrayList()

    /**
     * Stays Hidden until updateList finds an empty list with no query.
     */
    private val _emptyScreenStateFlow = MutableStateFlow<VaultState>(VaultState.Hidden)
    val emptyScreenStateFlow: StateFlow<VaultState> = _emptyScreenStateFlow

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode

    /**
     * Starts with an empty query, so the first updateList applies no text filter.
     */
    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue

    /**
     * BaseMode means nothing is selected. ActionMode carries the options that
     * updateShowContextActions filters.
     */
    private val _actionMode = MutableStateFlow<SelectionMode>(SelectionMode.BaseMode.INSTANCE)
    val actionMode: StateFlow<SelectionMode> = _actionMode

    /**
     * updateList uses this order until updateKnownHostsSortingMode changes it.
     */
    private val _knownHostsSortingMode = MutableStateFlow(SortType.ByNameAscending)
    val knownHostsSortingMode: StateFlow<SortType> = _knownHostsSortingMode

    private val _showContextActions = MutableStateFlow<ContextActionsState>(ContextActionsState.Hidden)
    val showContextActions: StateFlow<ContextActionsState> = _showContextActions

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector

    private var isSearchActive: Boolean = false
    /**
     * updateList reads this state. onVaultsModeUpdated replaces it, and onBackToPersonalVaultClick
     * clears its picked vaults.
     */
    private var vaultsSelectorState = VaultsSelectorState()
    /**
     * The running load. The next updateList cancels it, so an older, slower load cannot emit over
     * a newer one.
     */
    private var loadJob: Job? = null

    /**
     * Three kinds are remapped before sending, each keeping its value: Navigate becomes
     * SelectHost, UpdateSelectionMode becomes UpdateActionMode, and ShowMessage becomes EditHost.
     * For example, ShowMessage("db") goes out as EditHost("db"). Every other kind is sent
     * unchanged.
     */
    fun sendFragmentAction(action: FragmentAction) {
        fragmentActions.send(
            when (action) {
                is FragmentAction.Navigate -> FragmentAction.SelectHost(action.route)
                is FragmentAction.UpdateSelectionMode -> FragmentAction.UpdateActionMode(action.mode)
                is FragmentAction.ShowMessage -> FragmentAction.EditHost(action.message)
                else -> action
            }
        )
    }

    /**
     * tryEmit never suspends, so this can be called from code that is not in a coroutine.
     */
    private fun event(event: Event) {
        _composeActions.tryEmit(event)
    }

    fun sendComposeAction(action: ComposeAction) {
        when (action) {
            ComposeAction.Refresh -> event(Event.Refresh)
            // These two actions need no work in this model.
            ComposeAction.InviteTeamMember -> Unit
            ComposeAction.DetailPaneClosed -> Unit
            is ComposeAction.ActionModeClick -> event(Event.MenuItemClick(action.id))
        }
    }

    fun setSearchActive(active: Boolean) {
        isSearchActive = active
    }

    /** Loads the known hosts of the picked vaults that match the search, in the chosen order. */
    fun updateList() {
        // The query, vault state and sort type are captured before the launch. The load therefore
        // uses this call's values even if they change while it runs.
        val query = searchQueryFieldValue.value.text
        val vaults = vaultsSelectorState
        val sortType = knownHostsSortingMode.value
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val items = withContext(Dispatchers.IO) {
                // A row is kept when two conditions hold. First, the query is empty or appears in
                // its hostname, ignoring case; a null hostname counts as empty, so it matches only
                // an empty query. Second, all vaults are picked or its encryptedWith equals the id
                // of a picked vault. For example, query "WEB" keeps hostname "web-1".
                var models = KnownHostsDBAdapter().itemListWhichNotDeleted
                    .filter { query.isEmpty() || it.hostname.orEmpty().contains(query, ignoreCase = true) }
                    .filter { vaults.isAllVaultsSelected || vaults.selectedVaults.any { vault -> vault.id == it.encryptedWith } }
                // The name orders compare lowercased hostnames, with null as empty. The date
                // orders sort by idInDatabase.
                models = when (sortType) {
                    SortType.ByNameAscending -> models.sortedBy { it.hostname.orEmpty().lowercase() }
                    SortType.ByNameDescending -> models.sortedByDescending { it.hostname.orEmpty().lowercase() }
                    SortType.ByDateAscending -> models.sortedBy { it.idInDatabase }
                    SortType.ByDateDescending -> models.sortedByDescending { it.idInDatabase }
                }
                // Each model is wrapped in a new KnownHost, inside an item whose second argument
                // is null.
                models.map { KnownHostsAdapter.KnownHostItem(KnownHost(it), null) }
            }
            // The empty screen shows only when there are no known hosts and no query. An empty
            // search result, such as query "x" with no match, keeps it Hidden. This state is set
            // before the items are emitted.
            _emptyScreenStateFlow.value = if (items.isEmpty() && query.isEmpty()) VaultState.Default(null) else VaultState.Hidden
            _filteredItems.emit(ItemsState(items))
        }
    }

    fun onVaultsModeUpdated(state: VaultsSelectorState) {
        vaultsSelectorState = state
    }

    /** Back from a team vault the user cannot open: the list shows all vaults again. */
    fun onBackToPersonalVaultClick() {
        // Empties selectedVaults and keeps the other fields of the state, then asks the fragment
        // to refresh.
        vaultsSelectorState = vaultsSelectorState.copy(selectedVaults = emptyList())
        event(Event.Refresh)
    }

    fun updateActionMode(mode: SelectionMode) {
        _actionMode.value = mode
    }

    /** Closing the action-mode bar ends the fragment's selection, which refreshes the list. */
    fun dismissActionMode() {
        _actionMode.value = SelectionMode.BaseMode.INSTANCE
        event(Event.Refresh)
    }

    fun updateSearchQuery(query: TextFieldValue) {
        // Any new value, including a cursor or selection change with the same text, emits Refresh.
        _searchQueryFieldValue.value = query
        event(Event.Refresh)
    }

    fun updateSearchMode(active: Boolean) {
        _isSearchMode.value = active
    }

    fun updateShowContextActions(show: Boolean, items: List<Long> = emptyList()) {
        // The Shown state lists only the option items of the current ActionMode whose id, as a
        // Long, is in items. Outside ActionMode the list is empty. For example, options with ids 3
        // and 7 and items [7] give only the item with id 7.
        _showContextActions.value = if (show) {
            val options = (actionMode.value as? SelectionMode.ActionMode)?.options.orEmpty()
            ContextActionsState.Shown(options.filterIsInstance<MenuItem2.OptionsItemData>().filter { it.id.toLong() in items })
        } else {
            ContextActionsState.Hidden
        }
    }

    fun updateSortTypeSelectorVisibility(visible: Boolean) {
        _showSortTypeSelector.value = visible
    }

    /**
     * Only stores the order; the list is reordered on the next updateList.
     */
    fun updateKnownHostsSortingMode(type: SortType) {
        _knownHostsSortingMode.value = type
    }

    /**
     * A static reference to the last model passed to bindInstance. getSharedInstance returns null
     * before the first bind.
     */
    companion object {
        private var sharedInstance: KnownHostsScreenViewModel? = null

        /** Makes viewModel the one the list fragment finds. */
        fun bindInstance(viewModel: KnownHostsScreenViewModel) {
            sharedInstance = viewModel
        }

        fun getSharedInstance(): KnownHostsScreenViewModel? = sharedInstance
    }
}
