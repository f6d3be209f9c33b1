/*
 * Holds a terminal session's id, host id, snippet-only flag, connection and completion callback
 * for the connection flow queue, all fixed at construction and never checked here.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.models.connections.Connection;

import app.callbacks.CompletionCallback;

/** A terminal session waiting in NewConnectionFlowQueue for its turn to connect. */
public final class TerminalSessionQueueItem {
    private final long id;
    /**
     * Boxed, so it can be null when no host id is given.
     */
    private final Long hostId;
    private final boolean onlySnippet;
    private final Connection connection;
    /**
     * Stored as passed; the callers that enqueue without a callback hand in null.
     */
    private final CompletionCallback callback;

    public TerminalSessionQueueItem(long id, Long hostId, boolean onlySnippet, Connection connection, CompletionCallback callback) {
        this.id = id;
        this.hostId = hostId;
        this.onlySnippet = onlySnippet;
        this.connection = connection;
        this.callback = callback;
    }

    public long getId() {
        return id;
    }

    public Long getHostId() {
        return hostId;
    }

    public boolean isOnlySnippet() {
        return onlySnippet;
    }

    public Connection getConnection() {
        return connection;
    }

    public CompletionCallback getCallback() {
        return callback;
    }
}
