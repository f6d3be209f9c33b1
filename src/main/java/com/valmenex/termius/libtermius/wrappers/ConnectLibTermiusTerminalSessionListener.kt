/*
 * Keeps one terminal session, identified by id, in step with the session manager's active
 * connection, its notifications, stored host records and app events as the session's lifecycle
 * callbacks arrive. onConnect marks the connection successful and stores a one-shot connect
 * listener on sshOptions, then calls sshOptions.onSuccess for the supported connection types. The
 * stored listener later shows the notification, sends the startup snippet and posts the connected
 * events. onDisconnect and onFailed remove the session through the helper and report how it ended.
 * onMetadataUpdate stores the detected OS type and command history, and onPause and onResume flip
 * the paused flag and post a mosh pause/resume event.
 */
package com.valmenex.termius.libtermius.wrappers

import analytics.Analytics
import commands.HistoryCommandsRunnable
import com.valmenex.terminal.transport.mosh.MoshClientSessionTransport
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import app.connection.ConnectionType
import app.di.AppComponents
import app.common.AppEventBus
import history.ConnectionStatus
import app.hostinfo.os.OsTypeMapper
import app.logging.appendLog
import app.events.SessionConnectedEvent
import app.events.SessionsChangedEvent
import app.listeners.OnSessionCreatedListener as SessionCreatedListener
import com.valmenex.terminal.sessions.common.SessionType
import app.session.TerminalSession
import terminallistener.TerminalSessionListener
import com.valmenex.terminal.transport.common.TerminalType
import facade.timber.Timber

