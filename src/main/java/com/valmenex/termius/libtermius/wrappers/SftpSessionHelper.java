/*
 * Builds, connects and tears down SFTP file-system sessions, which are kept in the shared
 * SftpSessionRegistry under an integer session id. createSftpSession gives the connection a UUID
 * if it has none and validates the address. For premium users with a stored host id it may prompt
 * for a host chain instead of connecting; otherwise it builds the transport and session creators
 * and hands the new session to connectSFTPSession, which wires the state callbacks and then calls
 * connect(). SftpResultListener receives the user's answers (identity, passphrase, chain port,
 * retry, cancel) and calls createSftpSession again with an adjusted connection under the same
 * session id. The disconnect and remove methods drop registry entries and refresh the SFTP stop
 * notification through SessionManager's storage service.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.termius.libtermius.ProxyOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSessionCreator;
import com.valmenex.termius.libtermius.wrappers.sftp.SftpTransportCreator;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.LocalConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.TransportCreator;

import app.account.HostRepository;
import app.common.EventBus;
import app.common.SharedPreferencesWriter;
import app.connection.ConnectionType;
import app.di.AppComponents;
import app.di.ServiceModule;
import terminalconfig.ConnectionSettings;

import chaining.ChainBuilder;

import analytics.Analytics;
import analytics.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.listeners.OnSessionCreatedListener;

import app.events.SessionDisconnectedEvent;

import storage.SftpSessionRegistry;

import app.notifications.NotificationType;

import com.valmenex.terminal.sessions.common.SessionType;

import com.valmenex.terminal.sessions.common.base.OnSessionStateChangedListener;

import facade.timber.Timber;

import creators.SessionCreator;

import logging.ErrorLogger;

/**
 * Implements ChainBuilder.ChainCallback so it can pass itself to its ChainBuilder, but both
 * callback methods are empty; chain results are used only through buildChain's return value in
 * createSftpSession.
 */
public final class SftpSessionHelper extends SessionHelper<FileSystemSession> implements ChainBuilder.ChainCallback {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion();
    /**
     * Built once in the constructor; createSftpSession calls only its buildChain method.
     */
    private final ChainBuilder chainsInteractor;
    private static final String localHostAddress = "127.0.0.1";

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Bound to one connection and one session id. Every retry path calls createSftpSession with
     * that same sessionId, so the new attempt is tracked under the id SessionManager already
     * holds.
     */
    private static final class SftpResultListener implements SshOptions.LibTermiusResultListener {
        final Connection connection;
        final int sessionId;
        final OnSessionCreatedListener onSessionCreatedListener;
        final SftpSessionHelper helper;

        SftpResultListener(Connection connection, SftpSessionHelper sftpSessionHelper, int sessionId, OnSessionCreatedListener onSessionCreatedListener) {
            this.connection = connection;
            this.helper = sftpSessionHelper;
            this.sessionId = sessionId;
            this.onSessionCreatedListener = onSessionCreatedListener;
        }

        @Override
        public void onConnectionTypeSelected(ConnectionType type, int number, boolean flag, String text) {
        }

        @Override
        public void onStartupSnippetVariablesChanged() {
        }

        @Override
        public void onCancel() {
            // The session is looked up before disconnectSftpSession drops it, so the listener can
            // receive it; the lookup may give null if creation never produced a session.
            FileSystemSession libTermiusSftpSession = SessionManager.getInstance().getLibTermiusSftpSession(this.sessionId);
            this.onSessionCreatedListener.onSessionDisconnected(libTermiusSftpSession);
            this.helper.disconnectSftpSession(this.sessionId, true);
        }

        @Override
        public void onSetIdentity(Identity identity) {
            // A clone that is already an ActiveConnection is reused as is, otherwise it is
            // wrapped, and creation restarts with the chosen identity.
            Connection clonedConnection = this.helper.getClonedConnection(identity, this.connection);
            ActiveConnection activeConnection = clonedConnection instanceof ActiveConnection ? (ActiveConnection) clonedConnection : null;
            if (activeConnection == null) {
                activeConnection = new ActiveConnection(clonedConnection);
            }
            this.helper.createSftpSession(activeConnection, this.sessionId, this.onSessionCreatedListener);
        }

