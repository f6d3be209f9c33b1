package app.placeholder;

import android.util.SparseArray;

import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.termius.libtermius.SshAgentStorage;

/**
 * The terminal connections of this process by session id, the exec sessions that run before some
 * of them (mosh-server), and the key storage that agent forwarding answers from.
 */
public final class SessionsStorage {
    /** Written from the sessions' threads and read from the main thread and coroutines: each call holds its lock. */
    public static final SparseArray<TerminalConnectionHolder> terminalSessions = new SparseArray<TerminalConnectionHolder>() {
        @Override public synchronized TerminalConnectionHolder get(int key, TerminalConnectionHolder valueIfKeyNotFound) { return super.get(key, valueIfKeyNotFound); }
        @Override public synchronized void put(int key, TerminalConnectionHolder value) { super.put(key, value); }
        @Override public synchronized void delete(int key) { super.delete(key); }
        @Override public synchronized int size() { return super.size(); }
        @Override public synchronized int keyAt(int index) { return super.keyAt(index); }
        @Override public synchronized TerminalConnectionHolder valueAt(int index) { return super.valueAt(index); }
    };
    public static final SparseArray<BaseSession> execSessions = new SparseArray<>();
    public static final SshAgentStorage sshAgentStorage = new SshAgentStorage();

    private SessionsStorage() {
    }
}
