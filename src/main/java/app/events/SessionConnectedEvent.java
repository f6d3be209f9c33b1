package app.events;

import com.server.auditor.ssh.client.models.ActiveConnection;
import com.valmenex.terminal.sessions.common.SessionType;
import com.valmenex.terminal.sessions.common.base.BaseSession;

/** Posted on the app event bus when a session has connected. */
public class SessionConnectedEvent {
    private final SessionType sessionType;
    /** The session's type, as a field for the subscribers that read it so. */
    public final SessionType type;
    private final ActiveConnection connection;
    private final BaseSession session;
    private final int sessionId;

    public SessionConnectedEvent(SessionType sessionType, ActiveConnection connection, BaseSession session, int sessionId) {
        this.sessionType = sessionType;
        this.type = sessionType;
        this.connection = connection;
        this.session = session;
        this.sessionId = sessionId;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public ActiveConnection getConnection() {
        return connection;
    }

    public BaseSession getSession() {
        return session;
    }

    public int getSessionId() {
        return sessionId;
    }
}
