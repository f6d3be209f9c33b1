package app.transport.serial;

import com.server.auditor.ssh.client.models.properties.SerialProperties;
import com.valmenex.terminal.transport.common.TerminalSessionType;
import com.valmenex.terminal.transport.common.TerminalType;
import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.terminal.transport.common.base.TerminalTransport;

import java.io.OutputStream;

import app.transport.factory.SessionTransportFactory;

/**
 * Stand-in: makes the transport of a USB serial session. No USB serial hardware or driver is
 * available in this build, so the transport reports a failure when asked to connect.
 */
public class SerialTransportFactory implements SessionTransportFactory {
    private final SerialProperties properties;

    public SerialTransportFactory(SerialProperties properties) {
        this.properties = properties;
    }

    @Override
    public BaseTransport create() {
        return new TerminalTransport(TerminalType.Serial) {
            @Override
            public void connect() {
                getLogger().log("No USB serial device is available");
                notifyOnFail(1, 0, "No USB serial device is available");
            }

            @Override
            public void disconnect() {
                notifyOnDisconnected();
            }

            @Override
            public void dispose() {
            }

            @Override
            public boolean isConnected() {
                return false;
            }

            @Override
            public void setOutputStream(OutputStream outputStream) {
            }

            @Override
            public void write(byte[] data) {
            }

            @Override
            protected boolean resizeImpl(int rows, int cols, int width, int height) {
                return false;
            }

            @Override
            protected void onTerminalSessionTypeUpdate(TerminalSessionType type) {
            }
        };
    }
}
