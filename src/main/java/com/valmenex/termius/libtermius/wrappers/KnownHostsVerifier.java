package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.valmenex.termius.libtermius.HostKeyVerifier;

import java.util.List;

import app.di.AppComponents;
import app.di.ServiceModule;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

/**
 * Checks a server's host key against the known hosts (names as OpenSSH writes them: "host", or
 * "[host]:port" off port 22). A host seen for the first time is trusted and its key stored; when a
 * host's key no longer matches, the connect flow's dialog shows it and the user accepts the new key
 * (stored in place of the old) or refuses it.
 */
public class KnownHostsVerifier implements HostKeyVerifier {
    private final ConnectionLogger logger;
    private final SshOptions options;

    public KnownHostsVerifier(ConnectionLogger logger) {
        this(logger, null);
    }

    /** options: the connection the user is asked about (null: a changed key is refused without asking). */
    public KnownHostsVerifier(ConnectionLogger logger, SshOptions options) {
        this.logger = logger;
        this.options = options;
    }

    @Override
    public boolean verify(String host, int port, String keyType, String publicKey, String fingerprint) {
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
