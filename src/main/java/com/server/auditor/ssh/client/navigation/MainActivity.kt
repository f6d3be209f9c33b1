package com.server.auditor.ssh.client.navigation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.lifecycle.e0_2
import androidx.navigation.compose.rememberNavController
import app.di.AppComponents
import app.launch.AccountFlowLauncher
import app.launch.AccountSyncCoordinator
import app.launch.ConnectionRefreshReceiverRegistrar
import app.launch.MainActivityEventHandler
import app.launch.MainIntentHandler
import app.launch.MainStartupController
import app.launch.MasterPasswordLauncher
import app.launch.NetworkMonitor
import app.launch.PushTokenRegistrar
import app.launch.SessionServiceBinder
import app.launch.TwoFactorAuthLauncher
import app.placeholder.TerminalTabIndicatorLayout
import app.terminal.TerminalColorSchemes
import announcement.AnnouncementScreen
import app.theme.AppThemeContent
import com.google.firebase.messaging.FirebaseMessaging
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.main.UsbDeviceAttachedUseCase
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreenContent
import com.server.auditor.ssh.client.navigation.ui.compose.OpenActiveTerminalSession
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.ssh.terminal.TerminalFragmentViewPagerAdapter
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import f.b_2
import g.c_2
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import welcome.IsShowWelcomeNeeded

/**
 * The launcher activity. It wires the start helpers of app/launch to its own lifecycle and shows
 * the home screen.
 */
class MainActivity : SshNavigationDrawerActivity() {

    private val termiusStorage = TermiusStorage.getInstance()
    private val syncServiceHelper = AppComponents.getInstance().getSyncServiceHelper()

    /** The offline notice that the network monitor posts. */
    private val networkState = e0_2<String>()

    // The three launchers register result callbacks, so they are built with the activity.
    private val accountFlowLauncher = AccountFlowLauncher(this)
    private val masterPasswordLauncher = MasterPasswordLauncher(this, termiusStorage)
    private val twoFactorAuthLauncher = TwoFactorAuthLauncher(this, syncServiceHelper)

    private lateinit var mainIntentHandler: MainIntentHandler
    private lateinit var eventHandler: MainActivityEventHandler
    private lateinit var networkMonitor: NetworkMonitor
    private lateinit var pushTokenRegistrar: PushTokenRegistrar
    private lateinit var sessionServiceBinder: SessionServiceBinder
    private lateinit var refreshReceiverRegistrar: ConnectionRefreshReceiverRegistrar

    fun getMainViewModel(): HomeScreenViewModel =
        ViewModelProvider(this)[HomeScreenViewModel::class.java]

    /**
     * The launchers of app/launch hold the result launcher under its short name.
     */
    fun registerForActivityResult(
        contract: c_2,
        callback: ActivityResultCallback<ActivityResult>,
    ): b_2<Intent> = b_2(super.registerForActivityResult(contract, callback))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainIntentHandler = MainIntentHandler(
            this,
            accountFlowLauncher,
            UsbDeviceAttachedUseCase(this),
            IsShowWelcomeNeeded(termiusStorage),
        )
        eventHandler = MainActivityEventHandler(this, masterPasswordLauncher)
        // A first run without an account opens the welcome intro, whose sign-up chooser can also go on without one.
        if (savedInstanceState == null && !termiusStorage.isLoggedIn && IsShowWelcomeNeeded(termiusStorage).isNeeded()) {
            startActivity(Intent(this, com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity::class.java)
                .setAction("registrationFlowAction").putExtra("welcomeIntro", true))
        }
        networkMonitor = NetworkMonitor(this, networkState, termiusStorage, syncServiceHelper)
        // The network monitor reports "offline" here: the user is told that nothing syncs now.
        networkState.observe(this) { state ->
            if (state == "offline") android.widget.Toast.makeText(this, R.string.toast_internet_available, android.widget.Toast.LENGTH_LONG).show()
        }
        pushTokenRegistrar = PushTokenRegistrar(
            FirebaseMessaging.getInstance(),
            termiusStorage.getKeyValueStorage(),
            termiusStorage,
            syncServiceHelper,
        )
        sessionServiceBinder = SessionServiceBinder(this, SessionManager.getInstance())
        refreshReceiverRegistrar = ConnectionRefreshReceiverRegistrar(this)
        // What's new (the announcement) shows once to a user who had the app before; a first run meets this home new.
        val preferences = termiusStorage.insensitiveKeyValueRepository
        if (termiusStorage.isWelcomeRequired) preferences.edit().putBoolean(ANNOUNCEMENT_SHOWN, true).apply()

