/*
 * Lists and stops the sessions kept in SessionRegistry's map, keyed by id. Stopping one session
 * removes it from the map and shuts it down. It then refreshes the service notification when the
 * service is bound, and posts a disconnection event and a connections-changed event. The bulk stop
 * does this for each id on the chosen network.
 */
package com.valmenex.termius.libtermius.wrappers;

import android.util.SparseArray;

import com.valmenex.terminal.sessions.common.SessionType;
import com.valmenex.terminal.sessions.common.base.BaseSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.common.AppEventBus;
import app.events.SessionDisconnectedEvent;
import app.notifications.NotificationType;
import logging.ErrorLogger;
import registry.SessionRegistry;

/** Stops the running port-forwarding sessions (kept in SessionRegistry by rule id). */
public class PortForwardingSessionHelper extends SessionHelper<PortForwardingSession> {

    public List<Integer> getPortForwardingSessionIds() {
        SparseArray<BaseSession> sessions = SessionRegistry.INSTANCE.getSessionMap();
        List<Integer> ids = new ArrayList<>(sessions.size());
        // Copies the keys into a new list, so callers can remove sessions while walking it.
        for (int i = 0; i < sessions.size(); i++) {
            ids.add(sessions.keyAt(i));
        }
        return ids;
    }

    /** Stops the rule's tunnel and forgets the session. */
    public void disconnectPortForwardingSession(int id) {
        BaseSession session = SessionRegistry.INSTANCE.getSessionMap().get(id);
        SessionRegistry.INSTANCE.getSessionMap().remove(id);
        if (session != null) {
            try {
                session.disconnect();
            } catch (RuntimeException e) {
                ErrorLogger.logException(e);
            }
            session.dispose();
        }
        // This runs even when no session had this id. The field is read once because unbinding
        // sets it to null.
        SessionStorageService service = SessionManager.getInstance().mSessionStorageService;
        if (service != null) {
            service.updateNotification(NotificationType.NOTIFICATION_STOP_PORT_FORWARDING);
        }
        AppEventBus.getInstance().post(new SessionDisconnectedEvent(SessionType.Background, id));
        notifyConnectionsChanged();
    }

    /** Stops the tunnels opened on the given network; "" stops all. */
    public void disconnectAllTalraTra(String network) {
        for (Integer id : getPortForwardingSessionIds()) {
            BaseSession session = SessionRegistry.INSTANCE.getSessionMap().get(id);
            // An empty network stops every id; otherwise only sessions whose network equals it are
            // stopped. The argument must not be null.
            if (network.isEmpty() || (session != null && Objects.equals(session.getNetwork(), network))) {
                disconnectPortForwardingSession(id);
            }
        }
    }
}
