/*
 * Holds the keychain screen's state as flows and carries requests between its composables and its
 * list fragment: clicks become Events on composeActions, which the fragment collects and carries
 * out, while the fragment's reports pass through sendFragmentAction and are rewritten into the
 * forms the screens act on. updateList cancels any earlier load, asks the lazily built data source
 * for the items matching the current search text and picker mode, and publishes them on
 * filteredItems, which replays the latest list to a new collector. The companion holds one shared
 * model that the fragment reaches, and onCleared empties it only while it still points at this
 * model. Whether the device can make biometric or security-key keys is read once, when the model
 * is built.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.biometric.BiometricManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.keychain.KeyListAdapter
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode
import com.server.auditor.ssh.client.navigation.ui.compose.TopBarMode
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.DiscardUnsavedChangesDialogState
import ui.compose.components.ContextActionsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import sorting.SnippetSortType
import sorting.SortType
import vaults.VaultsSelectorState

/**
 * The keychain list and its pickers: the list's items (identities, multi-keys, keys, built by
 * KeychainScreenDataSource for the search query), the screen's search, sort, selection and
 * "+" menus, and the requests that the list fragment carries out (Events). Activity-scoped, so
 * the keychain screen, its list fragment and the identity picker share one.
 */
class KeychainScreenViewModel : ViewModel() {
    /** What the list fragment reports; the screens act on the kinds they know. */
    abstract class FragmentAction {
        /**
         * sendFragmentAction rewrites Navigate into OpenDetails before emitting it, so collectors
         * of fragmentActions get OpenDetails, never Navigate.
         */
        data class Navigate(val route: Any) : FragmentAction()
        data class OpenDetails(val contentKey: Any?) : FragmentAction()
        /**
         * Also rewritten before emitting: an ActionMode selection becomes UpdateActionMode with
         * the same options and selected items, and any other mode becomes UpdateActionMode with
         * the base top bar.
         */
        data class UpdateSelectionMode(val selectionMode: SelectionMode) : FragmentAction()
        data class UpdateActionMode(val actionMode: TopBarMode) : FragmentAction()
        /**
         * Sent as two actions in a row: IdentitySelected with the same id first, then
         * IdentityPicked itself.
         */
        data class IdentityPicked(val identityId: Long) : FragmentAction()
        data class IdentitySelected(val identityId: Long) : FragmentAction()
        data class SshKeyPicked(val sshKeyId: Long) : FragmentAction()
        object ClearSelection : FragmentAction()
        object ScrollToTop : FragmentAction()
    }

    /**
     * sendComposeAction maps each of these to exactly one Event; Refresh and SortingModeChanged
     * both end as RefreshList.
     */
    sealed class ComposeAction {
        object Refresh : ComposeAction()
        object SendKeyClick : ComposeAction()
        object InviteTeamMember : ComposeAction()
        object SortingModeChanged : ComposeAction()
        /**
         * The index is passed on unchanged as the id of Event.ContextMenuItemClick.
         */
        data class ActionModeClick(val index: Int) : ComposeAction()
    }

    /** What the list fragment is asked to do. */
    sealed class Event {
        object ClearSelection : Event()
        data class ContextMenuItemClick(val id: Int) : Event()
        object RefreshList : Event()
        data class SearchStateChanged(val active: Boolean) : Event()
        object PasteKey : Event()
        object PasteCertificate : Event()
        object GenerateSshKey : Event()
        object ImportSshCertificate : Event()
        object ImportSshKey : Event()
        object GenerateBiometricKey : Event()
        object GenerateFidoKey : Event()
        object EditKey : Event()
        object OpenHostSelector : Event()
        object RequestOnboarding : Event()
    }

    data class ScreenState(val items: List<KeyListAdapter.ListItem> = emptyList(), val query: String = "")

    /**
     * The payload of filteredItems; updateList wraps each built list in one of these.
     */
    data class ItemsState(val items: List<KeyListAdapter.ListItem> = emptyList())

    /**
     * Goes through KeychainActionFlow, so the fragment's reports are not kept for a screen that
     * starts collecting later.
     */
    val fragmentActions = KeychainActionFlow<FragmentAction>()

    /**
     * No replay: an Event sent while the fragment is not collecting is lost, and event() ignores
     * the Boolean from tryEmit, so one that does not fit the 64 slots is not retried.
     */
    private val _composeActions = MutableSharedFlow<Event>(extraBufferCapacity = 64)
    val composeActions: SharedFlow<Event> = _composeActions

