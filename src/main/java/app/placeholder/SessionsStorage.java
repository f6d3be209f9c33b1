package app.placeholder;

import android.util.SparseArray;

import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.termius.libtermius.SshAgentStorage;

/**
 * The terminal connections of this process by session id, the exec sessions that run before some
 * of them (mosh-server), and the key storage that agent forwarding answers from.
 */
public final class SessionsStorage {
    public static final SparseArray<TerminalConnectionHolder> terminalSessions = new SparseArray<>();
    public static final SparseArray<BaseSession> execSessions = new SparseArray<>();
    public static final SshAgentStorage sshAgentStorage = new SshAgentStorage();

    private SessionsStorage() {
    }
}