internal class ConnectLibTermiusTerminalSessionListener(
    private val id: Int,
    private val sshOptions: SshOptions,
    private val helper: TerminalSessionHelper,
    private val terminalSession: TerminalSession,
    private val onSessionCreatedListener: SessionCreatedListener,
) : TerminalSessionListener {
    override fun onConnect() {
        // Without an active connection under id, onConnect does nothing at all, not even
        // sshOptions.onSuccess.
        val activeConnection = SessionManager.getInstance().getActiveConnection(id) ?: return

        activeConnection.setConnectionStatus(ConnectionStatus.success)

        // The listener is stored here, not run, and it holds the activeConnection reference looked
        // up above.
        sshOptions.connectListener = connectListener@{
            // Clearing the property on entry makes the listener one-shot, because any later read
            // of connectListener finds null.
            sshOptions.connectListener = null

            // If the session was removed before this runs, for example by onDisconnect's
            // removeTerminalSession, no notification, snippet or events are produced for it.
            if (SessionManager.getInstance().getTerminalSession(id) == null) {
                Timber.n("DisconnectRace useless onConnect call")
                return@connectListener
            }

            helper.sessionsRaceLogger.appendLog("TerminalSessionHelper", String.format("onConnect session id %d", id))

            // A stored host with a database record gets its own OS type on the notification, and
            // otherwise only local connections get one, with the android type; for example, an ssh
            // connection whose host record is missing shows no notification.
            if (activeConnection.hostId != null) {
                val dbAdapter = AppComponents.getInstance().getDbAdapter()
                val item = dbAdapter.getItemByLocalId(activeConnection.hostId.toLong()) as HostDBModel?
                if (terminalSession.isConnected && item != null) {
                    SessionManager.getInstance().notificationHelper.showConnectionNotification(activeConnection, id, item.osModelType)
                } else if (terminalSession.isConnected && activeConnection.type == ConnectionType.local) {
                    SessionManager.getInstance().notificationHelper.showConnectionNotification(activeConnection, id, OsTypeMapper.TunnelingStatus.android)
                }
            } else {
                if (terminalSession.isConnected && activeConnection.type == ConnectionType.local) {
                    SessionManager.getInstance().notificationHelper.showConnectionNotification(activeConnection, id, OsTypeMapper.TunnelingStatus.android)
                }
            }

            // The created-session listener hears of the connection before the startup snippet is
            // sent and before the events are posted.
            onSessionCreatedListener.onSessionConnected(terminalSession)

            // The connection's startup snippet (the host's, or the command a session was opened for) runs once the
            // shell is up.
            val startupSnippet = when (activeConnection.type) {
                ConnectionType.ssh -> activeConnection.safeSshProperties.startupSnippet
                ConnectionType.telnet -> activeConnection.safeTelnetProperties.startupSnippet
                ConnectionType.local -> activeConnection.localProperties?.startupSnippet
                else -> null
            }
            // A script "ls" is sent as "ls\r", the carriage return submitting the line, while a
            // null or blank script sends nothing.
            startupSnippet?.script?.takeIf { it.isNotBlank() }?.let { terminalSession.sendInput(it + "\r") }

            helper.sessionsRaceLogger.appendLog("TerminalSessionHelper", String.format("after start session id %d", id))

            // SessionsChangedEvent is posted before SessionConnectedEvent, which carries the
            // terminal type, connection, session and id.
            AppEventBus.getInstance().post(SessionsChangedEvent())
            AppEventBus.getInstance().post(
                SessionConnectedEvent(
                    SessionType.Terminal,
                    activeConnection,
                    terminalSession,
                    id,
                ),
            )
        }

        // Only ssh, local and telnet connections get a history record and a shared-host sync,
        // serial only reports success, and any other type does not even call sshOptions.onSuccess.
        when (activeConnection.type) {
            ConnectionType.ssh, ConnectionType.local, ConnectionType.telnet -> {
                sshOptions.onSuccess()
                helper.createHistoryRecord(activeConnection)
                helper.syncIfHostShared(activeConnection)
            }
            ConnectionType.serial -> {
                sshOptions.onSuccess()
            }
            else -> {}
        }
    }

    override fun onDisconnect() {
        onSessionCreatedListener.onSessionDisconnected(terminalSession)
        val sessionManager = SessionManager.getInstance()
        // Looked up before removeTerminalSession runs below, and the steps after removal use this
        // reference.
        val activeConnection = sessionManager.getActiveConnection(id)

        helper.removeTerminalSession(id, true)

        if (activeConnection != null) {
            // The session's log size is copied onto the connection first, so the analytics event
            // reads the updated sessionLogSize together with the connection uuid.
            activeConnection.setSessionLogSize(terminalSession.logSize())
            Analytics.getInstance().logEvent(
                64,
                activeConnection.uuid,
                activeConnection.sessionLogSize,
            )

            // The chain session is closed only when no remaining active terminal connection
            // carries the same hostChainSessionId, checked after this session's removal above;
            // with two sessions on one chain, closing the first keeps the chain and closing the
            // second closes it.
            val hostChainSessionId = activeConnection.safeSshProperties.hostChainSessionId
            if (hostChainSessionId != null) {
                val activeTerminalConnection = sessionManager.activeTerminalConnection
                var findHostChain = false
                if (activeTerminalConnection.isNotEmpty()) {
                    for (connection in activeTerminalConnection) {
                        if (connection.safeSshProperties.hostChainSessionId == hostChainSessionId) {
                            findHostChain = true
                            break
                        }
                    }
                }
                if (!findHostChain) {
                    sessionManager.closeHostChainSession(hostChainSessionId)
                }
            }

            // A disconnect while still connecting, or after cancellation, is reported as "Canceled
            // by user", and only the canceled status also sets isCanceled; any other status
            // reports nothing here.
            if (activeConnection.connectionStatus == ConnectionStatus.connecting) {
                sshOptions.onFailed("Canceled by user")
            } else if (activeConnection.connectionStatus == ConnectionStatus.canceled) {
                sshOptions.isCanceled = true
                sshOptions.onFailed("Canceled by user")
            }
        }
    }

    /**
     * Session removal and onSessionConnectFailed run even when no active connection exists, while
     * the status, error message and history record are updated only when one does.
     */
    override fun onFailed(statusCode: Int, reasonCode: Int, errorMessage: String) {
        val activeConnection = SessionManager.getInstance().getActiveConnection(id)
        if (activeConnection != null) {
            when (activeConnection.type) {
                ConnectionType.ssh, ConnectionType.local, ConnectionType.telnet -> {
                    // sshOptions receives the whole formatted connection log, but the connection's
                    // error message keeps only the last entry.
                    sshOptions.onFailed(LoggingUtils.Formatting.formatEntries(terminalSession.connectionLogger.logs))
                }
                else -> {}
            }
            activeConnection.setConnectionStatus(ConnectionStatus.failed)
            activeConnection.setErrorMessage(LoggingUtils.Formatting.formatEntry(terminalSession.connectionLogger.lastEntry))
            helper.createHistoryRecord(activeConnection)
        }

        helper.removeTerminalSession(id, true)

        onSessionCreatedListener.onSessionConnectFailed(reasonCode)
    }

    override fun onMetadataUpdate() {
        val activeConnection = SessionManager.getInstance().getActiveConnection(id)
        // Connections with mosh enabled in their SSH properties are skipped entirely, as are ids
        // with no active connection.
        if (activeConnection == null || activeConnection.safeSshProperties.isUseMosh) return

        // The OS type is stored before the terminal-type check, so telnet and mosh sessions still
        // get it on the connection but nothing further.
        activeConnection.setOsModelType(OsTypeMapper.toOsModelType(terminalSession.osType))

        if (terminalSession.terminalType == TerminalType.Telnet ||
            terminalSession.terminalType == TerminalType.MOSH
        ) return

        val osType = terminalSession.osType

        // The notification is refreshed with the new OS type, and host info is refreshed, only
        // while the session is connected.
        if (terminalSession.isConnected) {
            SessionManager.getInstance().notificationHelper.showConnectionNotification(activeConnection, id, OsTypeMapper.toOsModelType(osType))
            terminalSession.refreshHostInfo()
        }

        if (activeConnection.hostId != null) {
            // A missing host record returns here, which also skips storing the history commands
            // below.
            val hostInfo = AppComponents.getInstance().getDbAdapter().getItemByLocalId(activeConnection.hostId.toLong()) as HostDBModel? ?: return

            hostInfo.osModelType = OsTypeMapper.toOsModelType(terminalSession.osType)

            // A non-shared host is always saved with its OS type, and a shared one only when
            // AppStorage says connections should be saved.
            if (!hostInfo.isShared) {
                AppComponents.getInstance().getHostDbAdapter().putItem(hostInfo)
            } else if (AppStorage.getInstance().shouldSaveConnection()) {
                AppComponents.getInstance().getHostDbAdapter().putItem(hostInfo)
            }
        }

        activeConnection.setHistoryCommands(terminalSession.historyCommands)
        // The history commands go to a HistoryCommandsRunnable on a new thread, off the thread
        // that delivered the callback.
        Thread(HistoryCommandsRunnable(terminalSession.historyCommands)).start()
    }

    override fun onPause() {
        // The flag is set before the event is posted, so it already holds the new value when the
        // event goes out; onResume posts the same event class.
        terminalSession.isPaused = true
        AppEventBus.getInstance().post(MoshClientSessionTransport.OnPauseResumeMoshEvent())
    }

    override fun onResume() {
        terminalSession.isPaused = false
        AppEventBus.getInstance().post(MoshClientSessionTransport.OnPauseResumeMoshEvent())
    }
}