    /**
     * replay = 1 lets a fragment that starts collecting after a load has finished still get the
     * latest list at once.
     */
    private val _filteredItems = MutableSharedFlow<ItemsState>(replay = 1)
    val filteredItems: SharedFlow<ItemsState> = _filteredItems

    /** The items the list adapter shows, filled from filteredItems by the fragment. */
    val filteredContainers: ArrayList<KeyListAdapter.ListItem> = ArrayList()

    /**
     * The id of the item open for editing, or null when none is; resetEditing and
     * updateEditingId(null) have the same effect.
     */
    private val _editingState = MutableStateFlow<Long?>(null)
    val editingState: StateFlow<Long?> = _editingState

    /**
     * Set by each load: Visible with a message when the built list is empty, None otherwise.
     */
    private val _emptyScreenStateFlow = MutableStateFlow<app.vault.VaultState>(app.vault.VaultState.None)
    val emptyScreenStateFlow: StateFlow<app.vault.VaultState> = _emptyScreenStateFlow

    private val _discardChangesDialog = MutableStateFlow<DiscardUnsavedChangesDialogState>(DiscardUnsavedChangesDialogState.Hidden)
    val discardChangesDialog: StateFlow<DiscardUnsavedChangesDialogState> = _discardChangesDialog

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode

    /**
     * The text of this value is the query that updateList reads; updateSearchQuery also asks the
     * fragment to refresh.
     */
    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue

    private val _actionMode = MutableStateFlow<TopBarMode>(TopBarMode.BaseMode())
    val actionMode: StateFlow<TopBarMode> = _actionMode

    /**
     * Starts at the first SortType constant, not at the stored preference; only
     * updateKeychainSortingMode writes that preference.
     */
    private val _keychainSortingMode = MutableStateFlow(SortType.values().first())
    val keychainSortingMode: StateFlow<SortType> = _keychainSortingMode

    private val _selectIdentitySortingMode = MutableStateFlow(SnippetSortType.ByNameAscending)
    val selectIdentitySortingMode: StateFlow<SnippetSortType> = _selectIdentitySortingMode

    private val _showContextActions = MutableStateFlow<ContextActionsState>(ContextActionsState.Hidden)
    val showContextActions: StateFlow<ContextActionsState> = _showContextActions

    private val _showAddEntityActions = MutableStateFlow(false)
    val showAddEntityActions: StateFlow<Boolean> = _showAddEntityActions

    private val _showAddSshKeyActions = MutableStateFlow(false)
    val showAddSshKeyActions: StateFlow<Boolean> = _showAddSshKeyActions

    private val _showAddSshCertificateActions = MutableStateFlow(false)
    val showAddSshCertificateActions: StateFlow<Boolean> = _showAddSshCertificateActions

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector

    private val _isFabVisible = MutableStateFlow(true)
    val isFabVisible: StateFlow<Boolean> = _isFabVisible

    private val _isFabSend = MutableStateFlow(false)
    val isFabSend: StateFlow<Boolean> = _isFabSend

    // What the device offers: a strong biometric for Keystore keys.
    private val _isBiometricAvailable = MutableStateFlow(
        runCatching {
            // Any exception from the lookup leaves the flag false, and nothing here sets it again
            // after construction.
            BiometricManager.from(TermiusApplication.getAppContext())
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
        }.getOrDefault(false)
    )
    val isBiometricAvailable: StateFlow<Boolean> = _isBiometricAvailable

    // And Google Play services, through which a security key (FIDO2) registers.
    private val _isGoogleServicesAvailable = MutableStateFlow(
        runCatching {
            // getPackageInfo throws NameNotFoundException when the package is absent, which
            // runCatching turns into false, so only the package's presence decides.
            TermiusApplication.getAppContext().packageManager.getPackageInfo("com.google.android.gms", 0) != null
        }.getOrDefault(false)
    )
    val isGoogleServicesAvailable: StateFlow<Boolean> = _isGoogleServicesAvailable

    private var navigationTypeRail: Boolean = false
    /**
     * Passed to the data source as the vault to load from in picker modes.
     */
    var targetEncryptedWith: Long? = null
    var tempSshKeyDBModelForExport: SshKeyDBModel? = null
    var vaultWizardId: String? = null
    var isSearchActive: Boolean = false
    /**
     * Together with isSshKeyPicker, tells the data source to load one kind of item only; read when
     * each load runs.
     */
    var isIdentityPicker: Boolean = false
    var isSshKeyPicker: Boolean = false
    private var vaultsSelectorState = VaultsSelectorState()

