package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.models.connections.Connection;

import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

import java.net.URI;

import app.connection.ConnectionType;
import app.database.ConnectionEntity;

/**
 * An entry of the connection history, as the history and suggestion lists show it.
 */
public class UsedHost extends BaseConnection {

    private final Long remoteId;
    private final URI uri;
    private final ConnectionType type;

    public UsedHost(ConnectionEntity entity) {
        this.id = entity.getId();
        this.hostId = entity.getHostId();
        this.alias = entity.getAlias();
        this.host = entity.getHost();
        this.osModelType = entity.getOsModelType();
        this.createdAt = entity.getCreatedAt();
        this.remoteId = entity.getRemoteId();
        this.uri = URI.create(entity.getUri());
        this.type = ConnectionType.getConnectionType(entity.getType());
        // A tap on the entry connects as the session it records did: its protocol, user and port.
        ConnectionRemoteProperties properties = type == ConnectionType.ssh ? new SshProperties()
                : type == ConnectionType.telnet ? new TelnetProperties() : null;
        if (properties != null) {
            properties.setPort(uri.getPort() == -1 ? null : uri.getPort());
            properties.setIdentity(uri.getUserInfo() == null ? null : new Identity(uri.getUserInfo(), null, null, false));
            setConfig(type, properties);
        }
    }

    private UsedHost(UsedHost other) {
        super(other);
        this.remoteId = other.remoteId;
        this.uri = other.uri;
        this.type = other.type;
    }

    @Override
    public Connection cloneConnection() {
        return new UsedHost(this);
    }

    public Long getRemoteId() {
        return remoteId;
    }

    /** True for a session to a saved host, false for one to a typed address. */
    public boolean isHostHistory() {
        return hostId != null;
    }

    @Override
    public URI getUri() {
        return uri;
    }

    @Override
    public ConnectionType getType() {
        return type;
    }
}
