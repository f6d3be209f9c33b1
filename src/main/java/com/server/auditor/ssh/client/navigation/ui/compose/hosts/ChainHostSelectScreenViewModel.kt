/*
 * Backs a host picker that browses hosts and groups one group at a time, with text search, a saved
 * sort order and a breadcrumb path of groups. Database rows go into _allHostsDBModels, are
 * combined with the viewed group (_willingGroupId) into containers, and are then filtered by the
 * search query into filteredItems, which the UI collects. Collecting filteredItems is what starts
 * loading, because its onStart calls updateList with the current group id. Plain fields such as
 * ignore hosts, search activity and the encrypted-with id are read only when the containers are
 * rebuilt. A companion slot holds one shared instance, which onCleared clears.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.FragmentWrapperViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import app.di.AppComponents
import app.di.ServiceModule
import app.hosts.menu.ContainerItem
import hostsmenu.DEFAULT_SORT_TYPE
import app.hostslist.HostsScreenDataSource
import app.lorrerex.VaultRepository
import app.vault.filter.VaultItemFilter
import app.usecases.GetTeamAccessStatusUseCase
import analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import sorting.SnippetSortType

class ChainHostSelectScreenViewModel : FragmentWrapperViewModel<ChainHostSelectScreenViewModel.HostSelectEvent, ChainHostSelectScreenViewModel.ComposeAction>() {
    private val termiusStorage = TermiusStorage.getInstance()

    private val avoAnalytics = Analytics.getInstance()

    private val keyValueRepository = termiusStorage.keyValueRepository

    /**
     * Resolved on first use, which is the first rebuild of the containers, where its vault ids are
     * passed to the data source.
     */
    private val vaultsRepository: VaultRepository by lazy {
        VaultRepository.getInstance()
    }

    private val _isSearchMode = MutableStateFlow(false)
    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    private val _allHostsDBModels = MutableStateFlow(HostsScreenDataSource.HostScreenDBItems())
    private val _hostsSortingMode = MutableStateFlow(SnippetSortType.ByNameAscending)
    private val _groupItems = MutableStateFlow<List<ChainHostItem>>(emptyList())
    private val _showSortTypeSelector = MutableStateFlow(false)
    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)

    fun getShowGroupBreadcrumbsSelector(): StateFlow<Boolean> = _showGroupBreadcrumbsSelector
    fun getShowSortTypeSelector(): StateFlow<Boolean> = _showSortTypeSelector
    fun isSearchMode(): StateFlow<Boolean> = _isSearchMode
    fun getSearchQueryFieldValue(): StateFlow<TextFieldValue> = _searchQueryFieldValue
    fun getHostsSortingMode(): StateFlow<SnippetSortType> = _hostsSortingMode.asStateFlow()
    fun getGroupItems(): StateFlow<List<ChainHostItem>> = _groupItems

    /**
     * The group being shown; null is passed through as is. StateFlow drops a value equal to the
     * current one, so setting the same id again does not rebuild the containers.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)

    /**
     * The lambda runs only when the flow is collected, after construction, so
     * getHostsScreenItemsUseCase, declared below, is already set. isSearchActive, ignore hosts,
     * the encrypted-with id and the vault ids are read at that moment. Changing only those values
     * triggers no rebuild; a rebuild needs new rows or a new group id.
     */
    private val _fullContainersFlow =
        combine(_allHostsDBModels, _willingGroupId) { hostsDBItems, groupId ->
            getHostsScreenItemsUseCase.getItemsScreenByWillingGroup(
                hostsDBItems,
                groupId,
                isSearchActive(),
                getIgnoreHosts(),
                false,
                true,
                true,
                null,
                getEncryptedWithForPicker(),
                vaultsRepository.getVaultIds()
            )
        }

    /**
     * Example: the containers for group 5 combined with the query "web" give
     * filterItems(containers, "web"). Typing a new query refilters without reloading from the
     * database. WhileSubscribed(5000) keeps the flow running for five seconds after the last
     * collector leaves. A collector that arrives after that restarts it, which runs onStart and
     * reloads. Until the first result arrives, the value is a default HostsState().
     */
    private val _filteredItems = _fullContainersFlow
        .combine(_searchQueryFieldValue) { containers, searchQuery ->
            getHostsScreenItemsUseCase.filterItems(containers, searchQuery.text)
        }
        // Reload the items of the current group whenever collection starts
        .onStart { updateList(getCurrentGroupId()) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            HostsScreenViewModel.HostsState()
        )
    val filteredItems: StateFlow<HostsScreenViewModel.HostsState> = _filteredItems

    /**
     * Built from database adapters, the database dispatcher and shared services. It loads the raw
     * rows, turns them into containers for a group and filters them by text.
     */
    private val getHostsScreenItemsUseCase = HostsScreenDataSource(
        hostsDBAdapter = AppComponents.get().getHostDBAdapter(),
        groupDBAdapter = AppComponents.get().getGroupDBAdapter(),
        tagDBAdapter = AppComponents.get().getTagDBAdapter(),
        tagHostDBAdapter = AppComponents.get().getTagHostDBAdapter(),
        dbDispatcher = ServiceModule.getDbDispatcher(),
        filterEntityHelper = VaultItemFilter.getInstance(),
        termiusStorage = termiusStorage,
        isFirstSyncDoneRepository = ServiceModule.getAccountRepository(),
        avoAnalytics = avoAnalytics,
        getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(termiusStorage)
    )

    /**
     * Read by the onStart of filteredItems to choose which group to load; setting it does not
     * trigger anything by itself.
     */
    private var currentGroupId: Long? = null
    fun getCurrentGroupId() = currentGroupId
    fun setCurrentGroupId(value: Long?) {
        currentGroupId = value
    }

    private var isInPanel = false
    fun isInPanel() = isInPanel
    fun setInPanel(value: Boolean) {
        isInPanel = value
    }

    private var encryptedWithForPicker: Long? = null
    fun getEncryptedWithForPicker() = encryptedWithForPicker
    fun setEncryptedWithForPicker(value: Long?) {
        encryptedWithForPicker = value
    }

    /**
     * Switches the viewed group and starts a database load unless one is still running. The group
     * id is set in its own coroutine, so it changes even when the load is skipped. Example: two
     * quick calls with 4 and then 9 leave the group at 9; the second call starts no new load, and
     * the rows from the first load are combined with group 9.
     */
    fun updateList(currentGroupId: Long?) {
        viewModelScope.launch {
            viewModelScope.launch {
                _willingGroupId.update { currentGroupId }
            }
        }
        // With no job yet, null == false is false, so the first call always loads.
        val isJobActive = dbFetchJob?.isCompleted == false
        if (isJobActive) return

        dbFetchJob = viewModelScope.launch {
            val itemsDBModels = getHostsScreenItemsUseCase.loadDbItems()
            _allHostsDBModels.update { itemsDBModels }
        }
    }

    /**
     * Not a flow; it is read only when the containers are rebuilt.
     */
    private var isSearchActive: Boolean = false

    fun isSearchActive(): Boolean {
        return isSearchActive
    }

    fun setSearchActive(value: Boolean) {
        isSearchActive = value
    }

    /**
     * Passed to the data source on each rebuild; the setter stores the given list by reference.
     */
    private var ignoreHosts = ArrayList<Host>()
    fun getIgnoreHosts() = ignoreHosts
    fun setIgnoreHosts(ignoreHosts: ArrayList<Host>) {
        this.ignoreHosts = ignoreHosts
    }

    private var filteredContainers = ArrayList<ContainerItem>()
    fun getFilteredContainers() = filteredContainers
    fun setFilteredContainers(filteredContainers: ArrayList<ContainerItem>) {
        this.filteredContainers = filteredContainers
    }

    /**
     * A new query feeds both filteredItems and the UpdateSearch action built in init.
     */
    fun updateSearchQuery(query: TextFieldValue) {
        viewModelScope.launch {
            _searchQueryFieldValue.emit(query)
        }
    }

    fun updateGroupItems(groupItems: List<ChainHostItem>) {
        viewModelScope.launch {
            _groupItems.emit(groupItems)
        }
    }

    fun updateSortBottomSheetVisibility(value: Boolean) {
        viewModelScope.launch {
            _showSortTypeSelector.emit(value)
        }
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(value: Boolean) {
        viewModelScope.launch {
            _showGroupBreadcrumbsSelector.emit(value)
        }
    }

    fun updateSearchMode(value: Boolean) {
        viewModelScope.launch {
            _isSearchMode.emit(value)
        }
    }

    /**
     * Builds the breadcrumb chain for the chosen group off the main thread and publishes it
     * through _groupItems.
     */
    fun updateGroupNavigation(selectedGroupId: Long?) {
        viewModelScope.launch {
            val groupElements = createGroupBreadcrumbList(selectedGroupId)
            updateGroupItems(groupElements)
        }
    }

    /**
     * The androidx edit helper applies the change asynchronously, and the new type is emitted
     * right after. init reads the same key back as the starting value.
     */
    fun updateSelectGroupSortingMode(type: SnippetSortType) {
        viewModelScope.launch {
            keyValueRepository.edit {
                putString("termius_select_default_hosts_sort_type", type.name)
            }
            _hostsSortingMode.emit(type)
        }
    }

    /**
     * Walks up from groupId through parentGroupId on Dispatchers.Default, so the list runs from
     * the chosen group out to its outermost ancestor. Example: group 7, whose parent is 3, whose
     * parent is null, gives entries for 7 and then 3. A null groupId gives an empty list. A group
     * missing from the adapter stops the walk and keeps what was found so far.
     */
    private suspend fun createGroupBreadcrumbList(groupId: Long?): List<ChainHostItem> {
        val newGroups = mutableListOf<ChainHostItem>()

        withContext(Dispatchers.Default) {
            val groupAdapter = AppComponents.get().getGroupDBAdapter()

            var currentGroupId: Long? = groupId
            while (currentGroupId != null) {
                val currentGroup: GroupDBModel? =
                    groupAdapter.getItemByLocalId(currentGroupId)
                if (currentGroup != null) {
                    newGroups.add(
                        ChainHostItem(
                            currentGroup.title,
                            currentGroupId
                        )
                    )
                    currentGroupId = currentGroup.parentGroupId
                } else {
                    break
                }
            }
        }

        return newGroups
    }

    /**
     * The last load started by updateList; it is used only to skip a new load while it is
     * unfinished.
     */
    private var dbFetchJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        // Clears the shared slot only if it still points to this instance, so a newer instance
        // registered in the meantime stays.
        if (composeViewModel == this) composeViewModel = null
    }

    init {
        viewModelScope.launch {
            // drop(1) skips the first combination of the starting values, so only later changes to
            // search mode or query are sent as UpdateSearch.
            _isSearchMode.combine(_searchQueryFieldValue) { isSearchMode, searchQuery ->
                ComposeAction.UpdateSearch(
                    isSearchMode,
                    searchQuery.text
                )
            }.drop(1).collect {
                sendComposeAction(it)
            }
        }

        // Restores the sort type saved by updateSelectGroupSortingMode, falling back to
        // DEFAULT_SORT_TYPE. valueOf throws if the stored string is not the name of a
        // SnippetSortType constant.
        viewModelScope.launch {
            _hostsSortingMode.value = SnippetSortType.valueOf(
                keyValueRepository.getString(
                    "termius_select_default_hosts_sort_type",
                    DEFAULT_SORT_TYPE.name
                ) ?: DEFAULT_SORT_TYPE.name
            )
        }
    }

    sealed interface HostSelectEvent {
        data class OnSelectHostId(val hostId: Long) : HostSelectEvent
    }

    sealed interface ComposeAction {
        data class SetBreadcrumbGroup(val groupId: Long?) : ComposeAction

        data object SortingChanged : ComposeAction

        data class UpdateSearch(
            val isActive: Boolean,
            val query: String
        ) : ComposeAction
    }

    companion object {
        /**
         * One shared instance, set from outside with setComposeViewModel; getComposeViewModel and
         * getInstance read the same slot.
         */
        private var composeViewModel: ChainHostSelectScreenViewModel? = null
        fun getComposeViewModel() = composeViewModel
        fun getInstance() = composeViewModel
        fun setComposeViewModel(value: ChainHostSelectScreenViewModel?) {
            composeViewModel = value
        }
    }
}