    fun setNavigationTypeRail(value: Boolean) {
        navigationTypeRail = value
    }

    fun isNavigationTypeRail(): Boolean = navigationTypeRail

    /**
     * Example: IdentityPicked(5) emits IdentitySelected(5) and then IdentityPicked(5);
     * Navigate(route) emits only OpenDetails(route); any other action is emitted as it is.
     */
    fun sendFragmentAction(action: FragmentAction) {
        if (action is FragmentAction.IdentityPicked) {
            fragmentActions.send(FragmentAction.IdentitySelected(action.identityId))
        }
        // A route the list navigates to opens in the detail pane, keyed by that route; the list's
        // selection reaches the top bar as its action mode.
        fragmentActions.send(
            when (action) {
                is FragmentAction.Navigate -> FragmentAction.OpenDetails(action.route)
                is FragmentAction.UpdateSelectionMode -> FragmentAction.UpdateActionMode(
                    (action.selectionMode as? SelectionMode.ActionMode)
                        ?.let { TopBarMode.ActionMode(it.options, it.selected) } ?: TopBarMode.BaseMode()
                )
                else -> action
            }
        )
    }

    /**
     * The single path by which Events reach composeActions.
     */
    private fun event(event: Event) {
        _composeActions.tryEmit(event)
    }

    fun sendComposeAction(action: ComposeAction) {
        when (action) {
            ComposeAction.Refresh, ComposeAction.SortingModeChanged -> event(Event.RefreshList)
            ComposeAction.SendKeyClick -> event(Event.OpenHostSelector)
            ComposeAction.InviteTeamMember -> event(Event.RequestOnboarding)
            is ComposeAction.ActionModeClick -> event(Event.ContextMenuItemClick(action.index))
        }
    }

    /**
     * Built on first use, that is on the first updateList call, not when the model is created.
     */
    private val dataSource by lazy {
        val components = app.di.AppComponents.getInstance()
        val storage = com.server.auditor.ssh.client.app.TermiusStorage.getInstance()
        app.account.KeychainScreenDataSource(
            app.account.HistoryDeletedItemLastIdInteractor(components.getIdentityDBAdapter()),
            components.getSshKeyDBAdapter(),
            components.getSshCertificateDBAdapter(),
            components.getMultiKeyDBAdapter(),
            Dispatchers.IO,
            app.vault.filter.VaultItemFilter.getInstance(),
            storage.getKeyValueRepository(),
            storage,
            app.lorrerex.VaultRepository.getInstance(),
        )
    }

