package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import app.common.AppEventBus;
import app.connection.ConnectionType;
import app.events.ConnectionsUpdatedEvent;
import registry.SessionRegistry;

/** What the terminal, SFTP and port-forwarding session helpers share: checks before connecting and change notices. */
public abstract class SessionHelper<T> {

    /** Tells the screens that the open connections changed. */
    public void notifyConnectionsChanged() {
        AppEventBus.getInstance().post(new ConnectionsUpdatedEvent());
    }

    /** False (and the attempt failed) when the connection has no address. */
    public boolean validateAddress(Connection connection, SshOptions options) {
        String host = connection.getHost();
        if (host == null || host.trim().isEmpty()) {
            options.onFailed("No address is set for this host");
            return false;
        }
        return true;
    }

    /** False (and the attempt failed) when the key is encrypted and no passphrase is known. */
    public boolean validateLibTermiusConnection(Connection connection, SshOptions options) {
        SshKeyDBModel sshKey = connection.getSafeSshProperties().getSshKey();
        if (sshKey != null && sshKey.getPrivateKey() != null && !sshKey.getPrivateKey().isEmpty()
                && Keygen.checkPrivateKeyEncrypted(sshKey.getPrivateKey())
                && (sshKey.getPassphrase() == null || sshKey.getPassphrase().isEmpty())) {
            options.onFailed("The key is encrypted; enter its passphrase");
            return false;
        }
        return true;
    }

    /** A copy of the connection that signs in with the given identity. */
    public Connection getClonedConnection(Identity identity, Connection connection) {
        Connection cloned = connection.cloneConnection();
        cloned.getSafeSshProperties().setIdentity(identity);
        return cloned;
    }

    /** Makes the connection an SSH or Telnet one on the given port, as the user chose. */
    public void updateConnectionByType(ActiveConnection connection, ConnectionType type, int port, boolean agentForward,
                                       String webHost) {
        if (webHost != null && !webHost.isEmpty()) {
            connection.setHost(webHost);
        }
        if (type == ConnectionType.telnet) {
            TelnetProperties telnet = connection.getSafeTelnetProperties();
            telnet.setPort(port);
            connection.setConfig(ConnectionType.telnet, telnet);
        } else {
            SshProperties ssh = connection.getSafeSshProperties();
            ssh.setPort(port);
            ssh.setUseAgentForwarding(agentForward);
            connection.setConfig(ConnectionType.ssh, ssh);
        }
    }

    /** A session that runs through a host chain starts its log with the chain's log. */
    protected void maybeSetHostChainLogger(Connection connection, BaseSession session) {
        Integer chainSessionId = connection.getSafeSshProperties().getHostChainSessionId();
        if (chainSessionId == null) {
            return;
        }
        BaseSession chainSession = SessionRegistry.INSTANCE.getSessionMap().get(chainSessionId);
        if (chainSession != null && session.getConnectionLogger() != null) {
            for (ConnectionLogger.Entry entry : chainSession.getConnectionLogger().getLogs()) {
                session.getConnectionLogger().log(entry.getMessage());
            }
        }
    }

    /** The log of the exec session that started mosh-server for this session id. */
    protected String getMoshCommandErrorLog(int sessionId) {
        return SessionManager.getInstance().execSessionHelper.getErrorLog(sessionId);
    }
}
