/*
 * Base class that carries out a host list's connection actions against the host store, the
 * terminal session manager and UI callbacks. Selecting several ids removes each host from the
 * store and reports it, while selecting one id looks the host up and passes it to the subclass's
 * openHost. toggleConnection either disconnects a host whose terminal holder has no live session
 * or opens the last active terminal session. Subclasses supply openHost and onDataChanged; the two
 * callbacks let the UI react to closed and removed entries.
 */
package com.server.auditor.ssh.client.fragments.hostngroups;

import android.content.Context;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.connections.Connection;

import java.util.List;

import app.di.AppComponents;

import app.account.HostRepository;

import app.ui.connections.ConnectionActionListener;
import app.ui.connections.IdSelectionListener;

import app.placeholder.TerminalConnectionHolder;

import np.HostManager;

public abstract class HostConnectionController implements IdSelectionListener {
    private Context context;
    private final ConnectionClosedCallback closeCallback;
    private final ConnectionRemovedCallback removeCallback;
    private final HostManager connectionStore;
    private HostRepository hostDataSource;
    private final ConnectionActionListener hostProvider;

    public interface ConnectionClosedCallback {
        void onResult(Long id);
    }

    public interface ConnectionRemovedCallback {
        void onResult(Long id);
    }

    public HostConnectionController(Context context, ConnectionRemovedCallback removeCallback,
                                    ConnectionClosedCallback closeCallback, HostManager connectionStore,
                                    ConnectionActionListener hostProvider, HostRepository hostDataSource) {
        this.context = context;
        this.removeCallback = removeCallback;
        this.connectionStore = connectionStore;
        this.hostProvider = hostProvider;
        this.hostDataSource = hostDataSource;
        this.closeCallback = closeCallback;
    }

    /**
     * Scans all active terminal connections for the given host and returns the id of the last
     * match whose holder exists but has no session or a disconnected one; returns null when no
     * such connection is found.
     */
    private Long findActiveConnectionId(Host host) {
        Long connectionId = null;

        List<ActiveConnection> connections = SessionManager.getInstance().getActiveTerminalConnection();
        for (ActiveConnection connection : connections) {
            BaseConnection baseConnection = connection;
            if (baseConnection.getHostId() != null && baseConnection.getHostId().equals(host.getId())) {
                TerminalConnectionHolder holder =
                        SessionManager.getInstance().getTerminalConnectionHolder((int) baseConnection.getId());
                if (holder != null && (holder.getSession() == null || !holder.getSession().isConnected())) {
                    connectionId = baseConnection.getId();
                }
            }
        }
        return connectionId;
    }

    @Override
    public void onIdsSelected(long[] hostIds, boolean openConnections) {
        for (long hostId : hostIds) {
            if (hostId != -1L) {
                connectionStore.removeById((int) hostId);
                closeCallback.onResult(hostId);
            }
        }
        // Null here marks the end of a batch rather than naming a single position.
        removeCallback.onResult(null);
        AppComponents.getInstance().getSyncManager().startFullSync();
    }

    @Override
    public void onIdSelected(long hostId) {
        // An unknown id returns null and nothing is opened.
        Host host1 = hostDataSource.getHostById(hostId);
        if (host1 != null) {
            openHost(hostId, host1);
        }
    }

    /**
     * A null connection only reports positionToRemove. A Host with a matching connection found by
     * findActiveConnectionId is disconnected and nothing else happens. Any other Host, and every
     * connection that is not a Host, opens the last active terminal session.
     */
    public void toggleConnection(Connection connection, long positionToRemove) {
        if (connection == null) {
            removeCallback.onResult(positionToRemove);
            return;
        }
        if (connection instanceof Host) {
            Long connectionId = findActiveConnectionId((Host) connection);
            if (connectionId != null) {
                SessionManager.getInstance().disconnectTerminalSession(connection);
                return;
            }
        }
        TerminalConnectionManager.openLastActiveTerminalSession(context, connection);
    }

    /**
     * Same removal loop as onIdsSelected, including the -1 skip and the final null callback, but
     * no sync is started.
     */
    public void removeConnections(long[] hostIds) {
        for (long hostId : hostIds) {
            if (hostId != -1L) {
                connectionStore.removeById((int) hostId);
                closeCallback.onResult(hostId);
            }
        }
        removeCallback.onResult(null);
    }

    public abstract void openHost(long hostId, Host host);

    public abstract void onDataChanged();
}
