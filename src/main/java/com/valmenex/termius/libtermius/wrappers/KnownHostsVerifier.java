package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.valmenex.termius.libtermius.HostKeyVerifier;

import java.util.List;

import app.di.AppComponents;
import app.di.ServiceModule;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

/**
 * Checks a server's host key against the known hosts (names as OpenSSH writes them: "host", or
 * "[host]:port" off port 22). The connect flow's dialog shows the key of a host seen for the first time
 * (stored once the user accepts it; refused, the attempt ends) and a key that no longer matches (the
 * accepted new key is stored in place of the old).
 */
public class KnownHostsVerifier implements HostKeyVerifier {
    private final ConnectionLogger logger;
    private final SshOptions options;

    public KnownHostsVerifier(ConnectionLogger logger) {
        this(logger, null);
    }

    /** options: the connection the user is asked about (null: a new or changed key is refused without asking). */
    public KnownHostsVerifier(ConnectionLogger logger, SshOptions options) {
        this.logger = logger;
        this.options = options;
    }

    @Override
    public boolean verify(String host, int port, String keyType, String publicKey, String fingerprint) {
        if (options != null && options.getConnection() instanceof ActiveConnection
                && ((ActiveConnection) options.getConnection()).getMetaHostAddress() != null) {
            // Reached through a host chain's local port: the host is known by its own address.
            ActiveConnection reached = (ActiveConnection) options.getConnection();
            host = reached.getMetaHostAddress();
            port = reached.getMetaPort() != null && reached.getMetaPort().matches("\\d+")
                    ? Integer.parseInt(reached.getMetaPort()) : 22;
        }
        String hostname = port == 22 ? host : "[" + host + "]:" + port;
        KnownHostsDBAdapter adapter = AppComponents.getInstance().getKnownHostsDBAdapter();
        KnownHostsDBModel known = null;
        List<KnownHostsDBModel> entries = adapter.getItemListWhichNotDeleted();
        for (KnownHostsDBModel entry : entries) {
            if (hostname.equals(entry.getHostname())) {
                if (publicKey.equals(entry.getPublicKey())) {
                    return true;
                }
                known = known == null && sameType(entry.getPublicKey(), keyType) ? entry : known;
            }
        }
        if (known != null) {
            String message = "The " + keyType + " host key of " + hostname + " has changed (" + fingerprint + ")";
            if (options != null && "accept".equals(ServiceModule.getConnectionFlowState().getRequestQueue().ask(
                    InfoActivityRequest.ACTION_CHANGED_HOST_KEY, options, message
                            + ". Someone may be intercepting the connection, or the server's key was replaced."))) {
                known.setPublicKey(publicKey);
                adapter.putItem(known);
                logger.log(message + "; the new key was accepted");
                return true;
            }
            logger.log(message + "; refused");
            if (options != null) {
                options.setCanceled(true);
            }
            return false;
        }
        String unknown = "The authenticity of host " + hostname + " can't be established. Its " + keyType
                + " key fingerprint is " + fingerprint + ".";
        if (options == null || !"accept".equals(ServiceModule.getConnectionFlowState().getRequestQueue().ask(
                InfoActivityRequest.ACTION_NEW_HOST_KEY, options, unknown))) {
            logger.log("The new " + keyType + " host key of " + hostname + " was refused");
            if (options != null) {
                // The user's refusal ends the attempt; no failure is shown on top of it.
                options.setCanceled(true);
            }
            return false;
        }
        adapter.postItem(new KnownHostsDBModel(hostname, publicKey));
        logger.log("Added " + hostname + " (" + keyType + ") to the known hosts");
        return true;
    }

    private static boolean sameType(String storedKey, String keyType) {
        return storedKey != null && storedKey.startsWith(keyType + " ");
    }
}
