package com.valmenex.termius.libtermius.wrappers;

import android.content.Context;
import android.content.Intent;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;
import com.valmenex.terminal.sessions.common.base.BaseSession;

import app.callbacks.CompletionCallback;
import app.listeners.OnSessionCreatedListener;
import storage.SnippetExecutionResult;
import terminalconfig.TerminalSessionSettings;

/** Starts terminal sessions (one at a time, through NewConnectionFlowQueue) and opens them on screen. */
public final class TerminalConnectionManager {
    /** The Intent extra of TerminalActivity that names the session to show. */
    public static final String EXTRA_SESSION_ID = "session_id";

    private TerminalConnectionManager() {
    }

    public static int enqueueStartTerminalSession(Connection connection) {
        return enqueueStartTerminalSession(connection, null, false);
    }

    public static int enqueueStartTerminalSession(Connection connection, CompletionCallback callback) {
        return enqueueStartTerminalSession(connection, callback, false);
    }

    /**
     * Registers the connection under a new session id, queues its start and returns the id.
     * onlySnippet: the session only runs a snippet; its exit code is kept as the snippet's result.
     */
    public static int enqueueStartTerminalSession(Connection connection, CompletionCallback callback, boolean onlySnippet) {
        SessionManager sessionManager = SessionManager.getInstance();
        int sessionId = sessionManager.registerTerminalConnection(connection);
        if (onlySnippet) {
            sessionManager.putSnippetExecutionResult(sessionId, new SnippetExecutionResult());
        }
        NewConnectionFlowQueue.INSTANCE.startTerminalSession(sessionManager.getActiveConnection(sessionId), onlySnippet, callback);
        return sessionId;
    }

    /** Creates and connects the session of a registered connection; the callback gets the id once connected. */
    public static void startTerminalSession(Connection connection, CompletionCallback callback, boolean onlySnippet) {
        Context context = TermiusApplication.getTermiusAppContext();
        int sessionId = (int) connection.getId();
        TerminalSessionSettings settings = new TerminalSessionSettings(
                TermiusStorage.getInstance().getInsensitiveKeyValueRepository(), context.getAssets(), connection,
                context.getResources().getDisplayMetrics().scaledDensity);
        OnSessionCreatedListener listener = new OnSessionCreatedListener() {
            @Override
            public void onSessionConnected(BaseSession session) {
                if (callback != null) {
                    callback.onCompleted(sessionId);
                }
            }

            @Override
            public void onSessionDisconnected(BaseSession session) {
            }

            @Override
            public void onSessionConnectFailed(int reasonCode) {
            }
        };
        SessionManager.getInstance().terminalSessionHelper.createTerminalSession(connection, settings, sessionId, listener,
                onlySnippet);
    }

    /** Selects the session's tab and shows it in the terminal screen. */
    public static void openActiveTerminalSession(Context context, int sessionId) {
        SessionManager.getInstance().terminalSessionHelper.updateSelectedConnectionTab(
                new SelectedConnectionTab.ConnectionTabSelected(sessionId));
        Intent intent = new Intent(context, TerminalActivity.class);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Shows the newest open session of this host, or starts one when none is open. */
    public static void openLastActiveTerminalSession(Context context, Connection connection) {
        ActiveConnection last = null;
        for (ActiveConnection active : SessionManager.getInstance().getActiveTerminalConnection()) {
            if (active.getHostId() != null && active.getHostId().equals(connection.getId())
                    && (last == null || active.getId() > last.getId())) {
                last = active;
            }
        }
        if (last != null) {
            openActiveTerminalSession(context, (int) last.getId());
        } else {
            enqueueStartTerminalSession(connection);
        }
    }
}
