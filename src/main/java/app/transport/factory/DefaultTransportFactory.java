/*
 * Each create call returns a new SessionTransportImpl set to the MOSH terminal type, built without
 * any host, port or key.
 */
package app.transport.factory;

import com.valmenex.terminal.transport.common.TerminalType;

import session.SessionTransportImpl;

import com.valmenex.terminal.transport.common.base.BaseTransport;

public class DefaultTransportFactory implements SessionTransportFactory {
    @Override
    public BaseTransport create() {
        return new SessionTransportImpl(TerminalType.MOSH);
    }
}