        @Override
        public void onSetPassphrase(String passphrase) {
            // The passphrase goes onto the clone's SSH key only if one exists; with no key it is
            // dropped. The clone is stored in SessionManager under the same id before creation
            // retries, so later lookups see the updated connection.
            ActiveConnection activeConnection = new ActiveConnection(this.connection.cloneConnection());
            SshKeyDBModel sshKey = activeConnection.getSafeSshProperties().getSshKey();
            if (sshKey != null) {
                sshKey.setPassphrase(passphrase);
            }
            SessionManager.getInstance().updateActiveConnection(this.sessionId, activeConnection);
            this.helper.createSftpSession(activeConnection, this.sessionId, this.onSessionCreatedListener);
        }

        @Override
        public void onChainConnected(Integer hostChainSessionId, int port) {
            // The chain exposes the target host through a local port
            ActiveConnection activeConnection = new ActiveConnection(this.connection.cloneConnection());
            // Carrying the UUID over stops createSftpSession from giving the clone a fresh random
            // one.
            activeConnection.setUUID(this.connection.getUUID());
            // With a chain session id set, createSftpSession skips its chain lookup, so the chain
            // is not prompted for a second time.
            // The real host and port are kept as meta values, before the clone's SSH settings (shared with
            // the connection) change. getPort() must not be null here, or toString() throws.
            activeConnection.setMetaHostAddress(this.connection.getHost());
            activeConnection.setMetaPort(this.connection.getSafeSshProperties().getPort().toString());
            activeConnection.getSafeSshProperties().setHostChainSessionId(hostChainSessionId);
            activeConnection.setHost("127.0.0.1");
            activeConnection.getSafeSshProperties().setPort(port);
            SessionManager.getInstance().updateActiveConnection(this.sessionId, activeConnection);
            this.helper.createSftpSession(activeConnection, this.sessionId, this.onSessionCreatedListener);
        }

        @Override
        public void onRetry(Integer hostChainSessionId) {
            // The hostChainSessionId argument is ignored; the retry uses the listener's original
            // connection unchanged.
            this.helper.createSftpSession(this.connection, this.sessionId, this.onSessionCreatedListener);
        }
    }

    /**
     * Builds a HostRepository from thirteen adapters taken from AppComponents, with null as its
     * last argument. That repository, plus the group and chain-host adapters, feeds a ChainBuilder
     * that has this helper as its callback.
     */
    public SftpSessionHelper() {
        HostsDBAdapter hostsDBAdapter = AppComponents.getInstance().getHostDBAdapter();
        GroupDBAdapter groupDBAdapter = AppComponents.getInstance().getGroupDBAdapter();
        LocalConfigDBAdapter localConfigDBAdapter = AppComponents.getInstance().getLocalConfigDBAdapter();
        SshConfigDBAdapter sshConfigDBAdapter = AppComponents.getInstance().getSshConfigDBAdapter();
        SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter = AppComponents.getInstance().getSshConfigIdentityDBAdapter();
        TelnetConfigDBAdapter telnetConfigDBAdapter = AppComponents.getInstance().getTelnetConfigDBAdapter();
        TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter = AppComponents.getInstance().getTelnetConfigIdentityDBAdapter();
        IdentityDBAdapter identityDBAdapter = AppComponents.getInstance().getIdentityDBAdapter();
        SshKeyDBAdapter sshKeyDBAdapter = AppComponents.getInstance().getSshKeyDBAdapter();
        ProxyDBAdapter proxyDBAdapter = AppComponents.getInstance().getProxyDBAdapter();
        SnippetDBAdapter snippetDBAdapter = AppComponents.getInstance().getSnippetDBAdapter();
        SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter = AppComponents.getInstance().getSharedSshConfigIdentityDBAdapter();
        SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityDBAdapter = AppComponents.getInstance().getSharedTelnetConfigIdentityDBAdapter();
        HostRepository hostRepository = new HostRepository(hostsDBAdapter, groupDBAdapter, localConfigDBAdapter, sshConfigDBAdapter, sshConfigIdentityDBAdapter, telnetConfigDBAdapter, telnetConfigIdentityDBAdapter, identityDBAdapter, sshKeyDBAdapter, proxyDBAdapter, snippetDBAdapter, sharedSshConfigIdentityDBAdapter, sharedTelnetConfigIdentityDBAdapter, null);
        GroupDBAdapter chainGroupDBAdapter = AppComponents.getInstance().getGroupDBAdapter();
        ChainHostsDBAdapter chainHostsDBAdapter = AppComponents.getInstance().getChainHostsDBAdapter();
        this.chainsInteractor = new ChainBuilder(hostRepository, chainGroupDBAdapter, chainHostsDBAdapter, this);
    }

