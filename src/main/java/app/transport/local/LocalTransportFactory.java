package app.transport.local;

import com.valmenex.terminal.transport.common.base.BaseTransport;

import app.transport.factory.SessionTransportFactory;

/** Makes the transport of a local terminal session: a program run on this device. */
public class LocalTransportFactory implements SessionTransportFactory {
    private final String command;

    public LocalTransportFactory(String command) {
        this.command = command;
    }

    @Override
    public BaseTransport create() {
        return new LocalProcessTransport(command);
    }
}
