/*
 * Builds a new TelnetSessionTransport on each create() call, so every session gets its own
 * transport, while all transports from one factory share the TelnetOptions reference given here.
 */
package app.transport.telnet;

import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.termius.libtermius.wrappers.options.TelnetOptions;

import app.transport.factory.SessionTransportFactory;

/** Makes the socket transport of a Telnet session. */
public class TelnetTransportFactory implements SessionTransportFactory {
    private final TelnetOptions options;

    public TelnetTransportFactory(TelnetOptions options) {
        this.options = options;
    }

    @Override
    public BaseTransport create() {
        return new TelnetSessionTransport(options);
    }
}
