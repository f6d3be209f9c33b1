package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.valmenex.termius.libtermius.HostKeyVerifier;

import java.util.List;

import app.di.AppComponents;

/**
 * Checks a server's host key against the known hosts (names as OpenSSH writes them: "host", or
 * "[host]:port" off port 22). A host seen for the first time is trusted and its key stored; a host
 * whose key no longer matches is refused.
 */
public class KnownHostsVerifier implements HostKeyVerifier {
    private final ConnectionLogger logger;

    public KnownHostsVerifier(ConnectionLogger logger) {
        this.logger = logger;
    }

    @Override
    public boolean verify(String host, int port, String keyType, String publicKey, String fingerprint) {
        String hostname = port == 22 ? host : "[" + host + "]:" + port;
        KnownHostsDBAdapter adapter = AppComponents.getInstance().getKnownHostsDBAdapter();
        boolean known = false;
        List<KnownHostsDBModel> entries = adapter.getItemListWhichNotDeleted();
        for (KnownHostsDBModel entry : entries) {
            if (hostname.equals(entry.getHostname())) {
                if (publicKey.equals(entry.getPublicKey())) {
                    return true;
                }
                known = known || sameType(entry.getPublicKey(), keyType);
            }
        }
        if (known) {
            logger.log("The " + keyType + " host key of " + hostname + " has changed (" + fingerprint + "); refused");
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
