/*
 * Runs connection starts of three kinds (terminal sessions, port forwarding rules and SFTP
 * sessions) one at a time, with one process-wide FIFO queue per kind, so only the item at the head
 * of each queue is being connected. A start call appends an item and begins work only if its queue
 * was empty. Each finish or disconnect call for the head removes it and begins the next item:
 * terminal items through TerminalConnectionManager, the other two by invoking the callback stored
 * in the item. The startOverConnectionType field, set from outside, makes the next finish call of
 * the matching kind keep the head for a retry before polling it, and that keep step then clears
 * the field.
 */
package com.valmenex.termius.libtermius.wrappers;

import analytics.AnalyticsEvents;

import app.callbacks.CompletionCallback;

import com.server.auditor.ssh.client.models.connections.Connection;

import et.v_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import st.a_2;
import st.l_2;

import tt.t_2;

public final class NewConnectionFlowQueue {
    public static final int $stable;
    public static final NewConnectionFlowQueue INSTANCE;
    private static final ConcurrentLinkedQueue<PortForwardingRuleQueueItem> portForwardingQueue;
    /**
     * Null means no restart is pending; the field is cleared only inside the matching
     * keep-for-restart helper, so a request of one kind is left alone by finish calls of the other
     * kinds.
     */
    private static TypeOfCurrentConnection startOverConnectionType;
    private static final ConcurrentLinkedQueue<SftpQueueItem> sftpQueue;
    private static final ConcurrentLinkedQueue<TerminalSessionQueueItem> terminalSessionQueue;

    static {
        NewConnectionFlowQueue instance = new NewConnectionFlowQueue();
        INSTANCE = instance;
        terminalSessionQueue = new ConcurrentLinkedQueue<>();
        portForwardingQueue = new ConcurrentLinkedQueue<>();
        sftpQueue = new ConcurrentLinkedQueue<>();
        $stable = 8;
    }

    private NewConnectionFlowQueue() {
    }

    /**
     * Appending the head puts the same item at the tail as well, so after the caller's poll it is
     * retried behind every item already waiting. With an empty queue nothing is appended, but the
     * restart request is still cleared.
     */
    private final void keepPortForwardingConnectionForRestart() {
        ConcurrentLinkedQueue<PortForwardingRuleQueueItem> queue = portForwardingQueue;
        PortForwardingRuleQueueItem peek = queue.peek();
        startOverConnectionType = null;
        if (peek != null) {
            queue.add(peek);
        }
    }

    /**
     * For example, queue [A, B] becomes [A, B, A], and the poll that follows in
     * onFinishSftpConnecting leaves [B, A].
     */
    private final void keepSftpConnectionForRestart() {
        ConcurrentLinkedQueue<SftpQueueItem> queue = sftpQueue;
        SftpQueueItem peek = queue.peek();
        startOverConnectionType = null;
        if (peek != null) {
            queue.add(peek);
        }
    }

    // Re-enqueues the current terminal connection, marked as a reconnect
    private final void keepTerminalConnectionForRestart() {
        // Unlike the other two kinds, the head is not appended to this queue again but handed to
        // TerminalConnectionManager, so the caller's poll still drops it from here.
        TerminalSessionQueueItem peek = terminalSessionQueue.peek();
        startOverConnectionType = null;
        if (peek != null) {
            peek.getConnection().setConnectionOrigin(AnalyticsEvents.ConnectionOrigin.RECONNECT_HINT);
            TerminalConnectionManager.enqueueStartTerminalSession(peek.getConnection(), peek.getCallback());
        }
    }

    /**
     * Starting does not touch the queue, so the item stays at the head until a finish or
     * disconnect call polls it.
     */
    private final void performStart(Connection connection, boolean onlySnippet, CompletionCallback completionCallback) {
        TerminalConnectionManager.startTerminalSession(connection, completionCallback, onlySnippet);
    }

