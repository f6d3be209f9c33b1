package registry;

import android.util.SparseArray;

import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession;

import app.placeholder.SessionsStorage;
import app.placeholder.TerminalConnectionHolder;
import storage.SftpSessionRegistry;

/** The open sessions of each kind: terminal, SFTP and port forwarding (kept here, by rule id). */
public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();

    private final SparseArray<BaseSession> sessionMap = new SparseArray<>();

    private SessionRegistry() {
    }

    /** The port-forwarding sessions by rule id. */
    public SparseArray<BaseSession> getSessionMap() {
        return sessionMap;
    }

    public SparseArray<BaseSession> getPortForwardingSessions() {
        return sessionMap;
    }

    public SparseArray<TerminalConnectionHolder> getActiveSessions() {
        return SessionsStorage.terminalSessions;
    }

    public SparseArray<FileSystemSession> getSftpSessions() {
        return SftpSessionRegistry.INSTANCE.getSessions();
    }
}
