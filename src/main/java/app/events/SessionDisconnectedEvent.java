package app.events;

import com.valmenex.terminal.sessions.common.SessionType;

/** Posted on the app event bus when a session of this type and id has gone. */
public class SessionDisconnectedEvent {
    private final SessionType sessionType;
    private final int sessionId;
    /** The type and id again, as fields for the subscribers that read them so (the id is the connection's). */
    public final SessionType type;
    public final int connectionId;

    public SessionDisconnectedEvent(SessionType sessionType, int sessionId) {
        this.sessionType = sessionType;
        this.sessionId = sessionId;
        this.type = sessionType;
        this.connectionId = sessionId;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public int getSessionId() {
        return sessionId;
    }
}