    public final List<Integer> getPortForwardingQueuedIds(List<Integer> activeSessionIds) {
        t_2.f(activeSessionIds, "activeSessionIds");
        ConcurrentLinkedQueue<PortForwardingRuleQueueItem> queue = portForwardingQueue;
        Iterable iterable = queue;
        Collection queuedIds = new ArrayList(v_2.w(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // Each queued rule id is narrowed from long to int by a plain cast, so an id above
            // Integer.MAX_VALUE wraps to a different value before it is combined with
            // activeSessionIds.
            queuedIds.add(Integer.valueOf((int) ((PortForwardingRuleQueueItem) iterator.next()).getId()));
        }
        return v_2.E0(activeSessionIds, queuedIds);
    }

    public final TypeOfCurrentConnection getStartOverConnectionType() {
        return startOverConnectionType;
    }

    public final boolean isPortForwardingInQueue(long id) {
        ConcurrentLinkedQueue<PortForwardingRuleQueueItem> queue = portForwardingQueue;
        // An empty queue answers false at once; otherwise a linear scan stops at the first item
        // whose id matches.
        if (queue != null && queue.isEmpty()) {
            return false;
        }
        Iterator iterator = queue.iterator();
        while (iterator.hasNext()) {
            if (((PortForwardingRuleQueueItem) iterator.next()).getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the terminal queue is cleared and no callback is run, so an item being connected just
     * loses its place and nothing else is started.
     */
    public final void onCancelAll() {
        terminalSessionQueue.clear();
    }

    public final void onCancelAllPortForwarding() {
        portForwardingQueue.clear();
    }

    public final void onDisconnectPortForwardingConnecting(long id) {
        ConcurrentLinkedQueue<PortForwardingRuleQueueItem> queue = portForwardingQueue;
        PortForwardingRuleQueueItem peek = queue.peek();
        // An id that is not the head belongs to an item still waiting, so every queued item with
        // that id is removed and nothing new is started; only disconnecting the head advances the
        // queue.
        if (peek == null || peek.getId() != id) {
            l_2 matchesId = item -> ((PortForwardingRuleQueueItem) item).getId() == id;
            queue.removeIf(element -> (Boolean) matchesId.invoke(element));
            return;
        }
        // Removing the head frees the slot, so the new head's callback is invoked to begin its
        // connection; if that callback is null, the next item stays queued with nothing started.
        queue.poll();
        PortForwardingRuleQueueItem next = queue.peek();
        if (next != null) {
            a_2 callback = next.getCallback();
            if (callback != null) {
                callback.a();
            }
        }
    }

    public final void onDisconnectSftpConnecting(long id) {
        ConcurrentLinkedQueue<SftpQueueItem> queue = sftpQueue;
        SftpQueueItem peek = queue.peek();
        // Same rule as for port forwarding: a waiting id is dropped silently, and only the head's
        // id moves the queue on.
        if (peek == null || peek.getId() != id) {
            l_2 matchesId = item -> ((SftpQueueItem) item).getId() == id;
            queue.removeIf(element -> (Boolean) matchesId.invoke(element));
            return;
        }
        queue.poll();
        SftpQueueItem next = queue.peek();
        if (next != null) {
            a_2 callback = next.getCallback();
            if (callback != null) {
                callback.a();
            }
        }
    }

    public final void onDisconnectTerminalSession(long id) {
        ConcurrentLinkedQueue<TerminalSessionQueueItem> queue = terminalSessionQueue;
        TerminalSessionQueueItem peek = queue.peek();
        if (peek == null || peek.getId() != id) {
            l_2 matchesId = item -> ((TerminalSessionQueueItem) item).getId() == id;
            queue.removeIf(element -> (Boolean) matchesId.invoke(element));
            return;
        }
        // The next terminal item is started directly with its stored connection, snippet flag and
        // completion callback.
        queue.poll();
        TerminalSessionQueueItem next = queue.peek();
        if (next != null) {
            INSTANCE.performStart(next.getConnection(), next.isOnlySnippet(), next.getCallback());
        }
    }

    public final void onFinishPortForwardingConnecting() {
        // Checked before the poll so the restart helper still sees the item that just finished at
        // the head.
        if (startOverConnectionType instanceof TypeOfCurrentConnection.PortForwardingConnection) {
            keepPortForwardingConnectionForRestart();
        }
        ConcurrentLinkedQueue<PortForwardingRuleQueueItem> queue = portForwardingQueue;
        // Polling an empty queue returns null, so a finish call with nothing queued starts
        // nothing.
        queue.poll();
        PortForwardingRuleQueueItem peek = queue.peek();
        if (peek != null) {
            a_2 callback = peek.getCallback();
            if (callback != null) {
                callback.a();
            }
        }
    }

    public final void onFinishSftpConnecting() {
        if (startOverConnectionType instanceof TypeOfCurrentConnection.SftpConnection) {
            keepSftpConnectionForRestart();
        }
        ConcurrentLinkedQueue<SftpQueueItem> queue = sftpQueue;
        queue.poll();
        SftpQueueItem peek = queue.peek();
        if (peek != null) {
            a_2 callback = peek.getCallback();
            if (callback != null) {
                callback.a();
            }
        }
    }

    public final void onFinishTerminalSessionConnecting() {
        // A start-over request of another kind is left pending here for its own finish call.
        if (startOverConnectionType instanceof TypeOfCurrentConnection.TerminalConnection) {
            keepTerminalConnectionForRestart();
        }
        ConcurrentLinkedQueue<TerminalSessionQueueItem> queue = terminalSessionQueue;
        queue.poll();
        TerminalSessionQueueItem peek = queue.peek();
        if (peek != null) {
            INSTANCE.performStart(peek.getConnection(), peek.isOnlySnippet(), peek.getCallback());
        }
    }

    public final int portForwardingQueueSize() {
        return portForwardingQueue.size();
    }

    public final void setStartOverConnectionType(TypeOfCurrentConnection typeOfCurrentConnection) {
        startOverConnectionType = typeOfCurrentConnection;
    }

    public final int sftpQueueSize() {
        return sftpQueue.size();
    }

    // The callback runs right away only when nothing else is queued
    public final void startPortForwarding(long ruleId, Long hostId, a_2 callback) {
        t_2.f(callback, "callback");
        ConcurrentLinkedQueue<PortForwardingRuleQueueItem> queue = portForwardingQueue;
        PortForwardingRuleQueueItem peek = queue.peek();
        // The head is read before adding, so when the queue was empty the new item becomes the
        // head and is started now; otherwise it waits for earlier items to finish or disconnect.
        queue.add(new PortForwardingRuleQueueItem(ruleId, hostId, callback));
        if (peek == null) {
            callback.a();
        }
    }

    public final void startSftpSession(int sessionId, Long hostId, a_2 callback) {
        t_2.f(callback, "callback");
        ConcurrentLinkedQueue<SftpQueueItem> queue = sftpQueue;
        SftpQueueItem peek = queue.peek();
        queue.add(new SftpQueueItem(sessionId, hostId, callback));
        if (peek == null) {
            callback.a();
        }
    }

    public final void startTerminalSession(Connection connection, boolean onlySnippet, CompletionCallback completionCallback) {
        t_2.f(connection, "connection");
        ConcurrentLinkedQueue<TerminalSessionQueueItem> queue = terminalSessionQueue;
        TerminalSessionQueueItem peek = queue.peek();
        // The item takes the connection's id, which is what onDisconnectTerminalSession compares
        // against.
        queue.add(new TerminalSessionQueueItem(connection.getId(), connection.getHostId(), onlySnippet, connection, completionCallback));
        if (peek == null) {
            INSTANCE.performStart(connection, onlySnippet, completionCallback);
        }
    }

    public final int terminalSessionQueueSize() {
        return terminalSessionQueue.size();
    }
}
