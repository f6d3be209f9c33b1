/*
 * Creates, connects and tears down terminal sessions, and publishes the state of the connection
 * tab bar. createTerminalSession picks a transport by connection type (SSH shell, Mosh started
 * through an exec session, local shell, serial, telnet), then builds a TerminalSession and
 * connects it. The caller may instead be asked, through SshOptions callbacks, for a connection
 * type, a host chain or restricted snippet variables. Sessions live in the shared SessionsStorage
 * maps keyed by session id, and each removal ends in deleteTerminalSession, which calls
 * notifyConnectionsChanged. That re-emits the active connection list, which is combined with the
 * selected tab and the tablet flag into the tab bar items and the selected connection's style.
 */
package com.valmenex.termius.libtermius.wrappers

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.compose.ui.graphics.Color
import androidx.core.util.keyIterator
import com.valmenex.termius.libtermius.ProxyOptions
import com.valmenex.termius.libtermius.PtyOptions
import com.valmenex.termius.libtermius.wrappers.arch.StartMoshExecCommand
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.valmenex.termius.libtermius.wrappers.options.TelnetOptions
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.models.properties.SerialProperties
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabBarItems
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabItemData
import app.account.HostRepository
import app.analytics.AvoAnalytics
import app.analytics.AvoPropertiesStorage
import app.analytics.UpdateIsTabletAvoProperty
import app.common.AppEventBus
import app.common.HostUriFormatter
import app.common.ProxyMapper
import app.common.SyncAvailability
import app.connection.ConnectionType
import app.di.AppComponents
import app.di.ServiceModule
import app.emulation.EmulationType
import logging.ErrorLogger
import app.events.SessionDisconnectedEvent
import app.hostinfo.os.OsIcons
import app.hostinfo.os.ChainHostsCopier.TunnelingStatus
import app.lorrerex.LastConnectionRepository
import app.listeners.OnSessionCreatedListener
import app.logging.RaceLogger
import app.notifications.NotificationType
import app.placeholder.SessionsStorage
import app.placeholder.TerminalConnectionHolder
import app.session.TerminalSession
import com.valmenex.terminal.sessions.common.SessionType
import app.terminal.ColorScheme
import app.terminal.TerminalColorSchemes
import app.terminalfactory.TerminalSessionFactory
import app.transport.factory.SessionTransportFactory
import app.transport.local.LocalTransportFactory
import app.transport.factory.DefaultTransportFactory
import app.transport.factory.MoshTransportFactory
import app.transport.serial.SerialTransportFactory
import app.transport.telnet.TelnetTransportFactory
import chaining.ChainBuilder
import hostconfig.SshPropertiesResolver
import terminalconfig.TerminalSessionSettings
import history.ConnectionStatus
import history.HistoryChangedEvent
import facade.timber.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import java.net.URI
import java.util.Locale

