/*
 * Routes connection actions from the terminals list. Session ids are disconnected through the
 * SessionManager singleton, and new sessions are queued on TerminalConnectionManager from a clone
 * of a connection. Edit, delete, connect and add-to-host are passed on to the
 * ConnectionActionListener given at construction. The selection callbacks and duplicateAndStart
 * post a TerminalSessionsChangedEvent on the default AppEventBus after their work.
 */
package com.server.auditor.ssh.client.fragments.terminals;

import android.content.Context;

import app.common.AppEventBus;
import app.ui.connections.ConnectionActionListener;
import app.ui.connections.IdSelectionListener;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.server.auditor.ssh.client.models.connections.Connection;

import app.events.TerminalSessionsChangedEvent;

public class TerminalSessionController implements IdSelectionListener {
    private final Context context;
    private final ConnectionActionListener listener;

    public TerminalSessionController(Context context, ConnectionActionListener listener) {
        this.context = context;
        this.listener = listener;
    }
    
    private void disconnectSession(long sessionId) {
        SessionManager.getInstance().disconnectTerminalSession((int)sessionId);
    }

    @Override
    public void onIdsSelected(long[] ids, boolean executeImmediately) {
        // Disconnects each id in turn, then posts a single change event; an empty array only posts
        // the event.
        for (long id : ids) {
            disconnectSession(id);
        }
        AppEventBus.getDefault().post(new TerminalSessionsChangedEvent());
    }

    @Override
    public void onIdSelected(long id) {
        // A single selection disconnects nothing; it only posts the change event.
        AppEventBus.getDefault().post(new TerminalSessionsChangedEvent());
    }

    public void editConnection(Connection item) {
        listener.onConnectionOpened(item);
    }

    public void deleteConnection(Connection item) {
        listener.onConnectionDeleted(item);
    }

    public void duplicateAndStart(Connection connection) {
        // The clone goes in with a null UUID and is queued to start, leaving the source connection
        // and its session as they were.
        Connection duplicated = connection.cloneConnection();
        duplicated.setUUID(null);
        TerminalConnectionManager.enqueueStartTerminalSession(duplicated);
        AppEventBus.getDefault().post(new TerminalSessionsChangedEvent());
    }

    public void openSession(Connection connection, long sessionId) {
        // Opens the active session by its id narrowed to int.
        TerminalConnectionManager.openActiveTerminalSession(context, (int) sessionId);
    }

    /** The connections list's names for the actions above. */
    public void openConnection(Connection connection, long sessionId) {
        openSession(connection, sessionId);
    }

    /**
     * This disconnects the given sessions and posts the event; removing a saved connection goes
     * through deleteConnection instead.
     */
    public void deleteConnections(long[] ids, boolean executeImmediately) {
        onIdsSelected(ids, executeImmediately);
    }

    public void duplicate(Connection connection) {
        duplicateAndStart(connection);
    }

    /**
     * Starts a new session on a clone of the connection's settings (as duplicateAndStart does: the
     * live connection keeps its own session id), then tells the listener.
     */
    public void connect(Connection connection) {
        Connection cloned = connection.cloneConnection();
        cloned.setUUID(null);
        TerminalConnectionManager.enqueueStartTerminalSession(cloned);
        // The listener receives the original connection, not the queued clone, and no change event
        // is posted here.
        listener.onConnect(connection);
    }

    public void addToHost(Connection connection) {
        listener.onAddToHost(connection);
    }
}
