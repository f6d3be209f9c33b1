/*
 * Hosts the SFTP screen in Compose: a Material 3 Scaffold whose top bar is fed by two view models,
 * with the SftpFragment embedded as its body. Top bar input reaches SftpScreenViewModel as
 * ActionEvents through sendComposeAction. The fragment's dismiss events come back through
 * fragmentActions and are turned into ActionEvents as well. Vault selection from
 * HomeScreenViewModel is forwarded to the SFTP view model whenever it changes. Invite-team-member
 * requests log an analytics event and then open the team vault setup flow.
 */
package app.sftp.topbar

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.Analytics
import analytics.AnalyticsEvents
import app.common.ActionsEffect
import app.common.SharedPreferencesWriter
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SftpScreenViewModel
import com.server.auditor.ssh.client.sftp.fragments.SftpFragment
import java.util.UUID

/**
 * Both view models default to viewModel(), so they are scoped to the nearest ViewModelStoreOwner
 * unless the caller passes its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SftpScreen(
    modifier: Modifier = Modifier,
    isTablet: Boolean = false,
    sftpScreenViewModel: SftpScreenViewModel = viewModel(),
    homeScreenViewModel: HomeScreenViewModel = viewModel()
) {
    // This call is not wrapped in an effect, so it runs on every recomposition of this composable.
    SftpScreenViewModel.bind(sftpScreenViewModel)

    // Unlike the vaults state below, this uses collectAsState, so collection is not paused when
    // the lifecycle drops below STARTED.
    val topBarModeState by sftpScreenViewModel.topBarMode.collectAsState()

    // Each fragment dismiss event is translated by handleFragmentAction into a compose-side
    // ActionEvent.
    ActionsEffect(
        sftpScreenViewModel.fragmentActions,
        onAction = { handleFragmentAction(sftpScreenViewModel, it) }
    )

    val vaultsSelectorState by homeScreenViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // Every showInviteTeamMember action opens the setup flow with the context captured from
    // LocalContext.
    ActionsEffect(
        homeScreenViewModel.showInviteTeamMember,
        onAction = { openSetupTeamVaultFlow(context) }
    )

    // Whenever the vaults selection changes, push it to the SFTP view model and refresh the host pickers.
    LaunchedEffect(
        key1 = vaultsSelectorState
    ) {
        sftpScreenViewModel.onVaultsModeUpdated(vaultsSelectorState)
        sftpScreenViewModel.sendComposeAction(SftpScreenViewModel.ActionEvent.UpdateHostPickers)
    }

    // An action item click sends two events in order, the item itself and then FinishActionMode.
    // Closing the options menu sends only FinishActionMode. vaultsSelectorState is passed
    // positionally as the last argument. The fragment's options menu is rebuilt from
    // AndroidFragment's onUpdate callback.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            SftpVaultsTopBarContent(
                modifier = Modifier,
                isTablet = isTablet,
                vaultsSelector = topBarModeState,
                onVaultsSelectionClick = homeScreenViewModel::onVaultsButtonClick,
                onOptionsItemSelected = {
                    sftpScreenViewModel.sendComposeAction(
                        SftpScreenViewModel.ActionEvent.OnOptionsItemSelected(it)
                    )
                },
                onActionItemClicked = { actionItemId ->
                    sftpScreenViewModel.sendComposeAction(
                        SftpScreenViewModel.ActionEvent.OnActionItemClicked(actionItemId)
                    )
                    sftpScreenViewModel.sendComposeAction(
                        SftpScreenViewModel.ActionEvent.FinishActionMode
                    )
                },
                onOptionsMenuClose = {
                    sftpScreenViewModel.sendComposeAction(
                        SftpScreenViewModel.ActionEvent.FinishActionMode
                    )
                },
                vaultsSelectorState
            )
        },
    ) { innerPaddings ->
        AndroidFragment<SftpFragment>(
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxSize(),
            onUpdate = { fragment ->
                fragment.rebuildOptionsMenu()
            }
        )
    }

}

/**
 * Maps the single shown DismissEvent, OnActionModeDismissed, to ActionEvent.ActionModeDismissed.
 */
private fun handleFragmentAction(
    sftpScreenViewModel: SftpScreenViewModel,
    event: SftpScreenViewModel.DismissEvent
) {
    when (event) {
        SftpScreenViewModel.DismissEvent.OnActionModeDismissed ->
            sftpScreenViewModel.sendComposeAction(SftpScreenViewModel.ActionEvent.ActionModeDismissed)
    }
}

private fun openSetupTeamVaultFlow(context: Context) {
    // A fresh UUID is made on each call, so every opening logs a distinct session id. It goes only
    // to analytics, not to the navigation destination.
    val sessionId = UUID.randomUUID().toString()

    Analytics.getInstance().logEvent(
        AnalyticsEvents.Screen.SFTP_SCREEN,
        sessionId
    )

    // Starts the flow at Onboarding with no shared hosts and the wizardId read from
    // SharedPreferencesWriter.getTeamVaultSettings().
    NavigationPopUpWhenLargeActivity.openDestination(
        context,
        NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
            startDestination = NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                sharedHostsList = emptyList(),
                wizardId = SharedPreferencesWriter.getTeamVaultSettings()
            )
        )
    )
}
