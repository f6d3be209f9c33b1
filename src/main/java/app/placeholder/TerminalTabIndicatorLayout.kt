/*
 * Builds the terminal screen's Compose tab strip inside an existing view hierarchy and connects it
 * to a HomeScreenViewModel. State flows from the view model (tab items, the selected connection's
 * style, dialog and popup visibility flags) are collected and passed into ConnectionsTabBar and
 * its dialogs, and user actions are sent back as view model updates or SessionManager calls. A
 * tab's color-scheme action opens a classic AlertDialog with a grid of schemes. Each pick is
 * applied straight to the connection, its session and the visible terminal view, and the callers
 * are told through onStylesUpdated. One-shot view model events open promo, invite, vault web page
 * and backup flows.
 */
package app.placeholder

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.navigation.ui.compose.NotificationsDialog
import com.server.auditor.ssh.client.navigation.ui.compose.QuickConnectDialog
import com.server.auditor.ssh.client.navigation.ui.compose.RenameConnectionDialog
import com.server.auditor.ssh.client.navigation.ui.compose.SftpDialog
import com.server.auditor.ssh.client.navigation.ui.compose.SnippetsDialog
import com.server.auditor.ssh.client.navigation.ui.compose.TabletAwareContainer
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.sftp.SftpConnectionDefaults
import com.server.auditor.ssh.client.ssh.terminal.TerminalFragment
import com.server.auditor.ssh.client.ssh.terminal.TerminalFragmentViewPagerAdapter
import app.adaptive.currentWindowInfo
import analytics.Analytics
import analytics.AnalyticsEvents
import app.colorschemes.ColorSchemeAdapter
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper
import app.common.ObserveAsEvents
import app.common.WebPageOpener
import app.common.defaultFlags
import app.common.showPopup
import app.connection.ConnectionType
import app.dialog.DialogBuilder
import app.layout.WindowType
import app.layout.WindowTypeResolver
import app.session.TerminalSession
import app.terminal.ColorScheme
import app.terminal.TerminalColorSchemes
import app.theme.AppTheme
import app.vaultselector.VaultsSelectorPopup
import java.util.UUID
import kotlinx.coroutines.launch
import ui.compose.components.ConnectionsTabBar
import ui.compose.components.VisibilityLevel

/**
 * Sets up all UI in init, so the view passed as rootViewGroup must already contain the ComposeView
 * with id compose_terminal_tab_layout when the instance is built. The three callbacks hand results
 * back to the owner: a changed style, a newly selected pager position and a snippet to run.
 */