class TerminalSessionHelper : SessionHelper<TerminalConnectionHolder>(), ChainBuilder.ChainCallback {
    /**
     * Must be set through setSessionsRaceLogger before any session is deleted, because
     * deleteTerminalSession writes to it; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var sessionsRaceLogger: StringBuilder
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the scope, and with it the
     * eagerly shared flows below.
     */
    private val supervisorJob = SupervisorJob()
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + supervisorJob)
    /**
     * replay = 1 hands the latest list to the combine below when it subscribes, even if the list
     * was emitted before that.
     */
    private val _activeConnectionsFlow = MutableSharedFlow<List<ActiveConnection>>(replay = 1)

    /**
     * combine emits nothing until every source has emitted once, so this first empty list lets the
     * tab bar show its static tabs before any connection exists.
     */
    init {
        coroutineScope.launch {
            _activeConnectionsFlow.emit(emptyList())
        }
    }

    /**
     * The Vaults tab is selected until updateSelectedConnectionTab or
     * resetTabSelectedToVaultsOnMainScreenStart changes it.
     */
    private val _selectedConnectionTab: MutableStateFlow<SelectedConnectionTab> =
        MutableStateFlow(SelectedConnectionTab.VaultsTabSelected)
    val selectedConnectionTab: StateFlow<SelectedConnectionTab> = _selectedConnectionTab.asStateFlow()
    private val _isTabletLayout: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isTabletLayout: StateFlow<Boolean> = _isTabletLayout.asStateFlow()
    /**
     * Lazy, so the key-value storage and the analytics instance are first touched on the first
     * tablet layout update.
     */
    private val updateIsTabletAvoProperty by lazy {
        val keyValueRepository = TermiusStorage.getInstance().insensitiveKeyValueRepository
        UpdateIsTabletAvoProperty(AvoPropertiesStorage(keyValueRepository), AvoAnalytics.getInstance())
    }

    // Vaults and SFTP tabs come first, followed by one tab per active terminal connection.
    private val connectionTabBarItems: StateFlow<ConnectionTabBarItems> = _activeConnectionsFlow
        .combine(_selectedConnectionTab) { connections, tab ->
            val connectionItems = connections.map { connection ->
                val osModelType = TunnelingStatus.entries.find { it.name == connection.osModelType } ?: TunnelingStatus.none
                // A null or empty scheme name on the connection falls back to the scheme stored in
                // settings, through getDefaultColorScheme.
                val colorSchemeName = connection.colorScheme?.takeIf { it.isNotEmpty() } ?: getDefaultColorScheme()
                val colorScheme: ColorScheme = getTerminalSchemesRepository().findScheme(colorSchemeName)
                // The text, background and cursor colors all come from the looked-up scheme and
                // are wrapped as Compose Colors below.
                val textColor = colorScheme.getColor(-1)
                val backgroundColor = colorScheme.getColor(-2)
                val cursorColor = colorScheme.cursorColor
                val title = formatTitle(connection.uri, connection.alias)
                // The OS type string is matched against TunnelingStatus entry names; an unknown or
                // null string maps to none, and a status with no icon falls back to the default
                // icon.
                val iconRes = (OsIcons.getIconsByOs()[osModelType] ?: OsIcons.getDefaultIcon()) as Int
                // A connection is marked selected only when the selected tab is a connection tab
                // that carries this connection's id.
                val selectedTab = tab as? SelectedConnectionTab.ConnectionTabSelected
                val isSelected = selectedTab != null && connection.id == selectedTab.connectionId
                ConnectionTabItemData(
                    title,
                    connection.id,
                    iconRes,
                    Color(textColor),
                    Color(backgroundColor),
                    Color(cursorColor),
                    isSelected
                )
            }
            val isVaultsSelected = tab == SelectedConnectionTab.VaultsTabSelected
            val isSftpSelected = tab == SelectedConnectionTab.SftpTabSelected
            // The background of the selected connection tints both static tabs; it is null when no
            // connection is selected.
            val selectedColor: Color? = connectionItems.firstOrNull { it.isSelected }?.backgroundColor
            val staticTabs = listOf(
                ConnectionTabItem.VaultsTab(isVaultsSelected, selectedColor),
                ConnectionTabItem.SftpTab(isSftpSelected, selectedColor)
            )
            // Connection tabs keep their selection only while neither the Vaults nor the SFTP tab
            // is selected.
            val connectionTabs = connectionItems.map { item ->
                if (!isVaultsSelected && !isSftpSelected) {
                    ConnectionTabItem.ConnectionTab(item)
                } else {
                    ConnectionTabItem.ConnectionTab(item.copy(isSelected = false))
                }
            }
            // Example: with two connections and the second one selected, this yields Vaults(false,
            // bg2), Sftp(false, bg2), Conn1(false), Conn2(true). The next combine with the tablet
            // flag returns these items unchanged.
            ConnectionTabBarItems(staticTabs + connectionTabs)
        }
        .combine(_isTabletLayout) { tabBarItems, _ ->
            tabBarItems
        }
        .stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            ConnectionTabBarItems(emptyList())
        )

    /**
     * mapNotNull skips items that give no selected data, so the last style stays in place; before
     * any emission the style is a default SelectedConnectionData.
     */
    private val selectedConnectionStyle: StateFlow<SelectedConnectionData> = connectionTabBarItems
        .mapNotNull { it.toSelectedConnectionData() }
        .stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            SelectedConnectionData()
        )

    /**
     * Builds host chains from the database adapters held by AppComponents. It reports to this
     * helper, whose callbacks do nothing, and createTerminalSession reads the result of buildChain
     * directly.
     */
    private val chainsInteractor = ChainBuilder(
        HostRepository(
            AppComponents.getInstance().hostDBAdapter,
            AppComponents.getInstance().groupDBAdapter,
            AppComponents.getInstance().localConfigDBAdapter,
            AppComponents.getInstance().sshConfigDBAdapter,
            AppComponents.getInstance().sshConfigIdentityDBAdapter,
            AppComponents.getInstance().telnetConfigDBAdapter,
            AppComponents.getInstance().telnetConfigIdentityDBAdapter,
            AppComponents.getInstance().identityDBAdapter,
            AppComponents.getInstance().sshKeyDBAdapter,
            AppComponents.getInstance().proxyDBAdapter,
            AppComponents.getInstance().snippetDBAdapter,
            AppComponents.getInstance().sharedSshConfigIdentityDBAdapter,
            AppComponents.getInstance().sharedTelnetConfigIdentityDBAdapter,
        ),
        AppComponents.getInstance().groupDBAdapter,
        AppComponents.getInstance().chainHostsDBAdapter,
        this
    )

    @JvmField
    val lorreRexDaoRepository: LastConnectionRepository = LastConnectionRepository.create()
    private val snippetVariablesInteractor = SnippetVariablesInteractor(TermiusStorage.getInstance())
    /**
     * Lazy, so the color scheme store is first opened with the application context when a scheme
     * is first looked up.
     */
    private val terminalSchemesRepository by lazy {
        val context: Context = TermiusApplication.getTermiusAppContext()
        TerminalColorSchemes.getInstance(context)
    }

    @JvmField
    val certificateDBAdapter: SshCertificateDBAdapter = AppComponents.getInstance().sshCertificateDBAdapter

    /**
     * Copies the keys in storage index order, so callers can disconnect sessions while they loop
     * without the deletions shifting the indexes they read.
     */
    fun getTerminalSessionIds(): List<Int> {
        val set: MutableList<Int> = ArrayList()
        val size = SessionsStorage.terminalSessions.size()
        for (i in 0 until size) {
            set.add(SessionsStorage.terminalSessions.keyAt(i))
        }
        return set
    }

    /**
     * Tears a session down at once instead of waiting for a state callback. An exec session is
     * handled first and removed even if its disconnect throws. A terminal session that is not yet
     * disconnecting is handled the same way. Otherwise the record is deleted directly.
     */
    @Throws(Exception::class)
    private fun forceDisconnectTerminalSession(id: Int) {
        val execSession = SessionsStorage.execSessions.get(id)
        if (execSession != null) {
            try {
                execSession.disconnect()
                removeTerminalSession(id, true)
            } catch (e: Exception) {
                Timber.a.c(e)
                removeTerminalSession(id, true)
            }
            return
        }
        // No holder means the id is already gone, so nothing is done.
        val holder = SessionsStorage.terminalSessions.get(id) ?: return
        val terminalSession = holder.session
        if (terminalSession != null && !terminalSession.isDisconnectStarted()) {
            try {
                terminalSession.disconnect()
                removeTerminalSession(id, true)
            } catch (e: Exception) {
                Timber.a.c(e)
                removeTerminalSession(id, true)
            }
            return
        }
        // Reached when there is no session or its disconnect has already started: the notification
        // is dropped, disconnect is called if a session exists, and the record is deleted with a
        // notification update.
        val connection = holder.connection
        if (connection != null) {
            SessionManager.getInstance().notificationHelper.removeConnectionNotification(connection, id)
        }
        terminalSession?.disconnect()
        deleteTerminalSession(id, true)
        AppEventBus.getInstance().post(SessionDisconnectedEvent(SessionType.Terminal, id))
    }

    /**
     * Force-closes the remote sessions that were opened on the given network. Local, serial and
     * Mosh sessions are left open. Any exception is reported and stops the rest of the loop.
     */
    fun closeAllRemoteTerminalSessions(network: String) {
        try {
            if (SessionsStorage.terminalSessions.size() == 0) {
                return
            }
            val terminalSessionCount = SessionsStorage.terminalSessions.size()
            // Ids are copied first because forceDisconnectTerminalSession deletes entries from the
            // same storage, which would shift the indexes of a live loop.
            val uniqueIds = IntArray(terminalSessionCount)
            for (index in 0 until terminalSessionCount) {
                val key = SessionsStorage.terminalSessions.keyAt(index)
                uniqueIds[index] = key
            }
            for (i in uniqueIds.indices) {
                val id = uniqueIds[i]
                // A holder removed earlier in this loop, or by another path, comes back null and
                // is skipped.
                val holder = SessionsStorage.terminalSessions.get(id)
                val activeConnection = holder?.connection
                val terminalSession = holder?.session
                if (activeConnection != null) {
                    val sessionNetwork = terminalSession?.getNetwork()
                    // Example: with sessions on networks A, A and B and network equal to A, both A
                    // sessions are closed unless one of them is local, serial or uses Mosh.
                    if (sessionNetwork == network && !isLocalOrSerialConnection(activeConnection) &&
                        !activeConnection.safeSshProperties.isUseMosh
                    ) {
                        forceDisconnectTerminalSession(id)
                    }
                }
            }
            // The notification, connection list and history are refreshed once after the loop
            // rather than once per session.
            SessionManager.getInstance().mSessionStorageService?.updateNotification(NotificationType.NOTIFICATION_CONNECTION_CLOSED)
            notifyConnectionsChanged()
            AppEventBus.getInstance().post(HistoryChangedEvent())
        } catch (e: Exception) {
            ErrorLogger.report(e)
        }
    }

    /**
     * Local and serial sessions have no remote network path, so network-driven closing skips them.
     */
    private fun isLocalOrSerialConnection(activeConnection: ActiveConnection): Boolean {
        return activeConnection.type == ConnectionType.local || activeConnection.type == ConnectionType.serial
    }

    fun createTerminalSession(
        connection: Connection,
        parameters: TerminalSessionSettings,
        sessionId: Int,
        onSessionCreatedListener: OnSessionCreatedListener,
        shouldRunStartupSnippet: Boolean
    ) {
        // The listener gets the settings and the snippet flag so it can continue the flow once the
        // transport reports a result.
        val richListener: LibTermiusResultListener =
            LibTermiusResultListener(connection, this, sessionId, parameters, onSessionCreatedListener, shouldRunStartupSnippet)
        // SshOptions is built for every connection type, because it carries the prompt and failure
        // callbacks and is passed on to session creation even for local, serial and telnet.
        val options = SshOptions(connection, richListener, sessionId, true)
        options.setKeepAliveInterval(parameters.keepAliveInterval)
        options.setKeepAliveWantReply(parameters.keepAliveWantReply)
        // An SSH host takes what its nearest groups set where it sets nothing itself.
        val group = connection.group
        val own: SshProperties? = connection.sshProperties
        // Only SSH connections that are in a group, have their own properties and are not part of
        // a host chain session take group values.
        if (group != null && own != null && connection.type == ConnectionType.ssh && own.hostChainSessionId == null) {
            val inherited = SshPropertiesResolver.resolveSshProperties(group.idInDatabase)
            // The group proxy is used only when the host sets none; patchConfig merges the other
            // inherited settings into the host's own properties.
            if (own.proxy == null) own.proxy = inherited.proxy
            own.patchConfig(inherited)
        }
        // Without pro mode, agent forwarding and the proxy are cleared on the connection before
        // any type-specific setup reads them.
        if (!TermiusStorage.getInstance().isProMode()) {
            connection.safeSshProperties.setUseAgentForwarding(false)
            connection.safeSshProperties.setProxy(null)
        }
        val session: SessionTransportFactory
        when (connection.type) {
            // A missing or ambiguous type asks the caller to choose one, and no session is
            // created.
            null, ConnectionType.none, ConnectionType.both_ssh_telnet -> {
                options.onPromptConnectionType()
                return
            }

            ConnectionType.ssh -> {
                // A failed address check stops creation; validateAddress takes the options so it
                // can report through them.
                var isCanCreateTerminalSession: Boolean = validateAddress(connection, options)
                val sshProperties: SshProperties = connection.safeSshProperties
                if (isCanCreateTerminalSession) {
                    if (TermiusStorage.getInstance().isProMode()) {
                        // Only in pro mode, and only for a saved host that is not already part of
                        // a chain, is a chain built. If the chain has hosts, the caller is asked
                        // to confirm it and this call stops.
                        if (sshProperties.hostChainSessionId == null && connection.hostId != null) {
                            val host: ChainingHost? = chainsInteractor.buildChain(connection.hostId!!.toLong(), false)
                            if (host != null && host.getHostList().isNotEmpty()) {
                                options.onPromptHostChain(host)
                                isCanCreateTerminalSession = false
                            }
                        }
                    }
                }
                if (!isCanCreateTerminalSession) {
                    return
                }

                // A second check that can still stop creation after the address and chain steps.
                isCanCreateTerminalSession = validateLibTermiusConnection(connection, options)

                if (!isCanCreateTerminalSession) {
                    return
                }

                // The connection's proxy, read after the pro mode reset, is mapped onto the
                // options; with no proxy the options keep their own default.
                var proxy: ProxyOptions? = null
                val originalProxy: Proxy? = connection.safeSshProperties.proxy
                if (originalProxy != null) proxy = ProxyMapper.toProxyOptions(originalProxy)
                if (proxy != null) options.proxyOptions = proxy

                // Mosh connections leave here: the Mosh server is started first through an exec
                // session, and the terminal session is created once it answers.
                if (sshProperties.isUseMosh) {
                    execStartMoshServer(connection, parameters, sessionId, onSessionCreatedListener, options)
                    return
                }

                // The shell transport gets the environment variables decoded from the host and the
                // flags for OS detection and history parsing.
                val shellTransportFactory = ShellTransportCreator(options)
                shellTransportFactory.setEnvVariables(getEnvVariablesMap(sshProperties))
                shellTransportFactory.setCanGetOsType(parameters.canGetOsType)
                shellTransportFactory.setCanParseHistory(parameters.canParseHistory)

                // The PTY is opened with the emulation type and the column and row counts from the
                // settings.
                val ptyOptions = PtyOptions(
                    parameters.emulationType,
                    parameters.columns,
                    parameters.rows
                )
                shellTransportFactory.setPtyOptions(ptyOptions)

                // Agent support is attached only in pro mode and only when an agent storage
                // exists; a null forwarding flag counts as false.
                val manager = SessionsStorage.sshAgentStorage
                if (TermiusStorage.getInstance().isProMode() && manager != null) {
                    var agentForwarding = sshProperties.isUseAgentForwarding()
                    if (agentForwarding == null) agentForwarding = false
                    options.setEnvironmentVariables(getEnvVariablesMap(sshProperties))

                    val agentOptions = AgentOptions(agentForwarding, manager, connection, this@TerminalSessionHelper, options)
                    shellTransportFactory.setAgentOptions(agentOptions)
                }
                shellTransportFactory.setProxy(sshProperties.proxy)

                // This check runs only when the caller has not asked to run the startup snippet.
                // If the snippet has variables and the interactor restricts them, the caller is
                // prompted and creation stops.
                if (!shouldRunStartupSnippet) {
                    val snippetItem: SnippetItem? = sshProperties.startupSnippet

                    if (snippetItem != null &&
                        snippetVariablesInteractor.isSnippetVariablesRestricted(snippetItem) &&
                        checkIsStartupSnippetHasVariables(snippetItem)
                    ) {
                        options.onPromptStartupSnippetVariablesRestricted()
                        return
                    }
                }
                session = shellTransportFactory
            }

            ConnectionType.local -> {
                // A local connection without properties runs /system/bin/sh.
                var properties: LocalProperties? = connection.localProperties
                if (properties == null) {
                    properties = LocalProperties("/system/bin/sh")
                }

                val snippetItem: SnippetItem? = properties.startupSnippet

                // Local connections check the global restriction flag in storage, not the
                // per-snippet check used for SSH.
                if (snippetItem != null &&
                    TermiusStorage.getInstance().isSnippetVariablesRestricted() &&
                    checkIsStartupSnippetHasVariables(snippetItem)
                ) {
                    options.onPromptStartupSnippetVariablesRestricted()
                    return
                }

                val command = properties.localPath

                session = LocalTransportFactory(command)
            }

            ConnectionType.serial -> {
                // Serial connections must carry serial properties; without them an
                // IllegalArgumentException reaches the caller.
                val serialProperties: SerialProperties = connection.serialProperties ?: throw IllegalArgumentException()
                session = SerialTransportFactory(serialProperties)
            }

            ConnectionType.telnet -> {
                val properties = connection.safeTelnetProperties

                val card = properties.identity

                // Empty usernames and passwords are passed as null, not as empty strings.
                var login: String? = null
                if (card != null && !TextUtils.isEmpty(card.getUsername())) {
                    login = card.getUsername()
                }

                var password: String? = null
                if (card != null && !TextUtils.isEmpty(card.getPassword())) {
                    password = card.getPassword()
                }

                // These telnet options shadow the outer SshOptions inside this branch only; the
                // call at the end still receives the SshOptions. The port defaults to 23, and the
                // emulation name is lowercased with the English locale.
                val options = TelnetOptions(
                    login,
                    password,
                    connection.getHost(),
                    properties.port?.toInt() ?: 23,
                    parameters.emulationType.lowercase(Locale.ENGLISH)
                )
                session = TelnetTransportFactory(options)
            }
        }
        // Every branch that did not return ends here with its own transport factory.
        createSshShellTerminalSession(session, sessionId, parameters, connection, options, onSessionCreatedListener)
    }

    /**
     * True when the parsed script structure of the snippet contains at least one variable.
     */
    private fun checkIsStartupSnippetHasVariables(snippetItem: SnippetItem): Boolean {
        return snippetVariablesInteractor.run {
            val snippetArguments = parseVariables(snippetItem.getScriptStructure())
            countVariables(snippetArguments) > 0
        }
    }

    /**
     * Starts a Mosh server over an exec session under the same session id. Its stdout callback
     * waits for the connect line and then creates the real Mosh terminal session on the main
     * thread. Any other output, or the close state checked below, removes the session without a
     * notification update and reports the error log through options.onFailed.
     */
    private fun execStartMoshServer(
        connection: Connection,
        args: TerminalSessionSettings,
        sessionId: Int,
        listener: OnSessionCreatedListener,
        options: SshOptions
    ) {
        // An empty or missing server command on the host falls back to
        // MOSH_SERVER_COMMAND_DEFAULT.
        val serverCommand = if (!TextUtils.isEmpty(connection.safeSshProperties.getMoshServerCommand())) connection.safeSshProperties
            .getMoshServerCommand() else MOSH_SERVER_COMMAND_DEFAULT
        val startMoshExecCommand = StartMoshExecCommand(
            serverCommand,
            true,
            onStdOut@{ value ->
                // The server is expected to print "MOSH CONNECT <port> <key>".
                if (!TextUtils.isEmpty(value)) {
                    // Control characters and whitespace are trimmed, the line is split on runs of
                    // whitespace, and trailing empty tokens are dropped.
                    val values = value!!.trim { it <= ' ' }.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Example: "MOSH CONNECT 60001 <key>" splits into four tokens, with MOSH at 0,
                    // CONNECT at 1, the port at 2 and the key at 3.
                    if (values.size == COMMAND_MOSH_SPLIT_SIZE && values[COMMAND_MOSH_POSITION] == MOSH_COMMAND && values[COMMAND_CONNECT_POSITION] == CONNECT_COMMAND) {
                        val port = values[COMMAND_PORT_POSITION]
                        val key = values[COMMAND_KEY_POSITION]
                        Timber.a.a("---Sam: Mosh port: $port")
                        // The port must be all digits and the key exactly 22 characters long.
                        // Session creation is posted to the main looper, and true is returned to
                        // the exec command.
                        if (TextUtils.isDigitsOnly(port) && key.length == COMMAND_KEY_LENGTH) {
                            Handler(Looper.getMainLooper()).post {
                                createMoshTerminalSession(
                                    MoshTransportFactory(connection.getHost(), port, key),
                                    sessionId,
                                    args,
                                    connection,
                                    options,
                                    listener
                                )
                            }
                            return@onStdOut true
                        }
                    }
                }
                // Any call whose line is not an accepted connect line, including empty output,
                // ends the attempt here.
                val mErrorLog = getMoshCommandErrorLog(sessionId)
                removeTerminalSession(sessionId, false)
                options.onFailed(mErrorLog)
                return@onStdOut false
            },
            { closeState, _, _ ->
                if (closeState == 2) {
                    val mErrorLog = getMoshCommandErrorLog(sessionId)
                    removeTerminalSession(sessionId, false)
                    options.onFailed(mErrorLog)
                }
            }
        )

        // A session is built over a DefaultTransportFactory with the same sizes, scheme, emulation
        // and text size; any exception from create is ignored.
        val colorScheme: ColorScheme = getTerminalSchemesRepository().findScheme(args.colorScheme)
        val builder = TerminalSessionFactory(
            sessionId,
            args.rows,
            args.columns,
            args.screenWidth,
            args.screenHeight,
            colorScheme,
            DefaultTransportFactory()
        )
        builder.setEmulationType(EmulationType.fromString(args.emulationType.lowercase(Locale.ENGLISH)))
        builder.setTextSize(args.textSize)
        try {
            builder.create()
        } catch (ignore: Exception) {
        }
        // The exec session runs the server command over the connection, and ExecListener wraps the
        // caller's listener for it.
        SessionManager.getInstance().execSessionHelper.createExecSession(
            connection,
            startMoshExecCommand,
            sessionId,
            ExecListener(listener),
            args
        )
    }

    /**
     * Builds and connects the terminal session over the Mosh transport. Unlike the shell path, it
     * logs creation failures and leaves the session on the options and the host chain logger
     * unset.
     */
    private fun createMoshTerminalSession(
        factory: SessionTransportFactory,
        sessionId: Int,
        createArgs: TerminalSessionSettings,
        connection: Connection,
        options: SshOptions,
        listener: OnSessionCreatedListener
    ) {
        val colorScheme: ColorScheme = getTerminalSchemesRepository().findScheme(createArgs.colorScheme)
        val builder = TerminalSessionFactory(
            sessionId,
            createArgs.rows,
            createArgs.columns,
            createArgs.screenWidth,
            createArgs.screenHeight,
            colorScheme,
            factory
        )
        // An empty or missing connection charset falls back to UTF-8.
        builder.setCharset(if (TextUtils.isEmpty(connection.getCharset())) "UTF-8" else connection.getCharset())
        builder.setEmulationType(EmulationType.fromString(createArgs.emulationType.lowercase(Locale.ENGLISH)))
        builder.setTextSize(createArgs.textSize)
        builder.setInteractive(true)
        val session: TerminalSession
        try {
            session = builder.create() as TerminalSession
        } catch (e: Exception) {
            Timber.a.c(e)
            // Only SSH connections report the failure through the options; the listener is always
            // told the connect failed, with 0.
            if (connection.type == ConnectionType.ssh) {
                options.onFailed(TermiusApplication.getTermiusAppContext().getString(R.string.failed_on_create_terminal_session))
            }
            listener.onSessionConnectFailed(0)
            ErrorLogger.report(e)
            return
        }
        connectLibTermiusTerminalSession(createArgs, sessionId, listener, options, session)
    }

    /**
     * Builds the terminal session over the transport chosen in createTerminalSession, then hands
     * it to connectLibTermiusTerminalSession. A creation failure reports through the options for
     * SSH, always fails the listener with 0, and is sent to the error logger.
     */
    private fun createSshShellTerminalSession(
        factory: SessionTransportFactory,
        sessionId: Int,
        createArgs: TerminalSessionSettings,
        connection: Connection,
        options: SshOptions,
        listener: OnSessionCreatedListener
    ) {
        val colorScheme: ColorScheme = getTerminalSchemesRepository().findScheme(createArgs.colorScheme)
        val builder = TerminalSessionFactory(
            sessionId,
            createArgs.rows,
            createArgs.columns,
            createArgs.screenWidth,
            createArgs.screenHeight,
            colorScheme,
            factory
        )
        builder.setCharset(if (TextUtils.isEmpty(connection.getCharset())) "UTF-8" else connection.getCharset())
        builder.setEmulationType(EmulationType.fromString(createArgs.emulationType.lowercase(Locale.ENGLISH)))
        builder.setTextSize(createArgs.textSize)
        builder.setInteractive(true)
        val session: TerminalSession
        try {
            session = builder.create() as TerminalSession
        } catch (e: Exception) {
            if (connection.type == ConnectionType.ssh) {
                options.onFailed(TermiusApplication.getTermiusAppContext().getString(R.string.failed_on_create_terminal_session))
            }
            listener.onSessionConnectFailed(0)
            ErrorLogger.report(e)
            return
        }
        // The host chain logger is attached before connecting, so output from the first connect
        // step can be captured.
        maybeSetHostChainLogger(connection, session)
        // A session already held by the options is kept; only an empty slot is filled.
        if (options.getSession() == null) {
            options.setSession(session)
        }
        connectLibTermiusTerminalSession(createArgs, sessionId, listener, options, session)
    }

    /**
     * Prepares and starts a built session. The scrollback size, the state listener and the network
     * are all set before connect, so the listener sees every state change.
     */
    private fun connectLibTermiusTerminalSession(
        createArgs: TerminalSessionSettings,
        sessionId: Int,
        listener: OnSessionCreatedListener,
        options: SshOptions,
        session: TerminalSession
    ) {
        session.emulator.setScrollbackSize(createArgs.scrollbackSize)
        session.setOnSessionStateChangedListener(
            SessionStateListener(sessionId, options, this, session, listener)
        )
        // Losing this network closes the session (SessionStorageService).
        session.setNetwork(SessionManager.getInstance().getAvailableNetwork())
        // Closed before it connects, the attempt ends as cancelled and the next queued session starts.
        SessionManager.getInstance().getActiveConnection(sessionId)?.connectionStatus = ConnectionStatus.connecting
        // Started only after the listener, network and connecting status are set.
        session.connect()
    }

    /**
     * Removes the record for the id and updates every observer. While the connection flow is still
     * running, its queue is told about the closed id as a long. The race log entry needs
     * sessionsRaceLogger to be set, and the system notification is updated only when asked.
     */
    private fun deleteTerminalSession(id: Int, sendNotification: Boolean) {
        SessionsStorage.terminalSessions.delete(id)
        if (!ServiceModule.getConnectionFlowState().isFinished()) {
            NewConnectionFlowQueue.INSTANCE.onDisconnectTerminalSession(id.toLong())
        }
        RaceLogger.log(
            sessionsRaceLogger,
            TAG,
            String.format(
                "delete session id %d in %s",
                id,
                SessionManager.getInstance().sessionStorageServiceString
            )
        )
        if (sendNotification) {
            SessionManager.getInstance().mSessionStorageService?.updateNotification(NotificationType.NOTIFICATION_CONNECTION_CLOSED)
        }
        // Runs every time, so the tab bar drops the removed connection.
        notifyConnectionsChanged()
    }

    /**
     * The snapshot is emitted from a coroutine, so collectors see the new list some time after
     * this call returns.
     */
    override fun notifyConnectionsChanged() {
        super.notifyConnectionsChanged()
        coroutineScope.launch {
            val activeTerminalConnection = SessionManager.getInstance().getActiveTerminalConnection()
            _activeConnectionsFlow.emit(activeTerminalConnection.toList())
        }
    }

    /**
     * Only a selected connection tab is reset; a selected SFTP tab stays as it is.
     */
    fun resetTabSelectedToVaultsOnMainScreenStart() {
        coroutineScope.launch {
            if (_selectedConnectionTab.value is SelectedConnectionTab.ConnectionTabSelected) {
                _selectedConnectionTab.value = SelectedConnectionTab.VaultsTabSelected
            }
        }
    }

    /**
     * Holders without an active connection are skipped; the order follows the storage index order.
     */
    val activeTerminalConnection: List<ActiveConnection>
        get() {
            val activeConnections = ArrayList<ActiveConnection>(SessionsStorage.terminalSessions.size())
            val size = SessionsStorage.terminalSessions.size()
            for (i in 0 until size) {
                val id = SessionsStorage.terminalSessions.keyAt(i)
                val connection = SessionsStorage.terminalSessions.get(id)
                if (connection.connection != null) {
                    activeConnections.add(connection.connection!!)
                }
            }
            return activeConnections
        }

    /**
     * Does nothing for an unknown key. Otherwise it drops the connection notification, posts the
     * disconnected event and deletes the record; the flag controls only the notification update.
     */
    fun removeTerminalSession(key: Int, terminalSessionWasDisconnected: Boolean) {
        val holder = SessionsStorage.terminalSessions.get(key) ?: return
        val connection = holder.connection
        if (connection != null) {
            SessionManager.getInstance().notificationHelper.removeConnectionNotification(connection, key)
        }
        AppEventBus.getInstance().post(SessionDisconnectedEvent(SessionType.Terminal, key))
        deleteTerminalSession(key, terminalSessionWasDisconnected)
    }

    /**
     * Exec sessions come first. On a first call, disconnect only starts and the record stays in
     * storage; it is removed here only when disconnect throws. A call made once disconnecting has
     * started tears the record down at once. Example: a second call while a session is still
     * disconnecting deletes it and posts the event.
     */
    fun disconnectTerminalSession(id: Int) {
        val execSession = SessionsStorage.execSessions.get(id)
        if (execSession != null) {
            if (!execSession.isDisconnectStarted()) {
                try {
                    execSession.disconnect()
                } catch (e: Exception) {
                    Timber.a.c(e)
                    removeTerminalSession(id, true)
                }
            } else {
                val holder = SessionsStorage.terminalSessions.get(id)
                val activeConnection = holder?.connection
                if (activeConnection != null) {
                    SessionManager.getInstance().notificationHelper.removeConnectionNotification(activeConnection, id)
                }
                execSession.disconnect()
                deleteTerminalSession(id, true)
                AppEventBus.getInstance().post(SessionDisconnectedEvent(SessionType.Terminal, id))
            }
            return
        }
        // The same two-step rule then applies to terminal sessions; an unknown id does nothing.
        val connectionHolder = SessionsStorage.terminalSessions.get(id) ?: return
        val terminalSession = connectionHolder.session
        val connection = connectionHolder.connection
        if (terminalSession != null && !terminalSession.isDisconnectStarted()) {
            try {
                terminalSession.disconnect()
            } catch (e: Exception) {
                Timber.a.c(e)
                removeTerminalSession(id, true)
            }
            return
        }
        if (connection != null) {
            SessionManager.getInstance().notificationHelper.removeConnectionNotification(connection, id)
        }
        terminalSession?.disconnect()
        deleteTerminalSession(id, true)
        AppEventBus.getInstance().post(SessionDisconnectedEvent(SessionType.Terminal, id))
    }

    /**
     * Matching sessions are collected first and disconnected afterwards, because disconnecting can
     * delete entries and shift the storage indexes.
     */
    fun disconnectTerminalSession(connection: Connection) {
        val values: MutableList<ActiveConnection> = ArrayList(SessionsStorage.terminalSessions.size())
        val size = SessionsStorage.terminalSessions.size()
        for (i in 0 until size) {
            val key = SessionsStorage.terminalSessions.keyAt(i)
            val activeConnection = SessionsStorage.terminalSessions.get(key).connection
            if (activeConnection != null && activeConnection.hostId != null) {
                val hostId = activeConnection.hostId
                // A session matches when its saved host id equals the given connection's id.
                if (hostId != null && hostId == connection.id) {
                    values.add(activeConnection)
                }
            }
        }
        for (baseConnection in values) {
            // Marking a connection that is still connecting as canceled keeps it from being
            // reported as an ordinary disconnect.
            if (baseConnection.connectionStatus == ConnectionStatus.connecting) {
                baseConnection.connectionStatus = ConnectionStatus.canceled
            }
            disconnectTerminalSession(baseConnection.id.toInt())
        }
        SessionManager.getInstance().mSessionStorageService?.updateNotification(NotificationType.NOTIFICATION_CONNECTION_CLOSED)
        notifyConnectionsChanged()
    }

    /**
     * Uses a copy of the ids, so removals during the loop are harmless; the first exception is
     * logged and stops the remaining disconnects.
     */
    fun disconnectAllTerminalSessions() {
        try {
            if (SessionsStorage.terminalSessions.size() == 0) {
                return
            }
            for (key in getTerminalSessionIds()) {
                disconnectTerminalSession(key)
            }
        } catch (e: Exception) {
            Timber.a.c(e)
        }
    }

    /**
     * The alias wins when non-empty, then the formatted URI, and otherwise the title is empty.
     * Example: with no alias and a parsed URI, the title is the URI as HostUriFormatter renders
     * it.
     */
    private fun formatTitle(parsedUri: URI?, connectionName: String?): String {
        val uri = if (parsedUri != null) HostUriFormatter.format(parsedUri) else ""
        if (connectionName != null && connectionName.isNotEmpty()) return connectionName
        if (uri != null && uri.isNotEmpty()) return uri
        return ""
    }

    /**
     * The value is set from a coroutine, so the tab bar updates after this call returns.
     */
    fun updateSelectedConnectionTab(connectionTab: SelectedConnectionTab) {
        coroutineScope.launch {
            _selectedConnectionTab.value = connectionTab
        }
    }

    /**
     * The layout flag is stored first, then the analytics property is updated on the Default
     * dispatcher.
     */
    fun updateUpdateIsTabletLayout(isTabletLayout: Boolean) {
        coroutineScope.launch {
            _isTabletLayout.update { isTabletLayout }
            withContext(Dispatchers.Default) {
                getUpdateIsTabletAvoProperty().update(isTabletLayout)
            }
        }
    }

    fun getSelectedConnectionStyle(): StateFlow<SelectedConnectionData> {
        return selectedConnectionStyle
    }

    fun getConnectionTabBarItems(): StateFlow<ConnectionTabBarItems> {
        return connectionTabBarItems
    }

    override fun onChainDidNotSet() {
    }

    override fun onChainFound(chainingHost: ChainingHost) {
    }

    /**
     * Must be called before any session is deleted.
     */
    fun setSessionsRaceLogger(sessionsRaceLogger: StringBuilder) {
        this.sessionsRaceLogger = sessionsRaceLogger
    }

    /**
     * runBlocking holds the calling thread until the history task finishes.
     */
    internal fun createHistoryRecord(terminalSession: ActiveConnection) {
        runBlocking {
            createHistoryRecordTask(terminalSession, this@TerminalSessionHelper)
        }
    }

    /**
     * Fails the current connection flow request only when its action is "action_failed"; an
     * IllegalStateException from getCurrentRequest counts as no request.
     */
    private fun failConnectionFlowRequestIfOpened() {
        val requestQueue = ServiceModule.getConnectionFlowState().getRequestQueue()
        var request: InfoActivityRequest? = null
        try {
            val currentRequest = requestQueue.getCurrentRequest()
            if (currentRequest.getAction() == "action_failed") {
                request = currentRequest
            }
        } catch (_: IllegalStateException) {
        }
        if (request != null) {
            request.getSshOptions()
                .onFailed(TermiusApplication.getTermiusAppContext().getString(R.string.failed_on_create_terminal_session))
        }
    }

    /**
     * A full sync starts only for a saved host that is shared, and only when sync is available;
     * connections without a host id are ignored.
     */
    fun syncIfHostShared(connection: ActiveConnection) {
        connection.hostId?.let {
            val host: SyncableModel? = AppComponents.getInstance().hostDBAdapter.getItemByLocalId(it) as HostDBModel?
            if (host?.isShared() == true) {
                if (SyncAvailability.isAvailable()) {
                    AppComponents.getInstance().syncManager.startFullSync()
                }
            }
        }
    }

    /**
     * JvmName gives Java callers the name schemesRepository.
     */
    @JvmName("schemesRepository") private fun getTerminalSchemesRepository(): TerminalColorSchemes = terminalSchemesRepository

    /**
     * Reads the scheme name saved under color_scheme_settings; when it is absent or null, the
     * built-in default scheme name is used.
     */
    private fun getDefaultColorScheme(): String {
        val sharedPreferences: SharedPreferences = TermiusStorage.getInstance().insensitiveKeyValueRepository
        return sharedPreferences.getString(
            "color_scheme_settings",
            TerminalColorSchemes.companion.getDefaultScheme().name
        ) ?: TerminalColorSchemes.companion.getDefaultScheme().name
    }

    internal fun getUpdateIsTabletAvoProperty(): UpdateIsTabletAvoProperty = updateIsTabletAvoProperty

    /**
     * Decodes the host's environment variables from a JSON object of strings. Null or blank text
     * gives an empty map. Malformed JSON is reported and gives an empty map, since kotlinx
     * SerializationException extends IllegalArgumentException. Example: {"LANG":"C"} gives a map
     * with one entry.
     */
    private fun getEnvVariablesMap(
        sshProperties: SshProperties
    ): Map<String, String> {
        return sshProperties.environmentVariables
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    val json = ServiceModule.getJson()
                    json.decodeFromString<Map<String, String>>(it)
                } catch (e: IllegalArgumentException) {
                    ErrorLogger.report(e)
                    HashMap()
                }
            } ?: HashMap()
    }

    /**
     * The positions, count and key length below describe the four-token connect line that
     * execStartMoshServer accepts.
     */
    companion object {
        private const val TAG = "TerminalSessionHelper"
        private const val CONNECT_COMMAND = "CONNECT"
        private const val COMMAND_PORT_POSITION = 2
        private const val COMMAND_KEY_LENGTH = 22
        private const val COMMAND_KEY_POSITION = 3
        private const val COMMAND_MOSH_POSITION = 0
        private const val COMMAND_CONNECT_POSITION = 1
        private const val DISCONNECT_REASON_BY_USER = 64
        private const val MOSH_COMMAND = "MOSH"
        /**
         * Public, so other code can read the command used when a host sets none.
         */
        const val MOSH_SERVER_COMMAND_DEFAULT = "mosh-server new -s -l LANG=en_US.UTF-8"
        private const val COMMAND_MOSH_SPLIT_SIZE = 4
        private const val localHostAddress = "127.0.0.1"
    }
}
