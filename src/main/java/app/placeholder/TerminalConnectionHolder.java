/*
 * A plain mutable pair with no locking of its own. It is held in SessionsStorage.terminalSessions,
 * whose synchronized calls guard the map but not these fields.
 */
package app.placeholder;

import com.server.auditor.ssh.client.models.ActiveConnection;

import app.session.TerminalSession;

/** An open terminal connection: its connection record and, once created, its session. */
public class TerminalConnectionHolder {
    private ActiveConnection connection;
    private TerminalSession session;

    public TerminalConnectionHolder(ActiveConnection connection, TerminalSession session) {
        this.connection = connection;
        this.session = session;
    }

    public ActiveConnection getConnection() {
        return connection;
    }

    public void setConnection(ActiveConnection connection) {
        this.connection = connection;
    }

    public TerminalSession getSession() {
        return session;
    }

    public void setSession(TerminalSession session) {
        this.session = session;
    }

    /**
     * Reads the same field as getSession, so the two getters always agree.
     */
    public TerminalSession getTerminalSession() {
        return session;
    }
}