class TerminalTabIndicatorLayout(
    private val viewModel: HomeScreenViewModel,
    private val rootViewGroup: ViewGroup,
    private val terminalFragmentViewPagerAdapter: TerminalFragmentViewPagerAdapter,
    private val terminalSchemesRepository: TerminalColorSchemes,
    private val onStylesUpdated: () -> Unit,
    private val onTabSelected: (Int) -> Unit,
    private val onSnippetExecute: (String) -> Unit,
) {
    init {
        rootViewGroup.findViewById<ComposeView>(R.id.compose_terminal_tab_layout).apply {
            setContent {
                AppTheme {
                    val coroutineScope = rememberCoroutineScope()
                    // Each flow is collected with the lifecycle, so these values stop updating
                    // while the host lifecycle is below the started state and recompose the bar
                    // when they change.
                    val connectionTabBarItems by viewModel.connectionTabBarItems.collectAsStateWithLifecycle()
                    val selectedConnectionData by viewModel.selectedConnectionStyle.collectAsStateWithLifecycle()
                    val selectedConnectionId = selectedConnectionData.selectedConnectionStyle?.connectionId
                    val activeConnection = selectedConnectionId?.let {
                        // Connection ids are Long in the view model but SessionManager looks
                        // sessions up by Int, so the id is narrowed here and in every
                        // SessionManager call below. A null result later makes the SFTP dialog
                        // fall back to the local connection.
                        SessionManager.getInstance().getActiveConnection(it.toInt())
                    }
                    val selectedPosition = selectedConnectionData.selectedPosition
                    val terminalUIColor = selectedConnectionData.terminalUIColor
                    val themeBackground = selectedConnectionData.themeBackground
                    val isMorePopupShows by viewModel.isMorePopupShows.collectAsStateWithLifecycle()
                    val showBell by viewModel.showBell.collectAsStateWithLifecycle()
                    val showNotificationsDialog by viewModel.showNotificationsDialog.collectAsStateWithLifecycle()
                    val vaultsSelectorState by viewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()
                    val isQuickConnectVisible by viewModel.isQuickConnectVisible.collectAsStateWithLifecycle()
                    val isVaultsPopupVisible by viewModel.isVaultsPopupVisible.collectAsStateWithLifecycle()
                    val isSnippetsDialogVisible by viewModel.isSnippetsDialogVisible.collectAsStateWithLifecycle()
                    val isSftpDialogVisible by viewModel.isSftpDialogVisible.collectAsStateWithLifecycle()
                    val renameConnectionDialogState by viewModel.showRenameConnectionDialog.collectAsStateWithLifecycle()
                    val context = LocalContext.current

                    // ObserveAsEvents handles one-shot emissions, so each promo or navigation
                    // opens once per event and not again on recomposition.
                    viewModel.showBusinessVaultsPromoFlow.ObserveAsEvents {
                        openBusinessVaultsPromo(context)
                    }

                    // The link is read as a string resource inside composition, because
                    // stringResource can only be called there, and the event lambda captures it.
                    val newVaultLink = stringResource(R.string.business_vaults_new_vault_link)
                    viewModel.openCreateNewVaultWebPage.ObserveAsEvents {
                        openAccountWebPage(newVaultLink, context)
                    }

                    // Only the Expanded window type counts as a tablet. It drives the padding, the
                    // bell's visibility and TabletAwareContainer.
                    val windowType = WindowTypeResolver.resolve(currentWindowInfo())
                    val isTablet = windowType == WindowType.Expanded
                    val isTabletLayout by rememberUpdatedState(windowType == WindowType.Expanded)
                    // Keyed on windowType, so the session helper is told again only when the
                    // window class changes, for example on rotation or resize, not on every
                    // recomposition.
                    LaunchedEffect(windowType) {
                        SessionManager.getInstance().terminalSessionHelper
                            .updateUpdateIsTabletLayout(windowType == WindowType.Expanded)
                    }

                    viewModel.showInviteTeamMember.ObserveAsEvents {
                        openTeamInviteFlow(context)
                    }
                    viewModel.showSyncPersonalPromo.ObserveAsEvents {
                        openBackupAndSyncFlow(context)
                    }

                    LaunchedEffect(selectedPosition) {
                        // A negative position is not forwarded, so the owner's pager is only moved
                        // to a real tab index.
                        if (selectedPosition >= 0) {
                            onTabSelected(selectedPosition)
                        }
                    }
                    // Keyed on the whole style object, so any changed field restarts the effect.
                    // Nothing is sent while no connection is selected (selectedConnectionStyle is
                    // null).
                    LaunchedEffect(selectedConnectionData) {
                        if (selectedConnectionData.selectedConnectionStyle != null) {
                            notifyStylesUpdated()
                        }
                    }

                    TabletAwareContainer(isTabletLayout) {
                        var rowModifier = Modifier.fillMaxWidth().height(50.dp)
                        if (isTablet) {
                            rowModifier = rowModifier.padding(start = 15.dp, end = 15.dp)
                        }
                        Row(modifier = rowModifier) {
                            ConnectionsTabBar(
                                connectionTabBarItems,
                                vaultsSelectorState,
                                selectedConnectionId,
                                themeBackground,
                                terminalUIColor,
                                isTablet,
                                {
                                    // The selected tab is updated before the hosting activity is
                                    // finished. If the context is not an Activity, finishActivity
                                    // does nothing and only the tab changes.
                                    coroutineScope.launch {
                                        viewModel.updateSelectedTab(SelectedConnectionTab.VaultsTabSelected)
                                        context.finishActivity()
                                    }
                                },
                                { connectionId: Long ->
                                    viewModel.updateSelectedTab(
                                        SelectedConnectionTab.ConnectionTabSelected(connectionId)
                                    )
                                },
                                isMorePopupShows,
                                { isShown: Boolean -> viewModel.updateIsMorePopupShows(isShown) },
                                true,
                                { viewModel.updateIsQuickConnectVisible(true) },
                                { connectionId: Long ->
                                    // Starts a new session from a copy of the connection
                                    val sourceConnection =
                                        SessionManager.getInstance().getActiveConnection(connectionId.toInt())
                                    if (sourceConnection != null) {
                                        // The clone has its UUID cleared before it is queued, so
                                        // the new session does not carry the source connection's
                                        // UUID. If the source is no longer active or cloning
                                        // returns null, nothing starts.
                                        val connection = sourceConnection.cloneConnection()
                                        if (connection != null) {
                                            connection.setUUID(null)
                                            TerminalConnectionManager.enqueueStartTerminalSession(connection)
                                        }
                                    }
                                },
                                { connectionId: Long -> viewModel.showRenameConnectionDialog(connectionId) },
                                { connectionId: Long ->
                                    showColorSchemeDialog(
                                        connectionId,
                                        if (selectedConnectionId == null || connectionId != selectedConnectionId) {
                                            // Only the selected tab has a fragment at
                                            // selectedPosition. For any other tab null is passed,
                                            // so scheme changes update the connection and session
                                            // but redraw no terminal view.
                                            null
                                        } else {
                                            terminalFragmentViewPagerAdapter.getFragmentAt(selectedPosition)
                                        },
                                    )
                                },
                                { connectionId: Long ->
                                    SessionManager.getInstance().disconnectTerminalSession(connectionId.toInt())
                                },
                                {
                                    coroutineScope.launch {
                                        viewModel.updateSelectedTab(SelectedConnectionTab.SftpTabSelected)
                                        context.finishActivity()
                                    }
                                },
                                if (isTablet) showBell else VisibilityLevel.HIDDEN,
                                { viewModel.updateShowNotificationsDialog(true) },
                            )
                        }

                        RenameConnectionDialog(
                            renameConnectionDialogState,
                            { connectionId: Long, newName: String ->
                                viewModel.renameConnection(connectionId, newName)
                            },
                            { viewModel.dismissRenameConnectionDialog() },
                        )

                        QuickConnectDialog(
                            isQuickConnectVisible,
                            { viewModel.updateIsQuickConnectVisible(false) },
                        )

                        val historyCommands = viewModel.historyCommands
                        SnippetsDialog(
                            isSnippetsDialogVisible,
                            { viewModel.updateIsSnippetsDialogVisible(false) },
                            onSnippetExecute,
                            historyCommands,
                        )

                        // Local sessions and a missing connection use the local SFTP connection
                        val sftpConnection: Connection =
                            if (activeConnection?.type == ConnectionType.local) {
                                SftpConnectionDefaults.localConnection
                            } else {
                                // Here activeConnection is either null or a non-local connection,
                                // so the Elvis fallback covers only the null case.
                                activeConnection ?: SftpConnectionDefaults.localConnection
                            }
                        SftpDialog(
                            isSftpDialogVisible,
                            { viewModel.updateIsSftpDialogVisible(false) },
                            sftpConnection,
                        )

                        NotificationsDialog(
                            showNotificationsDialog,
                            { viewModel.updateShowNotificationsDialog(false) },
                        )

                        // The vaults popup is composed only while the flag is true, so dismissing
                        // it removes it from composition, not just from view.
                        if (isVaultsPopupVisible) {
                            VaultsSelectorPopup(
                                state = vaultsSelectorState,
                                onItemClick = { item -> viewModel.onVaultSelectorItemClick(item) },
                                onDismiss = { viewModel.updateVaultsPopupVisibility(false) },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Also called from the Compose effect and after every scheme change, so the owner is told
     * about style changes through one path.
     */
    fun notifyStylesUpdated() {
        onStylesUpdated()
    }

    private fun showColorSchemeDialog(
        connectionId: Long,
        terminalTab: TerminalFragment?,
    ) {
        // Returns without showing anything when the id has no connection holder, for example when
        // the session ended between the menu tap and this call.
        val sessionHolder = SessionManager.getInstance().getTerminalConnectionHolder(connectionId.toInt())
            ?: return
        val connection = sessionHolder.connection
        val terminalSession = sessionHolder.terminalSession
        val terminalView = terminalTab?.terminalView?.terminal
        // The scheme looked up at open time stays fixed for the dialog's lifetime and is what the
        // Reset button restores.
        val currentColorScheme = terminalSchemesRepository.findScheme(connection.colorScheme)

        val adapter = ColorSchemeAdapter(
            rootViewGroup.context,
            terminalSchemesRepository.schemes,
            currentColorScheme,
        )

        // The root is passed only so the inflated view gets matching layout params. attachToRoot
        // is false because the dialog, not rootViewGroup, hosts it.
        val colorSchemeChooserView = LayoutInflater.from(rootViewGroup.context).inflate(
            R.layout.color_scheme_choose_dialog,
            rootViewGroup,
            false,
        )
        val gridView = colorSchemeChooserView.findViewById<View>(
            R.id.scheme_grid_view,
        ) as GridView
        gridView.adapter = adapter

        val dialog = DialogBuilder(rootViewGroup.context)
            .setTitle(R.string.chooseColorScheme)
            .setView(colorSchemeChooserView)
            .setNegativeButton(
                android.R.string.ok
            ) { dialog: DialogInterface, _: Int ->
                cancelDialog(dialog)
            }
            .setNeutralButton(R.string.reset, null)
            .create()
        // The show listener must be set before show(), or the wiring in onDialogShow would never
        // run.
        dialog.setOnShowListener(
            DialogInterface.OnShowListener { dialogInterface: DialogInterface ->
                onDialogShow(
                    gridView,
                    adapter,
                    currentColorScheme,
                    connection,
                    terminalSession,
                    terminalView,
                    colorSchemeChooserView,
                    this,
                    terminalTab,
                    dialogInterface,
                )
            },
        )

        dialog.show()
    }

    private fun onDialogShow(
        gridView: GridView,
        adapter: ColorSchemeAdapter,
        currentColorScheme: ColorScheme,
        connection: ActiveConnection,
        terminalSession: TerminalSession?,
        terminalView: TerminalView?,
        colorSchemeChooserView: View,
        controller: TerminalTabIndicatorLayout,
        terminalTab: TerminalFragment?,
        dialogInterface: DialogInterface,
    ) {
        // This is the neutral Reset button. It starts disabled because the scheme in use at open
        // time is still selected.
        val positiveButton = (dialogInterface as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL)
        positiveButton.isEnabled = false

        // Setting the listener on the Button itself replaces AlertDialog's own click handling, so
        // Reset does not close the dialog and the user can keep choosing.
        positiveButton.setOnClickListener { view ->
            onSchemeConfirm(
                adapter,
                currentColorScheme,
                connection,
                terminalSession,
                terminalView,
                positiveButton,
                view,
            )
            // Called after the reset, so the fragment reacts to the restored scheme.
            terminalTab?.onColorSchemeApplied()
        }
        gridView.setOnItemLongClickListener { parent, view, position, _ ->
            onSchemeLongClick(
                adapter,
                colorSchemeChooserView,
                parent,
                view,
                position,
            )
        }
        gridView.setOnItemClickListener { parent, view, position, _ ->
            onSchemeItemClick(
                adapter,
                connection,
                terminalSession,
                terminalView,
                currentColorScheme,
                positiveButton,
                controller,
                terminalTab,
                parent,
                view,
                position,
            )
        }
    }

    /**
     * Restores the scheme saved when the dialog opened. It repeats the same update steps as a
     * normal pick: adapter selection, the connection's stored name, the session listener and a
     * terminal redraw. Then it disables Reset, since nothing differs from the start any more.
     */
    private fun onSchemeConfirm(
        adapter: ColorSchemeAdapter,
        currentColorScheme: ColorScheme,
        connection: ActiveConnection,
        terminalSession: TerminalSession?,
        terminalView: TerminalView?,
        positiveButton: Button,
        view: View,
    ) {
        adapter.setSelectedScheme(currentColorScheme)
        connection.colorScheme = currentColorScheme.name
        terminalSession?.sessionListener?.onColorSchemeChanged(currentColorScheme)
        // The view's cache is cleared before postInvalidate, so the next draw uses the new colors
        // and no leftovers from the old scheme. postInvalidate queues the redraw without needing
        // the UI thread.
        terminalView?.resetCache()
        terminalView?.postInvalidate()
        adapter.notifyDataSetChanged()
        positiveButton.isEnabled = false
        // Tells the session helper that connection data changed after the scheme name was written,
        // and only then updates the owner's styles.
        SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged()
        notifyStylesUpdated()
    }

    private fun onSchemeLongClick(
        adapter: ColorSchemeAdapter,
        colorSchemeChooserView: View,
        parent: AdapterView<*>,
        view: View,
        position: Int,
    ): Boolean {
        // The position comes from the grid bound to this adapter, so an item is assumed to exist.
        // A null would throw here.
        val scheme = adapter.getItem(position)!!
        val popup = PopupWindow(colorSchemeChooserView.context)
        popup.showPopup(view, scheme.name)
        // Returning true consumes the long press, so the grid does not also treat it as a tap and
        // apply the scheme.
        return true
    }

    /**
     * Applies the tapped scheme at once as a live preview. Unlike onSchemeConfirm, it also logs
     * analytics, sets Reset from a comparison with the original scheme, and tells the owner
     * through the passed controller.
     */
    private fun onSchemeItemClick(
        adapter: ColorSchemeAdapter,
        connection: ActiveConnection,
        terminalSession: TerminalSession?,
        terminalView: TerminalView?,
        currentColorScheme: ColorScheme,
        positiveButton: Button,
        controller: TerminalTabIndicatorLayout,
        terminalTab: TerminalFragment?,
        parent: AdapterView<*>,
        view: View,
        position: Int,
    ) {
        val scheme = adapter.getItem(position)!!
        adapter.setSelectedScheme(scheme)
        connection.colorScheme = scheme.name
        terminalSession?.sessionListener?.onColorSchemeChanged(scheme)
        terminalView?.resetCache()
        terminalView?.postInvalidate()
        adapter.notifyDataSetChanged()

        // The app-wide default is read from preferences under this key and falls back to the
        // built-in default's key when unset. It is logged next to the new scheme name.
        val defaultScheme = AppStorage.getInstance().preferences.getString(
            "color_scheme_settings",
            TerminalColorSchemes.getDefaultScheme().key,
        )
        Analytics.get().logColorSchemeChanged(connection.colorScheme, defaultScheme)

        // Example: the dialog opens on scheme A. Tapping B enables Reset, and tapping A again
        // disables it, because the tapped scheme equals currentColorScheme.
        positiveButton.isEnabled = scheme != currentColorScheme
        SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged()

        controller.notifyStylesUpdated()
        terminalTab?.onColorSchemeApplied()
    }

    /**
     * Opens the account web page at the given path.
     */
    private fun openAccountWebPage(subUrl: String, context: Context) {
        // subUrl is inserted as is, so the string resource must already be a valid path segment.
        val url = "https://account.example/$subUrl"
        WebPageOpener.open(context, url)
    }

    private fun cancelDialog(dialog: DialogInterface) {
        dialog.cancel()
    }

    private fun openTeamInviteFlow(context: Context) {
        // A new random id is made on each call, so every invite flow start is tracked under its
        // own session id.
        val sessionId = UUID.randomUUID().toString()
        Analytics.get().trackEvent(
            AnalyticsEvents.InviteSource.SFTP_SCREEN,
            sessionId
        )

        // Starts team vault onboarding with an empty list and the shared default flags. The
        // destination activity decides how to present it on large screens.
        NavigationPopUpWhenLargeActivity.show(
            context,
            NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                    emptyList(),
                    defaultFlags
                )
            )
        )
    }

    private fun openBusinessVaultsPromo(context: Context) {
        ComposeNavigationHelper.openBusinessVaultsPromo(context)
    }

    private fun openBackupAndSyncFlow(context: Context) {
        // The nav panel is marked hidden and analytics is flushed before the new activity starts,
        // so these calls run ahead of the navigation.
        Analytics.get().setNavPanelVisible(
            AnalyticsEvents.PromoSource.NAV_PANEL,
            false
        )
        Analytics.get().flush()

        val intent =
            Intent(
                context, NavigationRouterActivity::class.java
            ).apply {
                // The router activity is told which flow to open only through this action string.
                // The intent carries no extras.
                action = "backupAndSyncFlow"
            }
        context.startActivity(intent)
    }

    abstract class TabIndicatorState

    companion object {
        /**
         * Finishes only when the context really is an Activity and skips other context types
         * without error. In both branches the close animation is set to none (0, 0), so the
         * terminal screen closes without a transition.
         */
        private fun Context.finishActivity() {
            if (this is Activity) {
                finish()
                // API 34 and later use overrideActivityTransition. Older versions fall back to the
                // deprecated overridePendingTransition, called after finish() so it applies to
                // this close.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_CLOSE,
                        0,
                        0,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    overridePendingTransition(0, 0)
                }
            }
        }
    }
}
