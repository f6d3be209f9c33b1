package com.valmenex.termius.libtermius.wrappers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.AppEventBus;
import app.placeholder.SessionsStorage;
import app.placeholder.TerminalConnectionHolder;
import app.session.TerminalSession;
import registry.SessionRegistry;
import storage.SftpSessionRegistry;
import storage.SnippetExecutionResult;

/**
 * The one place that knows every open session of the process (terminal, SFTP, port forwarding) and
 * the sessions service that keeps them alive; screens ask it and the session helpers act for it.
 */
public class SessionManager {
    /** Posted on the app event bus once the sessions service is bound. */
    public static class OnSessionStorageServiceConnectedEvent {
    }

    /** Work (an intent to handle) that waits until the sessions service is bound. */
    public interface QueuedIntentHandler {
        void handleIntent();
    }

    private static volatile SessionManager instance;

    public volatile SessionStorageService mSessionStorageService;
    public final TerminalSessionHelper terminalSessionHelper;
    public final SftpSessionHelper sftpSessionHelper;
    public final PortForwardingSessionHelper portForwardingSessionHelper;
    public final ExecSessionHelper execSessionHelper;
    private final SessionNotificationHelper notificationHelper;
    private final AtomicInteger nextSessionId = new AtomicInteger(1);
    private final Map<Integer, SnippetExecutionResult> snippetExecutionResults = new HashMap<>();
    private final Queue<QueuedIntentHandler> intentHandlers = new ArrayDeque<>();
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mSessionStorageService = ((SessionStorageService.SessionStorageServiceBinder) binder).getService();
            AppEventBus.getInstance().post(new OnSessionStorageServiceConnectedEvent());
            runIntentHandlers();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mSessionStorageService = null;
        }
    };

    private SessionManager() {
        notificationHelper = new SessionNotificationHelper(TermiusApplication.getTermiusAppContext());
        terminalSessionHelper = new TerminalSessionHelper();
        terminalSessionHelper.setSessionsRaceLogger(new StringBuilder());
        sftpSessionHelper = new SftpSessionHelper();
        portForwardingSessionHelper = new PortForwardingSessionHelper();
        execSessionHelper = new ExecSessionHelper();
    }

    public static SessionManager getInstance() {
        SessionManager current = instance;
        if (current == null) {
            synchronized (SessionManager.class) {
                current = instance;
                if (current == null) {
                    current = new SessionManager();
                    instance = current;
                }
            }
        }
        return current;
    }

    public SessionNotificationHelper getNotificationHelper() {
        return notificationHelper;
    }

    /**
     * Starts the sessions service as well as binding it: a service that is only bound is destroyed
     * (and its onDestroy closes every session) once the activity unbinds. Started, it stops itself
     * after the last unbind only when no session is left (onUnbind).
     */
    public boolean bindService(Context context) {
        try {
            context.startService(new Intent(context, SessionStorageService.class));
        } catch (IllegalStateException e) {
            // Not allowed while the app is in the background; the bind below still runs.
            timber.log.Timber.d(e);
        }
        return context.bindService(new Intent(context, SessionStorageService.class), serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    public void unbindService(Context context) {
        context.unbindService(serviceConnection);
        mSessionStorageService = null;
    }

    /** The network that sessions opened now go over (the sessions service watches it), or "". */
    public String getAvailableNetwork() {
        SessionStorageService service = mSessionStorageService;
        return service == null ? "" : service.getAvailableNetwork();
    }

    public boolean isSessionStorageServiceNull() {
        return mSessionStorageService == null;
    }

    public void clearSessionStorageServiceBinder() {
        mSessionStorageService = null;
    }

    public String getSessionStorageServiceString() {
        SessionStorageService service = mSessionStorageService;
        return service == null ? "no sessions service" : service.toString();
    }

    /** Runs the handler now when the sessions service is bound, else once it is. */
    public void enqueueIntentHandler(QueuedIntentHandler handler) {
        synchronized (intentHandlers) {
            intentHandlers.add(handler);
        }
        if (mSessionStorageService != null) {
            runIntentHandlers();
        }
    }

    /** True while any terminal, SFTP or port-forwarding session is open. */
    public boolean isSessionsExisted() {
        return SessionsStorage.terminalSessions.size() != 0
                || SftpSessionRegistry.INSTANCE.getSessions().size() != 0
                || SessionRegistry.INSTANCE.getSessionMap().size() != 0;
    }

    /** Registers the connection under a new terminal session id (its id from now on) and returns the id. */
    public int registerTerminalConnection(Connection connection) {
        int id = nextSessionId.getAndIncrement();
        ActiveConnection activeConnection = connection instanceof ActiveConnection
                ? (ActiveConnection) connection : new ActiveConnection(connection);
        activeConnection.setId((long) id);
        SessionsStorage.terminalSessions.put(id, new TerminalConnectionHolder(activeConnection, null));
        terminalSessionHelper.notifyConnectionsChanged();
        return id;
    }

    /** For a retry: the old id (when given) is dropped and the connection registered anew. */
    public int allocateNextTerminalSessionId(Integer sessionId, Connection connection) {
        if (sessionId != null) {
            SessionsStorage.terminalSessions.remove(sessionId);
        }
        return registerTerminalConnection(connection);
    }

    public TerminalConnectionHolder getTerminalConnectionHolder(int id) {
        return SessionsStorage.terminalSessions.get(id);
    }

    public ActiveConnection getActiveConnection(int id) {
        TerminalConnectionHolder holder = SessionsStorage.terminalSessions.get(id);
        return holder == null ? null : holder.getConnection();
    }

    /** Stores the connection (with this id) for the session id; ignored when the id is not open. */
    public void updateActiveConnection(int id, ActiveConnection connection) {
        TerminalConnectionHolder holder = SessionsStorage.terminalSessions.get(id);
        if (holder != null) {
            connection.setId((long) id);
            holder.setConnection(connection);
        }
    }

    public TerminalSession getTerminalSession(int id) {
        TerminalConnectionHolder holder = SessionsStorage.terminalSessions.get(id);
        return holder == null ? null : holder.getSession();
    }

    public List<ActiveConnection> getActiveTerminalConnection() {
        List<ActiveConnection> connections = new ArrayList<>(SessionsStorage.terminalSessions.size());
        for (int i = 0; i < SessionsStorage.terminalSessions.size(); i++) {
            ActiveConnection connection = SessionsStorage.terminalSessions.valueAt(i).getConnection();
            if (connection != null) {
                connections.add(connection);
            }
        }
        return connections;
    }

    public List<Integer> getTerminalSessionIds() {
        return terminalSessionHelper.getTerminalSessionIds();
    }

    public void disconnectTerminalSession(int id) {
        terminalSessionHelper.disconnectTerminalSession(id);
    }

    public void disconnectTerminalSession(Connection connection) {
        terminalSessionHelper.disconnectTerminalSession(connection);
    }

    public SnippetExecutionResult getSnippetExecutionResult(int sessionId) {
        synchronized (snippetExecutionResults) {
            return snippetExecutionResults.get(sessionId);
        }
    }

    public void putSnippetExecutionResult(int sessionId, SnippetExecutionResult result) {
        synchronized (snippetExecutionResults) {
            snippetExecutionResults.put(sessionId, result);
        }
    }

    public FileSystemSession getLibTermiusSftpSession(int sessionId) {
        return SftpSessionRegistry.INSTANCE.getSessions().get(sessionId);
    }

    public List<Integer> getSFTPSessionIds() {
        return sftpSessionHelper.getSftpSessionIds();
    }

    public void disconnectSftpSession(long sessionId, boolean updateNotification) {
        sftpSessionHelper.disconnectSftpSession(sessionId, updateNotification);
    }

    public void disconnectAllSftpSessions() {
        sftpSessionHelper.disconnectAllSftpSessions("");
    }

    public List<Integer> getPFSessionsIds() {
        return portForwardingSessionHelper.getPortForwardingSessionIds();
    }

    public BaseSession getPFSessionById(long id) {
        return SessionRegistry.INSTANCE.getSessionMap().get((int) id);
    }

    public void disconnectPFSession(long id) {
        portForwardingSessionHelper.disconnectPortForwardingSession((int) id);
    }

    /** Closes the tunnel a host chain ran through. */
    public void closeHostChainSession(Integer hostChainSessionId) {
        if (hostChainSessionId != null) {
            portForwardingSessionHelper.disconnectPortForwardingSession(hostChainSessionId);
        }
    }

    private void runIntentHandlers() {
        while (true) {
            QueuedIntentHandler handler;
            synchronized (intentHandlers) {
                handler = intentHandlers.poll();
            }
            if (handler == null) {
                return;
            }
            handler.handleIntent();
        }
    }
}
