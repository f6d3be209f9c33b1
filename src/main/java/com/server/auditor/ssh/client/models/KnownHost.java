package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;

import java.io.Serializable;

/**
 * A known host as the lists show it: its local id, the host name and its public key.
 */
public class KnownHost implements Serializable {

    private final long id;
    private final String host;
    private final String key;
    private final Long encryptedWith;

    public KnownHost(KnownHostsDBModel model) {
        this.id = model.getIdInDatabase();
        this.host = model.getHostname();
        this.key = model.getPublicKey();
        this.encryptedWith = model.getEncryptedWith();
    }

    public long getId() {
        return id;
    }

    public String getHost() {
        return host;
    }

    public String getKey() {
        return key;
    }

    public Long getEncryptedWith() {
        return encryptedWith;
    }
}