    @Override
    public void onChainFound(ChainingHost chainingHost) {
    }

    @Override
    public void onChainDidNotSet() {
    }

    /**
     * Returns nothing; the outcome reaches the caller through onSessionCreatedListener and through
     * sshOptions, whose listener is an SftpResultListener for this id. It mutates the given
     * connection: it may set the UUID, it always sets the connection origin, and for non-premium
     * users it turns off agent forwarding and clears the proxy.
     */
    public final void createSftpSession(Connection connection, int sessionId, OnSessionCreatedListener onSessionCreatedListener) {
        SftpResultListener resultListener = new SftpResultListener(connection, this, sessionId, onSessionCreatedListener);
        // The UUID is set on the caller's connection object, not on a copy.
        if (connection.getUUID() == null) {
            connection.setUUID(UUID.randomUUID().toString());
        }
        SshOptions sshOptions = new SshOptions(connection, resultListener, sessionId, false);
        // A false result ends the method without creating a session.
        boolean validateAddress = validateAddress(connection, sshOptions);
        if (validateAddress && TermiusStorage.getInstance().hasPremiumFeatures()) {
            Long hostId = connection.getHostId();
            // The chain lookup runs only for a connection not yet routed through a chain session
            // and backed by a stored host; a chained retry from onChainConnected has the id set
            // and skips this.
            if (!(connection.getSafeSshProperties().getHostChainSessionId() != null) && hostId != null) {
                ChainingHost chainingHost = this.chainsInteractor.buildChain(hostId, false);
                // A chained host is connected only after the chain itself is set up
                if (chainingHost != null && !chainingHost.getHostList().isEmpty()) {
                    sshOptions.onPromptHostChain(chainingHost);
                    // Clearing the flag skips everything below; the connection resumes later in
                    // SftpResultListener.onChainConnected.
                    validateAddress = false;
                }
            }
        }
        // The second validation runs only when the address passed and no chain prompt was raised.
        boolean validateLibTermiusConnection = validateAddress ? validateLibTermiusConnection(connection, sshOptions) : false;
        if (validateLibTermiusConnection) {
            ConnectionSettings connectionSettings = new ConnectionSettings(TermiusStorage.getInstance().getPreferences());
            // Keep-alive values come from the stored preferences; the max-count value is what gets
            // passed to setKeepAliveWantReply.
            sshOptions.setKeepAliveInterval(connectionSettings.getKeepAliveInterval());
            sshOptions.setKeepAliveWantReply(connectionSettings.getKeepAliveMaxCount());
            TransportCreator sftpTransportCreator = new SftpTransportCreator(sshOptions);
            // The proxy is cleared on the connection before it is read below, so non-premium
            // sessions get neither ProxyOptions nor a proxy on the transport creator.
            if (!TermiusStorage.getInstance().hasPremiumFeatures()) {
                connection.getSafeSshProperties().setUseAgentForwarding(Boolean.FALSE);
                connection.getSafeSshProperties().setProxy(null);
            }
            connection.setConnectionOrigin(AnalyticsEvents.ConnectionOrigin.SFTP_SCREEN);
            Analytics.getInstance().reportConnectionStarted(connection, "SFTP");
            Proxy proxy = connection.getSafeSshProperties().getProxy();
            // A null proxy gives null options, and sshOptions keeps whatever proxy options it
            // already had.
            ProxyOptions proxyOptions = proxy == null ? null : SharedPreferencesWriter.toProxyOptions(proxy);
            if (proxyOptions != null) {
                sshOptions.setProxyOptions(proxyOptions);
            }
            // The transport creator receives the proxy too, null included.
            sftpTransportCreator.setProxy(connection.getSafeSshProperties().getProxy());
            SessionCreator fileSystemSessionCreator = new FileSystemSessionCreator(connection.getId(), sftpTransportCreator);
            FileSystemSession fileSystemSession = null;
            try {
                // If create() throws, fileSystemSession stays null and the connect step below is
                // skipped.
                fileSystemSession = (FileSystemSession) fileSystemSessionCreator.create();
            } catch (Exception e) {
                // On failure: a disconnect event is posted, the localized failure text goes to
                // sshOptions, the listener gets code 1, and the exception is logged. When the
                // cache source is disabled, NewConnectionFlowQueue is also told this session id
                // stopped connecting.
                EventBus.getInstance().post(new SessionDisconnectedEvent(SessionType.FileSystem, (int) connection.getId()));
                sshOptions.onFailed(TermiusApplication.D().getString(R.string.failed_on_create_sftp_session));
                onSessionCreatedListener.onSessionConnectFailed(1);
                ErrorLogger.INSTANCE.logException(e);
                if (!ServiceModule.INSTANCE.getCacheSource().isEnabled()) {
                    NewConnectionFlowQueue.INSTANCE.onDisconnectSftpConnecting(sessionId);
                }
            }
            if (fileSystemSession != null) {
                maybeSetHostChainLogger(connection, fileSystemSession);
                // A session already attached to sshOptions is kept; the new one is attached only
                // if none is set.
                if (sshOptions.getSession() == null) {
                    sshOptions.setSession(fileSystemSession);
                }
                connectSFTPSession(connection, onSessionCreatedListener, sshOptions, fileSystemSession);
            }
        }
    }

