package app.transport.factory;

import com.valmenex.terminal.transport.common.base.BaseTransport;

/** Makes the transport a new session runs over (SSH shell, SFTP, Telnet, Mosh, port forwarding...). */
public interface SessionTransportFactory {
    BaseTransport create();
}
