package com.server.auditor.ssh.client.models.proxy;

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.models.Identity;

import java.io.Serializable;

/**
 * A proxy that an SSH session goes through, with the identity that signs in to it.
 */
public class Proxy implements Serializable {

    /** The proxy protocols. */
    public enum Type {
        http, socks4, socks5
    }

    private long id;
    private Type type;
    private String host;
    private int port;
    private Identity identity;

    public Proxy(ProxyDBModel model) {
        this.id = model.getIdInDatabase();
        this.type = typeOf(model.getType());
        this.host = model.getHost();
        this.port = model.getPort();
        if (model.getIdentityId() != null) {
            IdentityDBModel identityModel = new IdentityDBAdapter().getItemByLocalId(model.getIdentityId());
            this.identity = identityModel != null ? new Identity(identityModel) : null;
        }
    }

    private static Type typeOf(String name) {
        for (Type type : Type.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return Type.http;
    }

    public long getId() {
        return id;
    }

    /** A null id (0) makes this a new proxy, stored under a new id when saved. */
    public void setId(Long id) {
        this.id = id != null ? id : 0;
    }

    public Type getType() {
        return type;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public Identity getIdentity() {
        return identity;
    }
}