    /**
     * The state listener is registered, and the network recorded, before connect() is called, so
     * the callbacks connect() triggers reach this listener.
     */
    private final void connectSFTPSession(final Connection connection, final OnSessionCreatedListener onSessionCreatedListener, final SshOptions sshOptions, final FileSystemSession fileSystemSession) {
        fileSystemSession.setOnSessionStateChangedListener(new OnSessionStateChangedListener() {
            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onDisconnect() {
                // The registry entry is removed using the connection's id, with the notification
                // refreshed.
                SftpSessionHelper.this.removeSftpSession(connection.getId(), true);
                // A connection routed through a host chain also closes that chain session, so the
                // chain that supplied the local port goes down with the SFTP session.
                if (connection.getSafeSshProperties().getHostChainSessionId() != null) {
                    SessionManager instance = SessionManager.getInstance();
                    Integer hostChainSessionId = connection.getSafeSshProperties().getHostChainSessionId();
                    instance.closeHostChainSession(hostChainSessionId);
                }
                EventBus.getInstance().post(new SessionDisconnectedEvent(SessionType.FileSystem, (int) connection.getId()));
                onSessionCreatedListener.onSessionDisconnected(fileSystemSession);
                if (!ServiceModule.INSTANCE.getCacheSource().isEnabled()) {
                    NewConnectionFlowQueue.INSTANCE.onDisconnectSftpConnecting(sshOptions.getSessionId());
                }
            }

            @Override
            public void onConnect() {
                // Success runs in a fixed order: sshOptions is marked successful, analytics are
                // reported, then the caller's listener gets the session.
                sshOptions.onSuccess();
                Analytics.getInstance().reportConnectionSucceeded(connection, "SFTP");
                onSessionCreatedListener.onSessionConnected(fileSystemSession);
            }

            @Override
            public void onMetadataUpdate() {
            }

            @Override
            public void onFailed(int sessionId, int result, String errorMessage) {
                SftpSessionHelper.this.removeSftpSession(connection.getId(), true);
                EventBus.getInstance().post(new SessionDisconnectedEvent(SessionType.FileSystem, (int) connection.getId()));
                // The failure text given to sshOptions is the session's formatted connection log,
                // not errorMessage.
                String formatEntries = LoggingUtils.Formatting.formatEntries(fileSystemSession.getConnectionLogger().getLogs());
                sshOptions.onFailed(formatEntries);
                // When the s_2.V check of errorMessage against "Software caused connection abort"
                // (third argument true) succeeds, the listener gets -103; any other failure passes
                // the library's result code through.
                if (kotlin.text.s_2.V(errorMessage, "Software caused connection abort", true)) {
                    onSessionCreatedListener.onSessionConnectFailed(-103);
                } else {
                    onSessionCreatedListener.onSessionConnectFailed(result);
                }
                if (!ServiceModule.INSTANCE.getCacheSource().isEnabled()) {
                    NewConnectionFlowQueue.INSTANCE.onDisconnectSftpConnecting(sshOptions.getSessionId());
                }
            }
        });
        // The network stored here is what disconnectAllSftpSessions compares against.
        fileSystemSession.setNetwork(SessionManager.getInstance().getAvailableNetwork());
        fileSystemSession.connect();
    }

    /**
     * Copies the registry keys by index into a new list, so callers can remove registry entries
     * while looping over the copy.
     */
    public final List<Integer> getSftpSessionIds() {
        ArrayList arrayList = new ArrayList();
        int size = SftpSessionRegistry.INSTANCE.getSessions().size();
        for (int i = 0; i < size; i++) {
            arrayList.add(Integer.valueOf(SftpSessionRegistry.INSTANCE.getSessions().keyAt(i)));
        }
        return arrayList;
    }

