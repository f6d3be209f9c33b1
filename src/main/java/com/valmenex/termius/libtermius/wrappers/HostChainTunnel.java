package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.Host;
import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.terminal.sessions.common.base.OnSessionStateChangedListener;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The tunnel of a host chain: the chain's first host is connected, and each next one through a local port
 * that the one before forwards to it; the last forwards a local port to the target, which the session then
 * connects to. The last host's session is kept as a port-forwarding session under the chain's own id
 * (SessionManager.closeHostChainSession closes it); the hosts before it close with it.
 */
public final class HostChainTunnel {

    public interface Callback {
        void onConnected(int chainSessionId, int localPort);

        void onFailed(String message);
    }

    /** Chain ids count down from here, clear of the rules' ids (their database ids) in the session registry. */
    private static final AtomicInteger nextId = new AtomicInteger(-1000);

    private HostChainTunnel() {
    }

    public static void open(List<Host> hops, String targetHost, int targetPort, Callback callback) {
        openHop(hops, 0, null, -1, targetHost, targetPort, callback);
    }

    private static void openHop(List<Host> hops, int index, BaseSession previous, int previousPort, String targetHost,
                                int targetPort, Callback callback) {
        Host hop = hops.get(index);
        ActiveConnection connection = new ActiveConnection(hop.cloneConnection());
        if (previous != null) {
            // Reached through the host before; its known-hosts name stays its own.
            connection.setMetaHostAddress(hop.getHost());
            connection.setMetaPort(String.valueOf(hop.getSafeSshProperties().getPortOrDefaultValue()));
            connection.setHost("127.0.0.1");
            connection.getSafeSshProperties().setPort(previousPort);
        }
        boolean last = index == hops.size() - 1;
        String nextHost = last ? targetHost : hops.get(index + 1).getHost();
        int nextPort = last ? targetPort : hops.get(index + 1).getSafeSshProperties().getPortOrDefaultValue();
        int id = nextId.getAndDecrement();
        SshOptions options = new SshOptions(connection, null, id, false);
        options.setFinishAction(() -> { });
        PortForwardingSessionTransport transport = new PortForwardingSessionTransport(options,
                new RuleDBModel(-1, PortForwardingSessionTransport.TYPE_LOCAL, "127.0.0.1", 0, nextHost, nextPort, ""));
        BaseSession session = last ? new PortForwardingSessionCreator(id, () -> transport).create()
                : new PortForwardingSession(transport);
        session.setOnSessionStateChangedListener(new OnSessionStateChangedListener() {
            @Override
            public void onConnect() {
                if (last) {
                    callback.onConnected(id, transport.getBoundPort());
                } else {
                    openHop(hops, index + 1, session, transport.getBoundPort(), targetHost, targetPort, callback);
                }
            }

            @Override
            public void onDisconnect() {
                registry.SessionRegistry.INSTANCE.getSessionMap().remove(id);
                closeEarlier(previous);
            }

            @Override
            public void onFailed(int errorType, int errorCode, String errorMessage) {
                registry.SessionRegistry.INSTANCE.getSessionMap().remove(id);
                closeEarlier(previous);
                callback.onFailed("Host chain: " + hop.getHost() + ": " + errorMessage);
            }

            @Override
            public void onMetadataUpdate() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }
        });
        session.connect();
    }

    private static void closeEarlier(BaseSession previous) {
        if (previous != null) {
            try {
                previous.disconnect();
            } catch (RuntimeException ignored) {
                // Already closed.
            }
        }
    }
}
