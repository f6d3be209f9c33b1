/*
 * Holds a terminal screen's connection, session object and numeric session id in an AndroidX
 * ViewModel, so they live as long as that ViewModel. The accessors are plain getters and setters
 * with no checks. The id is 0 and the others are null until set.
 */
package com.server.auditor.ssh.client.ssh.terminal;

import androidx.lifecycle.ViewModel;

import com.server.auditor.ssh.client.models.connections.Connection;

import app.session.TerminalSession;

public final class TerminalFragmentViewModel extends ViewModel {
    public static final int $stable = 8;
    private Connection connection;
    private TerminalSession terminalSession;
    private int terminalSessionId;

    public final Connection getConnection() {
        return this.connection;
    }

    public final TerminalSession getTerminalSession() {
        return this.terminalSession;
    }

    public final int getTerminalSessionId() {
        return this.terminalSessionId;
    }

    public final void setConnection(Connection item) {
        this.connection = item;
    }

    public final void setTerminalSession(TerminalSession session) {
        this.terminalSession = session;
    }

    public final void setTerminalSessionId(int i) {
        this.terminalSessionId = i;
    }
}
