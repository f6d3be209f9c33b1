package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.models.connections.Connection;

/**
 * A connection to a host, saved or typed: the common base of hosts, open sessions and history
 * entries.
 */
public abstract class BaseConnection extends Connection {

    protected BaseConnection() {
    }

    protected BaseConnection(Connection other) {
        super(other);
    }
}
