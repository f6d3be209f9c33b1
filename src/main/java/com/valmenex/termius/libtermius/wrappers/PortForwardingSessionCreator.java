/*
 * Builds a port forwarding session for the base creator: the factory's transport is wrapped in
 * PortForwardingSession, the session is stored in the shared session map under the given id, and
 * then the storage service notification and the connections-changed signal are updated.
 */
package com.valmenex.termius.libtermius.wrappers;

import registry.SessionRegistry;

import app.notifications.NotificationType;

import tt.t_2;

import creators.SessionCreator;
import app.transport.factory.SessionTransportFactory;

import com.valmenex.terminal.transport.common.base.BaseTransport;

public final class PortForwardingSessionCreator extends SessionCreator {
    public static final int $stable = 8;

    public PortForwardingSessionCreator(long id, SessionTransportFactory sessionTransportFactory) {
        super(id, sessionTransportFactory);
    }

    @Override
    protected PortForwardingSession createImpl(long id, SessionTransportFactory sessionTransportFactory) {
        t_2.f(sessionTransportFactory, "creator");
        BaseTransport transport = sessionTransportFactory.create();
        t_2.e(transport, "create(...)");
        // The cast needs the factory to produce a PortForwardingSessionTransport; any other
        // transport type throws ClassCastException here.
        PortForwardingSession portForwardingSession = new PortForwardingSession((PortForwardingSessionTransport) transport);
        // The long id is cast to int for the map key, so ids beyond the int range wrap.
        SessionRegistry.INSTANCE.getSessionMap().put((int) id, portForwardingSession);
        SessionManager instance = SessionManager.getInstance();
        SessionStorageService sessionStorageService = instance.mSessionStorageService;
        // With no storage service the notification update is skipped, but the connections-changed
        // signal below is still sent.
        if (sessionStorageService != null) {
            sessionStorageService.updateNotification(NotificationType.NOTIFICATION_START_PORT_FORWARDING);
        }
        SessionManager.getInstance().portForwardingSessionHelper.notifyConnectionsChanged();
        return portForwardingSession;
    }
}
