package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppComponents
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The item counts of the vault sections that the Vaults home lists, read from the local database.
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

    fun loadData() {
        viewModelScope.launch {
            val components = AppComponents.getInstance()
            withContext(Dispatchers.IO) {
                _hostsCount.value = components.getHostDBAdapter().getItemsCountWhichNotDeleted()
                _snippetCount.value = components.getSnippetDBAdapter().getItemsCountWhichNotDeleted()
                _portForwardingCount.value = components.getPortForwardingRuleAdapter().getItemsCountWhichNotDeleted()
                // Keys and identities are both listed in the keychain.
                _keychainCount.value = components.getSshKeyDBAdapter().getItemsCountWhichNotDeleted() +
                    components.getIdentityDBAdapter().getVisibleItemsCountWhichNotDeleted()
                _knownHostsCount.value = components.getKnownHostsDBAdapter().getItemsCountWhichNotDeleted()
                _logsCount.value = AppDatabase.getInstance(TermiusApplication.getAppContext())
                    .connectionDao().getAllConnections().size
            }
        }
    }
}
