/*
 * Wraps a port forwarding transport in a session of the Background type and relays the transport's
 * connect, disconnect and failure events to the session's notify methods. The listener is attached
 * to the transport in the constructor, right after the base session is set up.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.terminal.transport.common.base.BaseTransport;

import com.valmenex.terminal.sessions.common.SessionType;

import tt.t_2;

public final class PortForwardingSession extends BaseSession {
    public static final int $stable = 8;
    /**
     * Failure keeps the transport's error type, code and message unchanged when forwarded.
     */
    private final BaseTransport.StateChangeListener onPfSessionTransportChanged = new BaseTransport.StateChangeListener() {
        @Override
        public void onConnected() {
            PortForwardingSession.this.notifyOnConnect();
        }

        @Override
        public void onDisconnected() {
            PortForwardingSession.this.notifyOnDisconnect();
        }

        @Override
        public void onFail(int errorType, int errorCode, String errorMessage) {
            t_2.f(errorMessage, "errorMessage");
            PortForwardingSession.this.notifyFailed(errorType, errorCode, errorMessage);
        }
    };

    public PortForwardingSession(PortForwardingSessionTransport portForwardingSessionTransport) {
        super(SessionType.Background, portForwardingSessionTransport);
        portForwardingSessionTransport.setOnSessionTransportStateChanged(this.onPfSessionTransportChanged);
    }

    /**
     * A failure during connect processing goes through the same notifyFailed path as a transport
     * failure, so listeners see a single kind of failure event.
     */
    @Override
    protected void onConnectProcessingFailed(int errorType, int errorCode, String errorMessage) {
        notifyFailed(errorType, errorCode, errorMessage);
    }

    /**
     * Nothing extra happens on success; connect and disconnect notifications come from the
     * transport listener instead.
     */
    protected void onConnectProcessingSuccessful() {
    }

    @Override
    protected void onDisconnectProcessingSuccessful() {
    }
}