    /**
     * The running load, kept so that the next updateList can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Has the keychain's data source build the list (multi-keys, identities, keys; the picker
     * modes load their own kind only, in the vault of targetEncryptedWith) for the search query,
     * and hands it to the list.
     */
    fun updateList() {
        // The query is captured before launch; the picker flags and targetEncryptedWith are read
        // inside the coroutine when it runs.
        val query = searchQueryFieldValue.value.text
        // Cancelling keeps an older query's list, for example for "ab", from arriving after the
        // list for "abc", provided cancellation reaches the old load before it emits.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val items = dataSource.buildScreenState(query, isIdentityPicker, isSshKeyPicker, targetEncryptedWith).items
            // The empty state is set before the list is emitted, so a collector of the new list
            // sees the matching empty state.
            _emptyScreenStateFlow.value = if (items.isEmpty()) app.vault.VaultState.Visible("No keys yet") else app.vault.VaultState.None
            _filteredItems.emit(ItemsState(items))
        }
    }

    fun onVaultsModeUpdated(state: VaultsSelectorState) {
        vaultsSelectorState = state
    }

    /** Back from a team vault the user cannot open: the list shows the personal vault again. */
    fun onBackToPersonalVaultClick() {
        // Only the selected vaults are cleared; the rest of the selector state is kept, and the
        // fragment is asked to refresh.
        vaultsSelectorState = vaultsSelectorState.copy(selectedVaults = emptyList())
        event(Event.RefreshList)
    }

    fun updateEditingId(id: Long?) {
        _editingState.value = id
    }

    fun resetEditing() {
        _editingState.value = null
    }

    fun showDiscardChangesDialog(destination: Any?) {
        // The destination stays in the Visible state until dismissDiscardChangesDialog replaces it
        // with Hidden.
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Visible(destination)
    }

    fun dismissDiscardChangesDialog() {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Hidden
    }

    fun updateActionMode(mode: TopBarMode) {
        _actionMode.value = mode
    }

    fun dismissActionMode() {
        // Resets the top bar here and also asks the fragment to clear its own selection, since the
        // selection lives there.
        _actionMode.value = TopBarMode.BaseMode()
        event(Event.ClearSelection)
    }

    fun updateSearchQuery(query: TextFieldValue) {
        _searchQueryFieldValue.value = query
        // Every change to the field, including a cursor move, requests a refresh; the list is
        // reloaded through the fragment, not by calling updateList here.
        event(Event.RefreshList)
    }

    /**
     * Besides the flow, the fragment is told of the change so it can act on it.
     */
    fun updateSearchMode(active: Boolean) {
        _isSearchMode.value = active
        event(Event.SearchStateChanged(active))
    }

    fun updateShowContextActions(show: Boolean, keys: List<Long> = emptyList()) {
        _showContextActions.value = if (show) ContextActionsState.Shown(emptyList()) else ContextActionsState.Hidden
    }

    fun updateAddEntitySelectorVisibility(visible: Boolean) {
        _showAddEntityActions.value = visible
    }

    fun updateAddNewSshKeySelectorVisibility(visible: Boolean) {
        _showAddSshKeyActions.value = visible
        // Opening this sub-menu closes the "+" menu, so at most one of the two shows; hiding it
        // leaves the "+" menu closed.
        if (visible) _showAddEntityActions.value = false
    }

    fun updateAddNewSshCertificateSelectorVisibility(visible: Boolean) {
        _showAddSshCertificateActions.value = visible
        // Same rule as the SSH key sub-menu: opening it closes the "+" menu.
        if (visible) _showAddEntityActions.value = false
    }

    fun updateSortTypeSelectorVisibility(visible: Boolean) {
        _showSortTypeSelector.value = visible
    }

    fun updateKeychainSortingMode(type: SortType) {
        // The flow changes at once; the stored preference below is what later loads sort by.
        _keychainSortingMode.value = type
        // The keychain's data source orders the list by this preference.
        TermiusStorage.getInstance().keyValueRepository.edit { putString("termius_keychain_sort_type", type.name) }
    }

    fun updateSelectIdentitySortingMode(type: SnippetSortType) {
        // Kept in the flow only; unlike the keychain sort, nothing is stored.
        _selectIdentitySortingMode.value = type
    }

    fun updateIsFabSend(value: Boolean) {
        _isFabSend.value = value
    }

    /** The "new key" button opened; nothing is counted in this build. */
    fun sendNewKeyButtonPressedEvent() = Unit

    /**
     * Hides the "+" menu and both sub-menus, whichever were open.
     */
    private fun closeMenus() {
        _showAddEntityActions.value = false
        _showAddSshKeyActions.value = false
        _showAddSshCertificateActions.value = false
    }

    /**
     * Each of these menu handlers hides the menus first, then sends its Event, and returns Unit.
     */
    fun onPasteSshKeyClick() = closeMenus().also { event(Event.PasteKey) }

    fun onPasteSshCertificateClick() = closeMenus().also { event(Event.PasteCertificate) }

    fun onGenerateSshKeyClick() = closeMenus().also { event(Event.GenerateSshKey) }

    fun onImportSshKeyClick() = closeMenus().also { event(Event.ImportSshKey) }

    fun onImportSshCertificateClick() = closeMenus().also { event(Event.ImportSshCertificate) }

    fun onNewBiometricKeyClick() = closeMenus().also { event(Event.GenerateBiometricKey) }

    fun onNewFidoKeyClick() = closeMenus().also { event(Event.GenerateFidoKey) }

    /**
     * Sends the same Event as ComposeAction.InviteTeamMember.
     */
    fun requestCertificatePromo() = closeMenus().also { event(Event.RequestOnboarding) }

    override fun onCleared() {
        // Empties the shared reference only if it still points at this model, so a newer model
        // already registered stays reachable.
        if (instance == this) instance = null
    }

    companion object {
        private var instance: KeychainScreenViewModel? = null

        /** The model of the keychain on show, which its list fragment reaches. */
        fun getInstance(): KeychainScreenViewModel? = instance

        /**
         * Returns the same field as getInstance.
         */
        fun findInstance(): KeychainScreenViewModel? = instance

        fun setInstance(model: KeychainScreenViewModel) {
            instance = model
        }

        /**
         * Does the same as setInstance: the last model registered through either one replaces any
         * earlier model.
         */
        fun attach(model: KeychainScreenViewModel) {
            instance = model
        }
    }
}