        setContent {
            AppThemeContent {
                val navController = rememberNavController()
                val selectedState = remember {
                    mutableStateOf<HomeScreenBottomNavItem?>(HomeScreenBottomNavItem.Vaults)
                }
                val topBarVisibleState = remember { mutableStateOf(true) }
                val collapsedState = remember { mutableStateOf(false) }
                // The terminal screen's Vaults and SFTP tabs close it; the home (not then in front) shows that tab once back.
                LaunchedEffect(navController) {
                    SessionManager.getInstance().terminalSessionHelper.selectedConnectionTab.drop(1).collect { tab ->
                        val item = when (tab) { SelectedConnectionTab.SftpTabSelected -> HomeScreenBottomNavItem.Sftp; SelectedConnectionTab.VaultsTabSelected -> HomeScreenBottomNavItem.Vaults; else -> null }
                        if (item == null || lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@collect
                        lifecycle.withResumed {
                            selectedState.value = item
                            navController.navigate(item) { popUpTo(HomeScreenBottomNavItem.Vaults); launchSingleTop = true }
                        }
                    }
                }
                // A host editor asked for by intent (VIEW_HOST_EDITOR: Connections' Add host, Logs) opens in the hosts section.
                LaunchedEffect(navController) {
                    getMainViewModel().openHostEditorRequest.filterNotNull().collect { hostId ->
                        getMainViewModel().onHostEditorOpened()
                        if (hostId < 0) return@collect
                        selectedState.value = HomeScreenBottomNavItem.Vaults
                        navController.navigate(HostsNavGraphRoute.HostsRoute(hostId = hostId)) { popUpTo(HomeScreenBottomNavItem.Vaults) }
                    }
                }
                HomeScreenContent(
                    navController,
                    { route -> navController.navigate(route) },
                    selectedState,
                    topBarVisibleState,
                    collapsedState,
                ).Content()
                val announcementClosed = remember { mutableStateOf(preferences.getBoolean(ANNOUNCEMENT_SHOWN, false)) }
                AnnouncementScreen(
                    !announcementClosed.value,
                    { preferences.edit().putBoolean(ANNOUNCEMENT_SHOWN, true).apply() },
                    { announcementClosed.value = true },
                )
            }
        }

        // The connections tab bar: here its dialogs (quick connect, the vaults popup, notifications...) and the
        // tablet-layout flag; its row of tabs is the terminal screen's, so it is not shown over the home (first in the drawer,
        // so that the home's own items come first among what the screen shows).
        val content = findViewById<ViewGroup>(android.R.id.content)
        (content.getChildAt(0) as ViewGroup).addView(ComposeView(this).apply { id = R.id.compose_terminal_tab_layout; visibility = View.GONE }, 0)
        TerminalTabIndicatorLayout(getMainViewModel(), content, TerminalFragmentViewPagerAdapter { null },
            TerminalColorSchemes.getInstance(this), {}, {}, {})
        getMainViewModel().loadVaults()

        MainStartupController(this).start()
        AccountSyncCoordinator(this).start()
        networkMonitor.startNetworkMonitoring()
        refreshReceiverRegistrar.register()
        pushTokenRegistrar.fetchAndSyncToken()
        mainIntentHandler.handleCreateIntent(savedInstanceState)
        if (savedInstanceState == null) requireTwoFactorAuthIfNeeded()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mainIntentHandler.handleNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        eventHandler.register()
    }

    override fun onResume() {
        super.onResume()
        sessionServiceBinder.onResumeBind()
        masterPasswordLauncher.requestUnlockIfNeeded()
        masterPasswordLauncher.checkOnResume()
    }

    override fun onStop() {
        eventHandler.unregister()
        sessionServiceBinder.unbindSession()
        super.onStop()
    }

    override fun onDestroy() {
        refreshReceiverRegistrar.unregister()
        networkMonitor.stopNetworkMonitoring()
        super.onDestroy()
    }

    /** A terminal session that connected while the home is shown opens in the terminal screen; a snippet's own run stays here. */
    fun openConnectedSession(sessionId: Int) {
        if (SessionManager.getInstance().getSnippetExecutionResult(sessionId) == null) lifecycleScope.launch {
            // A session that has ended meanwhile (a refused Telnet login) opens no terminal.
            if (SessionManager.getInstance().getTerminalSession(sessionId) != null) OpenActiveTerminalSession(this@MainActivity, sessionId.toLong())()
        }
    }

    /** Called by MainStartupController once a login has succeeded. */
    fun handleLoginSuccess() {
        masterPasswordLauncher.clearPromptPending()
        // The vault selector (top bar) shows the signed-in account's vaults and sync.
        getMainViewModel().loadVaults()
        pushTokenRegistrar.fetchAndSyncToken()
        requireTwoFactorAuthIfNeeded()
    }

    /**
     * A team that requires two-factor authentication sends a member without it to enable it.
     */
    private fun requireTwoFactorAuthIfNeeded() {
        val repository = termiusStorage.getInsensitiveKeyValueRepository()
        if (termiusStorage.isLoggedIn() &&
            repository.getBoolean("key_is_team_require_two_factor_auth", false) &&
            !repository.getBoolean("key_account_has_two_factor_auth", false)
        ) {
            twoFactorAuthLauncher.launchTwoFactorEnable()
        }
    }

    private companion object {
        const val ANNOUNCEMENT_SHOWN = "whats_new_announcement_shown"
    }
}
