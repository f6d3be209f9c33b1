/*
 * Opens an SSH connection from the options and copies the rule's settings up front. The client's
 * onConnected callback runs startForwarding, which picks the forwarding by rule type and reports
 * connected only once it has opened. If starting throws, it logs the error, force-closes the
 * client and reports failure. The Forwarding sits in a volatile field that disconnect clears
 * before closing it.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.termius.libtermius.ClientStateListener;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.io.IOException;

/**
 * The transport of a port-forwarding rule: an SSH connection (no shell) that, once up, starts the
 * rule's local ("Local Rule"), remote ("Remote Rule") or dynamic SOCKS ("Dynamic Rule") forwarding.
 */
public class PortForwardingSessionTransport extends BaseTransport {
    /**
     * Types are compared as strings; anything that is neither remote nor dynamic, null included,
     * is forwarded as local.
     */
    public static final String TYPE_LOCAL = "Local Rule";
    public static final String TYPE_REMOTE = "Remote Rule";
    public static final String TYPE_DYNAMIC = "Dynamic Rule";

    private final LibTermiusSshClient client;
    private final String type;
    private final String boundAddress;
    private final int localPort;
    private final String host;
    private final int remotePort;
    /**
     * Null until forwarding starts, and null again after disconnect.
     */
    private volatile SshClient.Forwarding forwarding;

    public PortForwardingSessionTransport(SshOptions sshOptions, RuleDBModel rule) {
        this.client = new LibTermiusSshClient(sshOptions);
        this.type = rule.getType();
        this.boundAddress = rule.getBoundAddress() == null || rule.getBoundAddress().isEmpty()
                ? "127.0.0.1" : rule.getBoundAddress();
        this.localPort = rule.getLocalPort();
        this.host = rule.getHost();
        this.remotePort = rule.getRemotePort();
        client.setLogger(getLogger());
        client.setOnClientStateChangedListener(new ClientStateListener() {
            @Override
            public void onConnected() {
                startForwarding();
            }

            @Override
            public void onDisconnected() {
                notifyOnDisconnected();
            }

            @Override
            public void onFailed(int errorType, int errorCode, String errorMessage) {
                notifyOnFail(errorType, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void connect() {
        client.connect();
    }

    @Override
    public void disconnect() throws IOException {
        // The field is cleared first so isConnected and getBoundPort stop reporting the tunnel.
        // The tunnel is closed before the SSH connection under it.
        SshClient.Forwarding current = forwarding;
        forwarding = null;
        if (current != null) {
            current.close();
        }
        client.disconnect();
    }

    @Override
    public void dispose() {
        client.dispose();
    }

    @Override
    public boolean isConnected() {
        SshClient.Forwarding current = forwarding;
        // An SSH connection whose forwarding never started reports false.
        return client.isConnected() && current != null && current.isOpen();
    }

    /** The port listened on, or -1 while not forwarding. */
    public int getBoundPort() {
        // Read once, so a concurrent disconnect can't null it between the check and the call.
        SshClient.Forwarding current = forwarding;
        return current == null ? -1 : current.getBoundPort();
    }

    private void startForwarding() {
        SshClient ssh = client.getClient();
        try {
            if (TYPE_REMOTE.equals(type)) {
                // A remote rule keeps the port opened on the server as its local port (as the wizard
                // stores it and the list shows it) and the destination's port as its remote port.
                forwarding = ssh.startRemoteForwarding(boundAddress, localPort, host, remotePort);
            } else if (TYPE_DYNAMIC.equals(type)) {
                // Dynamic forwarding ignores the host and remote port.
                forwarding = ssh.startDynamicForwarding(boundAddress, localPort);
            } else {
                forwarding = ssh.startLocalForwarding(boundAddress, localPort, host, remotePort);
            }
        } catch (IOException | RuntimeException e) {
            getLogger().log("Port forwarding could not start: " + e.getMessage());
            // Closing the client keeps a failed rule from leaving a bare SSH connection open.
            // String.valueOf turns a null message into "null".
            client.forceClose();
            notifyOnFail(SshClient.ERROR_TYPE_CONNECTION, SshClient.ERROR_CODE_NONE, String.valueOf(e.getMessage()));
            return;
        }
        notifyOnConnected();
    }
}
