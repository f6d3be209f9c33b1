/*
 * Backs the team vault set-up screen. It loads the entities named by typedEntities from the local
 * database on the IO dispatcher, one section per entity kind, and exposes them through uiState
 * with every item selected. The user toggles items. Sharing takes a snapshot of the state and asks
 * vaultApiClient to create a team. When a vault comes back, it sets up the vault repository for
 * that vault's role and passes the picked entities to ChainHostsCopier to move into the team vault
 * id. The outcome goes out on navigationEvent. isLoading is set during the first load and during
 * each share, and while it is set the share and back buttons do nothing.
 */
package com.server.auditor.ssh.client.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceModule
import app.lorrerex.VaultRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainActionFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lo.EntityIdMapper
import remote.VaultApiClient
import vp.ChainHostsCopier

/**
 * The team vault set-up's last step: the entities picked for sharing, by section, all picked at first.
 * Sharing creates the team (with its vault) on the server, then moves the picked entities into the
 * team vault; a refused or failed request goes to the error screen, whose retry sends it again.
 */
class SetupTeamVaultEntitiesToShareScreenViewModel(
    private val typedEntities: List<TypedEntityIdentifier>,
    step: Int,
    private val analyticsFunnelId: String,
    private val vaultApiClient: VaultApiClient = VaultApiClient(ServiceModule.getSyncClientFactoryCloud(), ServiceModule.getIoExecutor()),
) : ViewModel() {

    /** The step of the set-up this screen is: the third of three, or the second of two. */
    sealed class Step {
        data object First : Step()
        data object Second : Step()
    }

    /** What the list and its button read. */
    interface ScreenState {
        /**
         * Section positions in this list are the keys of selectedItems. Item positions in each
         * section's items are the values of selectedItems.
         */
        val sections: List<SetupTeamVaultShareEntitiesSectionType>
        /** Section index to the indexes of its picked items. */
        val selectedItems: Map<Int, Set<Int>>
        val isLoading: Boolean
        val step: Step
    }

    /**
     * A data class, so each update builds a new state with copy() instead of changing the current
     * one.
     */
    data class UiState(
        override val sections: List<SetupTeamVaultShareEntitiesSectionType>,
        override val selectedItems: Map<Int, Set<Int>>,
        override val isLoading: Boolean,
        override val step: Step,
    ) : ScreenState

    sealed class NavigationEvent {
        /**
         * From this screen invitedMembersCount is always 0 (see share()). The success view model
         * treats 0 as "show ItemsMoved", even when sharedEntities is empty.
         */
        data class NavigateToSuccess(
            val invitedMembersCount: Int,
            val sharedEntities: List<SetupTeamVaultShareEntitiesSectionType>,
        ) : NavigationEvent()

        data object NavigateToInternalError : NavigationEvent()

        data object NavigateBack : NavigationEvent()
    }

    /**
     * A step of 0 maps to First; any other value, for example 1 or 2, maps to Second. Sections
     * stay empty and isLoading stays true until init finishes loading.
     */
    private val _uiState = MutableStateFlow(
        UiState(emptyList(), emptyMap(), isLoading = true, step = if (step == 0) Step.First else Step.Second)
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    val navigationEvent = KeychainActionFlow<NavigationEvent>()

    init {
        viewModelScope.launch {
            // Each section needs one database read per entity, so loadSections runs on the IO
            // dispatcher. The state is then updated on the view model's own dispatcher.
            val sections = withContext(Dispatchers.IO) { loadSections() }
            // Every item starts out selected. Example: two sections of 3 and 2 items give {0: {0,
            // 1, 2}, 1: {0, 1}}.
            _uiState.update { state ->
                state.copy(
                    sections = sections,
                    selectedItems = sections.indices.associateWith { index -> sections[index].items.indices.toSet() },
                    isLoading = false,
                )
            }
        }
    }

    fun toggleSectionItemSelection(sectionIndex: Int, itemIndex: Int) {
        _uiState.update { state ->
            val selected = state.selectedItems[sectionIndex].orEmpty()
            // Example: {0, 1} toggled at 1 gives {0}, and toggled at 1 again gives {0, 1}. The
            // index is not range-checked. An out-of-range index is stored, but pickedSections
            // never matches it.
            val toggled = if (itemIndex in selected) selected - itemIndex else selected + itemIndex
            state.copy(selectedItems = state.selectedItems + (sectionIndex to toggled))
        }
    }

    fun onShareButtonClicked() {
        // This also blocks sharing during the first load, when sections are still empty.
        if (_uiState.value.isLoading) return
        share()
    }

    fun retryLastRequest() {
        // Calls share() without the isLoading check that the share button has.
        share()
    }

    fun onBackButtonPressed() {
        if (_uiState.value.isLoading) return
        navigationEvent.send(NavigationEvent.NavigateBack)
    }

    private fun share() {
        // isLoading is set before the coroutine starts, so a second share click made while the
        // request runs returns at the isLoading check.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The snapshot is taken when the coroutine starts. Selections changed after that point
            // do not affect this share.
            val state = _uiState.value
            val vault = vaultApiClient.createTeam(TEAM_NAME)
            // A null vault means the team was not created. Clearing isLoading before the error
            // navigation lets the buttons work again.
            if (vault == null) {
                _uiState.update { it.copy(isLoading = false) }
                navigationEvent.send(NavigationEvent.NavigateToInternalError)
                return@launch
            }
            val picked = pickedSections(state)
            val shared = withContext(Dispatchers.IO) {
                val repository = VaultRepository.getInstance()
                // The repository is prepared for the new vault's role before any entity is moved
                // into it.
                repository.initVaultForRole(vault.role)
                // All picked items from all sections are flattened into one list, and each item is
                // cast to SyncableModel for the copier.
                val entities = picked.flatMap { it.items }.map { it as SyncableModel }
                // moved starts as the picked sections. The conflict callback may replace it with
                // an empty list. Whatever moved holds when move() returns becomes shared.
                var moved = picked
                ChainHostsCopier(EntityIdMapper(TermiusStorage.getInstance().keyValueStorage))
                    .move(entities, TEAM_VAULT_ID, CREDENTIALS_MODE, WAY_TO_MOVE, object : ChainHostsCopier.Callback {
                        override fun onConflictsFound(sourceEntities: MutableList<Any?>?, conflicts: rp.ConflictsResult, targetEncryptedWith: Long?, credentialsMode: String?) {
                            // Something of the same name is in the team vault already: nothing moved.
                            moved = emptyList()
                        }

                        // The move result is not read. The success screen gets only the sections
                        // in moved.
                        override fun onMoveCompleted(moveResult: app.vault.selector.VaultMoveResult) = Unit
                    })
                moved
            }
            _uiState.update { it.copy(isLoading = false) }
            // Success is sent even after conflicts. In that case shared is empty and the invited
            // count is 0, so the success screen shows ItemsMoved with no sections.
            navigationEvent.send(NavigationEvent.NavigateToSuccess(0, shared))
        }
    }

    /** Each section with only its picked items; sections with none picked are left out. */
    private fun pickedSections(state: UiState): List<SetupTeamVaultShareEntitiesSectionType> =
        state.sections.mapIndexedNotNull { index, section ->
            val picked = state.selectedItems[index].orEmpty()
            // Example: items [a, b, c] with picked {0, 2} give [a, c]. With picked {} the list is
            // empty, and takeIf drops the whole section.
            section.items.filterIndexed { itemIndex, _ -> itemIndex in picked }
                .takeIf { it.isNotEmpty() }
                ?.let { withItems(section, it) }
        }

    /**
     * The items come from the section's own list, filtered, so each cast matches the element type
     * that section already held.
     */
    @Suppress("UNCHECKED_CAST")
    private fun withItems(section: SetupTeamVaultShareEntitiesSectionType, items: List<Any>) = when (section) {
        is SetupTeamVaultShareEntitiesSectionType.Groups -> section.copy(items = items as List<GroupDBModel>)
        is SetupTeamVaultShareEntitiesSectionType.Hosts -> section.copy(items = items as List<HostDBModel>)
        is SetupTeamVaultShareEntitiesSectionType.Snippets -> section.copy(items = items as List<SnippetDBModel>)
        is SetupTeamVaultShareEntitiesSectionType.SnippetPackages -> section.copy(items = items as List<SnippetPackageDBModel>)
        is SetupTeamVaultShareEntitiesSectionType.PortForwardings -> section.copy(items = items as List<RuleDBModel>)
        is SetupTeamVaultShareEntitiesSectionType.Identities -> section.copy(items = items as List<IdentityDBModel>)
        is SetupTeamVaultShareEntitiesSectionType.SshKeys -> section.copy(items = items as List<SshKeyDBModel>)
        is SetupTeamVaultShareEntitiesSectionType.KnownHosts -> section.copy(items = items as List<KnownHostsDBModel>)
    }

    /** The entities named for sharing, read from the database, one section per kind that has any. */
    private fun loadSections(): List<SetupTeamVaultShareEntitiesSectionType> {
        // A type matches only when it equals the class exactly, not a subclass. Ids whose read
        // returns null are dropped without notice. Example: ids 5 and 9 of HostDBModel, with no
        // row for 9, give one host.
        fun <T> load(type: Class<*>, read: (Long) -> T?): List<T> =
            typedEntities.filter { it.type == type }.mapNotNull { read(it.id) }
        // The sections come out in a fixed order, groups first and known hosts last. Each read
        // creates its own adapter. Kinds with no loaded entity are filtered out.
        return listOf(
            SetupTeamVaultShareEntitiesSectionType.Groups(load(GroupDBModel::class.java) { GroupDBAdapter().getItemByLocalId(it) }),
            SetupTeamVaultShareEntitiesSectionType.Hosts(load(HostDBModel::class.java) { HostsDBAdapter().getItemByLocalId(it) }),
            SetupTeamVaultShareEntitiesSectionType.Snippets(load(SnippetDBModel::class.java) { SnippetDBAdapter().getItemByLocalId(it) }),
            SetupTeamVaultShareEntitiesSectionType.SnippetPackages(load(SnippetPackageDBModel::class.java) { SnippetPackageDBAdapter().getItemByLocalId(it) }),
            SetupTeamVaultShareEntitiesSectionType.PortForwardings(load(RuleDBModel::class.java) { PFRulesDBAdapter().getItemByLocalId(it) }),
            SetupTeamVaultShareEntitiesSectionType.Identities(load(IdentityDBModel::class.java) { IdentityDBAdapter().getItemByLocalId(it) }),
            SetupTeamVaultShareEntitiesSectionType.SshKeys(load(SshKeyDBModel::class.java) { SshKeyDBAdapter().getItemByLocalId(it) }),
            SetupTeamVaultShareEntitiesSectionType.KnownHosts(load(KnownHostsDBModel::class.java) { KnownHostsDBAdapter().getItemByLocalId(it) }),
        ).filter { it.items.isNotEmpty() }
    }

    private companion object {
        /**
         * This is the only team name that share() sends to createTeam.
         */
        const val TEAM_NAME = "Team"
        /** The team vault's fixed local id (see VaultRepository). */
        const val TEAM_VAULT_ID = -2048L
        /**
         * share() passes this value and WAY_TO_MOVE unchanged to ChainHostsCopier.move.
         */
        const val CREDENTIALS_MODE = "team"
        const val WAY_TO_MOVE = "setup_team_vault"
    }
}
