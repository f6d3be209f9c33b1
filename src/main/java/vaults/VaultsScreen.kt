/*
 * Builds the vault home screen: a top bar showing the vault selector state and a list of six
 * navigation rows, each with an item count. The selector state comes from a HomeScreenViewModel
 * scoped to the activity, and every change to it makes VaultsScreenViewModel reload the counts,
 * which flow back into the rows. Tapping a row sends the NavHostController to that section's
 * route. The screen also reacts to the home view model's invite event by logging an analytics
 * event and starting the team vault setup flow in a separate activity.
 */
package vaults

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.common.ObserveEvent
import app.common.SharedPreferencesWriter
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.ui.compose.VaultsTopBar
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.LogsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.VaultsScreenViewModel
import analytics.Analytics
import analytics.AnalyticsEvents
import java.util.UUID

/**
 * The default homeScreenViewModel casts the context to FragmentActivity, so the screen must be
 * hosted in one or the cast throws; scoping to the activity makes this the same view model
 * instance that other screens in that activity get.
 */
@Composable
fun VaultsScreen(
    navController: NavHostController,
    vaultsViewModel: VaultsScreenViewModel = viewModel(),
    context: Context = LocalContext.current,
    homeScreenViewModel: HomeScreenViewModel = viewModel(viewModelStoreOwner = context as FragmentActivity)
) {
    // Collection pauses while the lifecycle is below STARTED, so selector changes made in the
    // background only reach the screen when it returns.
    val selectorStateState = homeScreenViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Reload the counters whenever the selected vault changes
    LaunchedEffect(selectorStateState.value) {
        // The effect also runs on first composition, and a new key cancels any load still running
        // from the previous key.
        vaultsViewModel.loadData()
    }

    // These counts use plain collectAsState, so they keep collecting for as long as the screen is
    // in composition, whatever the lifecycle state.
    val hostsCountState = vaultsViewModel.hostsCount.collectAsState()
    val snippetCountState = vaultsViewModel.snippetCount.collectAsState()
    val portForwardingCountState = vaultsViewModel.portForwardingCount.collectAsState()
    val keychainCountState = vaultsViewModel.keychainCount.collectAsState()
    val knownHostsCountState = vaultsViewModel.knownHostsCount.collectAsState()
    val logsCountState = vaultsViewModel.logsCount.collectAsState()

    homeScreenViewModel.showInviteTeamMember.ObserveEvent {
        // Each invite event gets a fresh random session id, used only for this analytics call.
        val sessionId = UUID.randomUUID().toString()
        Analytics.instance().logEvent(AnalyticsEvents.Vault.VAULT_PICKER, sessionId)

        // The onboarding step starts with an empty shared hosts list.
        NavigationPopUpWhenLargeActivity.start(
            context,
            NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                    sharedHostsList = emptyList(),
                    SharedPreferencesWriter.instance()
                )
            )
        )
    }

    // The nested scroll connection feeds list scrolling into the pinned top bar behavior created
    // above.
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            VaultsTopBar(selectorStateState.value, {
                // Vault button clicks go to the home view model, which owns the selector state
                // shown in the bar.
                homeScreenViewModel.onVaultsButtonClick()
            })
        },
        content = { innerPaddings ->
            val navigationItems = listOf(
                NavigationItem(stringResource(R.string.vaults_navigation_hosts), R.drawable.ic_nav_hosts, hostsCountState.value) {
                    // The hosts route is built as a new instance on each click, while the other
                    // sections navigate to a single route object.
                    navController.navigate(HostsNavGraphRoute.HostsRoute())
                },
                NavigationItem(stringResource(R.string.vaults_navigation_snippets), R.drawable.ic_nav_snippets, snippetCountState.value) {
                    navController.navigate(SnippetsNavGraphRoute.SnippetsRoute)
                },
                NavigationItem(stringResource(R.string.vaults_navigation_port_forwarding), R.drawable.ic_nav_port_forwarding, portForwardingCountState.value) {
                    navController.navigate(PortForwardingNavGraphRoute.PortForwardingRoute)
                },
                NavigationItem(stringResource(R.string.vaults_navigation_keychain), R.drawable.ic_nav_keychain, keychainCountState.value) {
                    navController.navigate(KeychainNavGraphRoute.KeychainRoute)
                },
                NavigationItem(stringResource(R.string.vaults_navigation_known_hosts), R.drawable.ic_nav_known_hosts, knownHostsCountState.value) {
                    navController.navigate(KnownHostsNavGraphRoute.KnownHostsRoute)
                },
                NavigationItem(stringResource(R.string.vaults_navigation_logs), R.drawable.ic_nav_history, logsCountState.value) {
                    navController.navigate(LogsNavGraphRoute.LogsRoute)
                }
            )
            LazyColumn(
                contentPadding = PaddingValues(15.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(innerPaddings)
                    .background(colorResource(id = R.color.primaryScreenBackgroundColor))
            ) {
                // Keys come from each item's hashCode, and LazyColumn needs keys to be unique
                // within the list, so any new entry or change to NavigationItem's equality must
                // keep the hashes distinct.
                items(
                    count = navigationItems.size,
                    key = { index -> navigationItems[index].hashCode() }
                ) { index ->
                    val item = navigationItems[index]
                    // The first and last flags follow list position: with six items, index 0 is
                    // first and index 5 is last, so reordering the list moves these flags with it.
                    NavigationItemView(
                        index == 0,
                        index == navigationItems.size - 1,
                        navigationItem = item,
                        onClick = { item.onClick() }
                    )
                }
                item {
                }
            }
        }
    )
}
