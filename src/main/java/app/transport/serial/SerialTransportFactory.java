/*
 * Each create returns a new terminal transport with its own port and output fields. connect opens
 * the port, applies the baud rate, data bits, stop bits and parity from the properties, and
 * registers a listener that copies received bytes to the terminal output. Only then does it
 * publish the port and report the connection. write sends typed bytes to the published port.
 * disconnect and dispose clear and close it, and only disconnect reports the disconnect.
 */
package app.transport.serial;

import com.server.auditor.ssh.client.models.properties.SerialProperties;
import com.valmenex.terminal.transport.common.TerminalSessionType;
import com.valmenex.terminal.transport.common.TerminalType;
import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.terminal.transport.common.base.TerminalTransport;

import java.io.IOException;
import java.io.OutputStream;

import usbserial.UsbSerialPort;

import app.transport.factory.SessionTransportFactory;

/**
 * Makes the transport of a USB serial session: the attached adapter's port (usbserial.UsbSerialPort,
 * a stand-in device that echoes what it receives), set to the line settings picked on the serial connect
 * screen; its bytes go to the terminal.
 */
public class SerialTransportFactory implements SessionTransportFactory {
    private final SerialProperties properties;

    public SerialTransportFactory(SerialProperties properties) {
        this.properties = properties;
    }

    @Override
    public BaseTransport create() {
        return new TerminalTransport(TerminalType.Serial) {
            private volatile UsbSerialPort port;
            private volatile OutputStream output;

            @Override
            public void connect() {
                // The port is opened before the line settings are applied, so a failure there has
                // to close it again.
                UsbSerialPort opened = UsbSerialPort.open();
                try {
                    opened.setParameters(properties.getBaudRate(), properties.getDataBits(),
                            properties.getStopBits(), properties.getParity());
                } catch (IOException e) {
                    opened.close();
                    // The port is never published on this path, so write stays a no-op and
                    // isConnected stays false.
                    notifyOnFail(1, 0, String.valueOf(e.getMessage()));
                    return;
                }
                // Received data is dropped while no output stream is set. An output failure is
                // only logged and does not end the session.
                opened.setListener(data -> {
                    OutputStream current = output;
                    if (current != null) {
                        try {
                            current.write(data);
                            current.flush();
                        } catch (IOException e) {
                            getLogger().log("Serial output failed: " + e.getMessage());
                        }
                    }
                });
                // Published only after configuration, so write and isConnected never see a port
                // whose line settings have not been applied.
                port = opened;
                getLogger().log("Serial port open at " + properties.getBaudRate() + " baud");
                notifyOnConnected();
            }

            @Override
            public void disconnect() {
                UsbSerialPort current = port;
                // Clearing the field before closing makes concurrent writes see null and return
                // instead of writing to a closing port.
                port = null;
                if (current != null) {
                    current.close();
                }
                // Disconnected is reported even when no port was open.
                notifyOnDisconnected();
            }

            @Override
            public void dispose() {
                UsbSerialPort current = port;
                // Same teardown as disconnect but with no notification.
                port = null;
                if (current != null) {
                    current.close();
                }
            }

            @Override
            public boolean isConnected() {
                UsbSerialPort current = port;
                // Both conditions are needed: a published port that has since been closed is not
                // connected.
                return current != null && current.isOpen();
            }

            @Override
            public void setOutputStream(OutputStream outputStream) {
                this.output = outputStream;
            }

            @Override
            public void write(byte[] data) {
                UsbSerialPort current = port;
                if (current == null) {
                    return;
                }
                try {
                    // A failed write is logged and the bytes are lost.
                    current.write(data);
                } catch (IOException e) {
                    getLogger().log("Serial write failed: " + e.getMessage());
                }
            }

            @Override
            protected boolean resizeImpl(int rows, int cols, int width, int height) {
                // Returning false reports that a serial line has no window size to apply.
                return false;
            }

            @Override
            protected void onTerminalSessionTypeUpdate(TerminalSessionType type) {
            }
        };
    }
}
