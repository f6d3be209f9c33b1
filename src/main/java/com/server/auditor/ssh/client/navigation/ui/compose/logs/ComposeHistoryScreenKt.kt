/*
 * Builds the logs history screen as a Material 3 Scaffold. Its top bar shows a centred title, a
 * vault-aware back item and a clear-all action, and ComposeHistoryScreenImpl draws the body.
 * ComposeHistoryScreen reads the window's adaptive info to pick a navigation suite type. It passes
 * that type, the side width and the density into calculateLayout, and uses the same type to size
 * the Scaffold's top and bottom padding. Vault selector state comes from HomeScreenViewModel as a
 * flow, and clear-all is forwarded to whatever onClearAll callback HistoryScreenViewModel holds at
 * tap time.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.logs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.calculateLayout
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import ui.compose.components.VaultsTopBarBackNavItem
import vaults.VaultsSelectorState

/**
 * showAppBar decides whether any top bar is drawn, and the default onBackClick does nothing. Both
 * view models default to the instances scoped to the current ViewModelStoreOwner.
 */
@Composable
fun ComposeHistoryScreen(
    showAppBar: Boolean,
    onBackClick: () -> Unit = {},
    sideWidth: Float,
    homeViewModel: HomeScreenViewModel = viewModel(),
    historyViewModel: HistoryScreenViewModel = viewModel()
) {

    // This runs on every recomposition of the screen, not only once.
    HistoryScreenViewModel.bind(historyViewModel)
    val windowSize = currentWindowAdaptiveInfo()
    val density = LocalDensity.current
    // Chooses NavigationBar, NavigationRail or NavigationDrawer from the window size. Despite its
    // name, background holds that type and drives both paddings below.
    val background = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(windowSize)

    s0.b(
        calculateLayout(
            windowSize = windowSize,
            layoutType = background,
            sideWidth = sideWidth,
            density = density,
        )
    )

    // Collected only while the lifecycle is at least STARTED, and each new value recomposes the
    // top bar.
    val vaultsSelectorState by homeViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()

    // Keyboard height that is not already covered by the system navigation bar or the bottom navigation bar
    val imeBottom = with(density) { WindowInsets.ime.getBottom(this).toDp() }
    val navigationBarsBottom = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }
    val navigationBarHeight = if (background == NavigationSuiteType.NavigationBar) 80.dp else 0.dp
    // Example: keyboard 300dp, system bar 48dp and NavigationBar layout 80dp give 300 - 48 - 80 =
    // 172dp. With the keyboard hidden the result is negative, and max clamps it to 0dp.
    val bottomHeight = max(0.dp, imeBottom - navigationBarsBottom - navigationBarHeight)
    // Despite its name, this is a top padding: 15dp for the drawer layout only, otherwise 0dp.
    val containerColor = if (background == NavigationSuiteType.NavigationDrawer) 15.dp else 0.dp

    Scaffold(
        Modifier
            .padding(top = containerColor, bottom = bottomHeight),
        topBar = {
            LogsVaultsAppBar(
                showAppBar = showAppBar,
                vaultsSelectorState = vaultsSelectorState,
                onBackClick = onBackClick,
                onClearAll = { historyViewModel.onClearAll?.invoke() }
            )
        },
        content = {
            ComposeHistoryScreenImpl(it)
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LogsVaultsAppBar(
    modifier: Modifier = Modifier,
    showAppBar: Boolean,
    vaultsSelectorState: VaultsSelectorState,
    onBackClick: () -> Unit = { },
    onClearAll: () -> Unit = { }
) {

    // When false, nothing is emitted, so the Scaffold's topBar slot stays empty and the content
    // takes its space.
    if (showAppBar) {
        TopAppBar(
            modifier = modifier,
            title = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center) {
                    // The full-width Row with Center arrangement centres the title across the bar,
                    // and maxLines = 1 keeps it on one line.
                    Text(
                        text = stringResource(id = R.string.logs__title),
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 1
                    )
                }
            },
            navigationIcon = {
                VaultsTopBarBackNavItem(
                    onBackClick = onBackClick,
                    vaultsSelectorState = vaultsSelectorState,
                )
            },
            actions = {
                TextButton(onClick = onClearAll) {
                    // Tapping runs the lambda from ComposeHistoryScreen, which does nothing when
                    // historyViewModel.onClearAll is null.
                    Text(text = stringResource(id = R.string.logs_clear_all))
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface,
                scrolledContainerColor = MaterialTheme.colorScheme.onSurface
            )
        )
    }
}
