package app.listeners;

import com.valmenex.terminal.sessions.common.base.BaseSession;

/** Told how a session that was asked for turned out. */
public interface OnSessionCreatedListener {
    void onSessionConnected(BaseSession session);

    void onSessionDisconnected(BaseSession session);

    /** reasonCode: the library's error code, 0 when canceled, -103 when the connection was aborted. */
    void onSessionConnectFailed(int reasonCode);
}
