package app.events;

import com.valmenex.terminal.sessions.common.SessionType;

/** Posted on the app event bus when a session of this type and id has gone. */
public class SessionDisconnectedEvent {
    private final SessionType sessionType;
    private final int sessionId;

    public SessionDisconnectedEvent(SessionType sessionType, int sessionId) {
        this.sessionType = sessionType;
        this.sessionId = sessionId;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public int getSessionId() {
        return sessionId;
    }
}
