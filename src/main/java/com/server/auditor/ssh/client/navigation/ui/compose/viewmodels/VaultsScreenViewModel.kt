package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppComponents
import app.lorrerex.VaultRepository
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The item counts of the vault sections that the Vaults home lists, read from the local database (the logs of every
 * vault: the connections' history belongs to none).
 */
class VaultsScreenViewModel : ViewModel() {

    private val _hostsCount = MutableStateFlow(0)
    val hostsCount: StateFlow<Int> = _hostsCount.asStateFlow()

    private val _snippetCount = MutableStateFlow(0)
    val snippetCount: StateFlow<Int> = _snippetCount.asStateFlow()

    private val _portForwardingCount = MutableStateFlow(0)
    val portForwardingCount: StateFlow<Int> = _portForwardingCount.asStateFlow()

    private val _keychainCount = MutableStateFlow(0)
    val keychainCount: StateFlow<Int> = _keychainCount.asStateFlow()

    private val _knownHostsCount = MutableStateFlow(0)
    val knownHostsCount: StateFlow<Int> = _knownHostsCount.asStateFlow()

    private val _logsCount = MutableStateFlow(0)
    val logsCount: StateFlow<Int> = _logsCount.asStateFlow()

    private var loading: Job? = null

    /**
     * Counts the items of the vault picked in the vault selector, as it is stored: its vault row checked (none or
     * every row checked: All vaults). A later load replaces one still running, so the last pick's counts stay.
     */
    fun loadData() {
        loading?.cancel()
        loading = viewModelScope.launch {
            val components = AppComponents.getInstance()
            val counts = withContext(Dispatchers.IO) {
                val vaults = HomeScreenViewModel.selectorItems(VaultRepository.getInstance().getAllVaults())
                val picked = vaults.filterValues { it.isChecked }.keys.map { it.id }
                val inPick = { item: SyncableModel -> picked.isEmpty() || picked.size == vaults.size || item.encryptedWith in picked }
                listOf(
                    components.getHostDBAdapter().getItemListWhichNotDeleted().count(inPick),
                    components.getSnippetDBAdapter().getItemListWhichNotDeleted().count(inPick),
                    components.getPortForwardingRuleAdapter().getItemListWhichNotDeleted().count(inPick),
                    // Keys and identities are both listed in the keychain.
                    components.getSshKeyDBAdapter().getItemListWhichNotDeleted().count(inPick) +
                        components.getIdentityDBAdapter().getItemListWhichNotDeleted().count { it.isVisible && inPick(it) },
                    components.getKnownHostsDBAdapter().getItemListWhichNotDeleted().count(inPick),
                    AppDatabase.getInstance(TermiusApplication.getAppContext()).connectionDao().getAllConnections().size,
                )
            }
            _hostsCount.value = counts[0]
            _snippetCount.value = counts[1]
            _portForwardingCount.value = counts[2]
            _keychainCount.value = counts[3]
            _knownHostsCount.value = counts[4]
            _logsCount.value = counts[5]
        }
    }
}
