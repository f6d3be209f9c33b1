/*
 * Handles the answers to prompts raised while a terminal session is being opened. Each answer
 * builds or adjusts an ActiveConnection, stores it in the session manager under the same id, and
 * asks the helper to create the session again with the same settings, listener and snippet flag.
 * Cancelling marks the connection canceled, reports failure with reason 0, disconnects and posts a
 * history change. onRetry differs in allocating a fresh session id and reusing the original
 * connection as it is.
 */
package com.valmenex.termius.libtermius.wrappers

import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.Connection
import app.connection.ConnectionType
import app.common.AppEventBus
import history.ConnectionStatus
import history.HistoryChangedEvent
import app.listeners.OnSessionCreatedListener as SessionCreatedListener
import terminalconfig.TerminalSessionSettings

internal class CreateTerminalSessionResultListener(
    private val connection: Connection,
    private val helper: TerminalSessionHelper,
    private val id: Int,
    private val parameters: TerminalSessionSettings,
    private val onSessionCreatedListener: SessionCreatedListener,
    private val isOnlySnippet: Boolean,
) : SshOptions.LibTermiusResultListener {
    override fun onCancel() {
        SessionManager.getInstance().getActiveConnection(id)?.apply {
            setConnectionStatus(ConnectionStatus.canceled)
        }
        onSessionCreatedListener.onSessionConnectFailed(0)
        helper.disconnectTerminalSession(id)
        AppEventBus.getInstance().post(HistoryChangedEvent())
    }

    override fun onStartupSnippetVariablesChanged() {
        // Requires connection to already be an ActiveConnection, because this cast throws
        // otherwise.
        val activeConnection = connection as ActiveConnection
        SessionManager.getInstance().updateActiveConnection(id, activeConnection)
        helper.createTerminalSession(activeConnection, parameters, id, onSessionCreatedListener, isOnlySnippet)
    }

    override fun onSetIdentity(identity: Identity) {
        val clonedConnection = helper.getClonedConnection(identity, connection)
        // A clone that already is an ActiveConnection is used as is, and any other clone is
        // wrapped.
        val activeConnection = (clonedConnection as? ActiveConnection)
            ?: ActiveConnection(clonedConnection)
        SessionManager.getInstance().updateActiveConnection(id, activeConnection)
        helper.createTerminalSession(activeConnection, parameters, id, onSessionCreatedListener, isOnlySnippet)
    }

    override fun onSetPassphrase(passphrase: String) {
        val activeConnection = ActiveConnection(connection.cloneConnection())
        val sshKey = activeConnection.safeSshProperties.sshKey
        // Without an SSH key the passphrase has nowhere to go, so the attempt is cancelled through
        // onCancel.
        if (sshKey != null) {
            sshKey.passphrase = passphrase
            SessionManager.getInstance().updateActiveConnection(id, activeConnection)
            helper.createTerminalSession(activeConnection, parameters, id, onSessionCreatedListener, isOnlySnippet)
        } else {
            onCancel()
        }
    }

    override fun onConnectionTypeSelected(type: ConnectionType, port: Int, agentForward: Boolean, webHost: String?) {
        // Unlike the passphrase and chain handlers, this wraps connection without calling
        // cloneConnection first.
        val activeConnection = ActiveConnection(connection)
        helper.updateConnectionByType(activeConnection, type, port, agentForward, webHost)
        SessionManager.getInstance().updateActiveConnection(id, activeConnection)
        helper.createTerminalSession(activeConnection, parameters, id, onSessionCreatedListener, isOnlySnippet)
    }

    override fun onRetry(sessionId: Int?) {
        // The previous session id goes to allocateNextTerminalSessionId, and the connection is not
        // stored through updateActiveConnection before the retry.
        val nextID = SessionManager.getInstance().allocateNextTerminalSessionId(sessionId, connection)
        helper.createTerminalSession(connection, parameters, nextID, onSessionCreatedListener, isOnlySnippet)
    }

    override fun onChainConnected(chainSessionId: Int?, localPort: Int) {
        val activeConnection = ActiveConnection(connection.cloneConnection())
        // The real address first: the clone shares its SSH settings with the connection.
        activeConnection.metaHostAddress = connection.host
        activeConnection.metaPort = connection.safeSshProperties.port.toString()
        activeConnection.safeSshProperties.hostChainSessionId = chainSessionId
        activeConnection.host = "127.0.0.1"
        activeConnection.safeSshProperties.port = localPort

        SessionManager.getInstance().updateActiveConnection(id, activeConnection)
        helper.createTerminalSession(activeConnection, parameters, id, onSessionCreatedListener, isOnlySnippet)
    }
}
