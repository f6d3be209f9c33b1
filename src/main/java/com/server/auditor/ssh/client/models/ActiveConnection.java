package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.models.connections.Connection;

import java.util.Collections;
import java.util.List;

/**
 * An open (or opening) session: a copy of the connection it was opened to, with what the session
 * learnt of the server and the id of its history record.
 */
public class ActiveConnection extends BaseConnection {

    private Long lastConnectionId;
    private String metaHostAddress;
    private String metaPort;
    private List<String> historyCommands = Collections.emptyList();
    private double sessionLogSize;

    /** A session to a typed address with no saved host behind it. */
    public ActiveConnection(String host) {
        this.host = host;
        this.alias = host;
    }

    public ActiveConnection(Connection connection) {
        super(connection);
        if (connection instanceof ActiveConnection) {
            ActiveConnection other = (ActiveConnection) connection;
            this.lastConnectionId = other.lastConnectionId;
            this.metaHostAddress = other.metaHostAddress;
            this.metaPort = other.metaPort;
            this.historyCommands = other.historyCommands;
            this.sessionLogSize = other.sessionLogSize;
        }
    }

    @Override
    public Connection cloneConnection() {
        return new ActiveConnection(this);
    }

    public Long getLastConnectionId() {
        return lastConnectionId;
    }

    public void setLastConnectionId(Long lastConnectionId) {
        this.lastConnectionId = lastConnectionId;
    }

    public String getMetaHostAddress() {
        return metaHostAddress;
    }

    public void setMetaHostAddress(String metaHostAddress) {
        this.metaHostAddress = metaHostAddress;
    }

    public String getMetaPort() {
        return metaPort;
    }

    public void setMetaPort(String metaPort) {
        this.metaPort = metaPort;
    }

    /** The shell history that the session read from the server when it closed. */
    public List<String> getHistoryCommands() {
        return historyCommands;
    }

    public void setHistoryCommands(List<String> historyCommands) {
        this.historyCommands = historyCommands != null ? historyCommands : Collections.emptyList();
    }

    /** The size, in kilobytes, of what the session showed, reported when the session closes (0 when nothing was shown). */
    public double getSessionLogSize() {
        return sessionLogSize;
    }

    public void setSessionLogSize(double sessionLogSize) {
        this.sessionLogSize = sessionLogSize;
    }
}
