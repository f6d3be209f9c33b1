package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.fragment.compose.AndroidFragment
import app.snippets2.SnippetsFragment
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.LogsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute
import vaults.VaultsScreen

fun MutableState<HomeScreenBottomNavItem?>.readSelectedItem(): HomeScreenBottomNavItem? = value

fun State<Boolean>.readBooleanState(): Boolean = value

fun MutableState<Boolean>.readCollapsedState(): Boolean = value

fun MutableState<Boolean>.setCollapsed(collapsed: Boolean) {
    value = collapsed
}

/**
 * The home layout: the destination of the selected bottom bar item (the Vaults home, the open
 * connections, SFTP or the profile settings) above the bottom bar. The Vaults rows open their sections in
 * the same nav host; a section opened from the Vaults home is not the root screen, so it shows
 * its back button. The window picks the layout (NavigationSuiteLayoutKt.calculateLayout): on a wider window the
 * items form a rail at the start, and where two or three panes fit, the Vaults home stays in a side pane beside the
 * section it opens.
 */
@Composable
fun showHomeScreen(
    navController: NavController,
    selectedItem: HomeScreenBottomNavItem?,
    topBarVisible: Boolean,
    onNavigate: (String) -> Unit,
    collapsed: Boolean,
    onCollapseImportExportMenu: () -> Unit,
) {
    val selectedState = remember(selectedItem) { mutableStateOf(selectedItem ?: HomeScreenBottomNavItem.Vaults) }
    val windowInfo = currentWindowAdaptiveInfo()
    val suiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(windowInfo)
    val layout = calculateLayout(windowInfo, suiteType, LocalConfiguration.current.screenWidthDp.toFloat(), LocalDensity.current)
    val sidePane = layout.maxHorizontalPartitions > 1
    val navHost: @Composable (Modifier) -> Unit = { modifier ->
        NavHost(
            navController = navController as NavHostController,
            startDestination = HomeScreenBottomNavItem.Vaults,
            modifier = modifier,
        ) {
            composable<HomeScreenBottomNavItem.Vaults> { entry ->
                // With a side pane the Vaults home is there, and this pane waits for the section it opens.
                if (!sidePane) HomeScreenRouteContent(navController, onNavigate, false, onCollapseImportExportMenu).Content(this, entry)
            }
            // The Connections, Profile and SFTP tabs are the first commit's lambdas of HomeScreenComposables.
            composable<HomeScreenBottomNavItem.Connections> { entry -> HomeScreenComposables.INSTANCE.homeTopBar.invoke(this, entry, androidx.compose.runtime.currentComposer, 0) }
            composable<HomeScreenBottomNavItem.Profile> { entry -> HomeScreenComposables.INSTANCE.homeFab.invoke(this, entry, androidx.compose.runtime.currentComposer, 0) }
            composable<HomeScreenBottomNavItem.Sftp> { entry ->
                // The SFTP screen is the one of homeBottomBarSelected: its top bar offers a selection's actions, on a
                // tablet too (its panes' action bars show none).
                HomeScreenComposables.INSTANCE.homeBottomBarSelected.invoke(this, entry, androidx.compose.runtime.currentComposer, 0)
            }
            composable<HostsNavGraphRoute.HostsRoute> { entry ->
                BoxWithConstraints { HostsScreenContent(false, entry.toRoute(), navController, onNavigate).Content(this) }
            }
            composable<LogsNavGraphRoute.LogsRoute> {
                BoxWithConstraints { LogsScreenContent(false, navController).Content(this) }
            }
            composable<SnippetsNavGraphRoute.SnippetsRoute> { BoxWithConstraints { SnippetsScreenContent(false, navController, onNavigate).Content(this) } }
            composable<KeychainNavGraphRoute.KeychainRoute> {
                BoxWithConstraints { KeychainScreenContent(false, navController, onNavigate).Content(this) }
            }
            composable<PortForwardingNavGraphRoute.PortForwardingRoute> { BoxWithConstraints { PortForwardingsScreenContent(false, navController, onNavigate).Content(this) } }
            composable<KnownHostsNavGraphRoute.KnownHostsRoute> { BoxWithConstraints { KnownHostScreenContent(false, navController, onNavigate).Content(this) } }
        }
    }
    val navItems: @Composable (Modifier) -> Unit = { itemModifier ->
        listOf(HomeScreenBottomNavItem.Vaults, HomeScreenBottomNavItem.Connections, HomeScreenBottomNavItem.Sftp, HomeScreenBottomNavItem.Profile).forEach { item ->
            HomeBottomBarItem(item, item == selectedState.value, itemModifier) {
                selectedState.value = item
                navController.navigate(item) {
                    popUpTo(HomeScreenBottomNavItem.Vaults)
                    launchSingleTop = true
                }
            }
        }
    }
    if (suiteType == NavigationSuiteType.NavigationBar) {
        Column(modifier = Modifier.fillMaxSize()) {
            navHost(Modifier.weight(1f))
            Row(modifier = Modifier.fillMaxWidth()) { navItems(Modifier.weight(1f)) }
        }
    } else {
        Row(modifier = Modifier.fillMaxSize()) {
            Column { navItems(Modifier) }
            if (sidePane && selectedState.value == HomeScreenBottomNavItem.Vaults) {
                Box(Modifier.width(layout.defaultPanePreferredWidth)) { VaultsScreen(navController as NavHostController) }
            }
            navHost(Modifier.weight(1f))
        }
    }
}

@Composable
private fun HomeBottomBarItem(item: HomeScreenBottomNavItem, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val title = stringResource(item.titleResId)
    Column(modifier = modifier.clickable(onClick = onClick)) {
        Icon(painterResource(item.iconResId), contentDescription = null)
        Text(title)
    }
}