    /**
     * Two paths. A live session whose disconnect has not started gets disconnect() and the method
     * returns, leaving the registry entry for the session's onDisconnect callback to remove; if
     * disconnect() throws, the error is logged and the entry is removed directly. A session
     * already disconnecting gets disconnect() again, and either way (even when no session is
     * found) the entry is removed and, if asked, the notification refreshed. The long id is
     * narrowed to int for the lookup.
     */
    public final void disconnectSftpSession(long sessionId, boolean updateNotification) {
        try {
            FileSystemSession fileSystemSession = (FileSystemSession) SftpSessionRegistry.INSTANCE.getSessions().get((int) sessionId);
            if (fileSystemSession != null && !fileSystemSession.isDisconnectStarted()) {
                try {
                    fileSystemSession.disconnect();
                    return;
                } catch (Exception e) {
                    Timber.a.c(e);
                    removeSftpSession(sessionId, updateNotification);
                    return;
                }
            }
            if (fileSystemSession != null) {
                fileSystemSession.disconnect();
            }
            SftpSessionRegistry.INSTANCE.getSessions().remove((int) sessionId);
            if (updateNotification) {
                SessionStorageService mSessionStorageService = SessionManager.getInstance().mSessionStorageService;
                if (mSessionStorageService != null) {
                    mSessionStorageService.updateNotification(NotificationType.NOTIFICATION_STOP_SFTP_SESSION);
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Applies the same two paths as disconnectSftpSession to every registered session whose host
     * id equals hostId. Errors from the first path are logged through ErrorLogger, and the entry
     * is removed with the notification refreshed.
     */
    public final void disconnectHostSftpSession(long hostId) {
        try {
            for (final int keyAt : getSftpSessionIds()) {
                FileSystemSession fileSystemSession = (FileSystemSession) SftpSessionRegistry.INSTANCE.getSessions().get(keyAt);
                if (fileSystemSession.getHostId() == hostId && !fileSystemSession.isDisconnectStarted()) {
                    try {
                        fileSystemSession.disconnect();
                    } catch (Exception e) {
                        ErrorLogger.INSTANCE.logException(e);
                        removeSftpSession(keyAt, true);
                    }
                } else if (fileSystemSession.getHostId() == hostId) {
                    fileSystemSession.disconnect();
                    SftpSessionRegistry.INSTANCE.getSessions().remove(keyAt);
                    SessionStorageService sessionStorageService = SessionManager.getInstance().mSessionStorageService;
                    if (sessionStorageService != null) {
                        sessionStorageService.updateNotification(NotificationType.NOTIFICATION_STOP_SFTP_SESSION);
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A zero-length network disconnects every registered session; otherwise only sessions whose
     * stored network equals it are disconnected. For example, "wifi" disconnects only sessions
     * recorded with "wifi". After the loop the whole registry is cleared, entries that did not
     * match included, and the notification is refreshed once more.
     */
    public final void disconnectAllSftpSessions(String network) {
        for (final int keyAt : getSftpSessionIds()) {
            FileSystemSession fileSystemSession = (FileSystemSession) SftpSessionRegistry.INSTANCE.getSessions().get(keyAt);
            if (network.length() == 0 || (fileSystemSession != null && Objects.equals(fileSystemSession.getNetwork(), network))) {
                disconnectSftpSession(keyAt, true);
            }
        }
        SftpSessionRegistry.INSTANCE.getSessions().clear();
        SessionStorageService mSessionStorageService = SessionManager.getInstance().mSessionStorageService;
        if (mSessionStorageService != null) {
            mSessionStorageService.updateNotification(NotificationType.NOTIFICATION_STOP_SFTP_SESSION);
        }
    }

    /**
     * Drops the entry without calling disconnect(). The notification is refreshed only when
     * updateNotification is true and the storage service exists.
     */
    public final void removeSftpSession(long sessionId, boolean updateNotification) {
        SftpSessionRegistry.INSTANCE.getSessions().remove((int) sessionId);
        if (!updateNotification) {
            return;
        }
        SessionStorageService mSessionStorageService = SessionManager.getInstance().mSessionStorageService;
        if (mSessionStorageService == null) {
            return;
        }
        mSessionStorageService.updateNotification(NotificationType.NOTIFICATION_STOP_SFTP_SESSION);
    }

    // Rethrows checked exceptions from disconnect() without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T do nothing at run time, so the throwable propagates as is.
        // The RuntimeException return type exists only so callers can write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
