package session;

import com.valmenex.terminal.transport.common.TerminalSessionType;
import com.valmenex.terminal.transport.common.TerminalType;
import com.valmenex.terminal.transport.common.base.TerminalTransport;

import java.io.OutputStream;

/**
 * A terminal transport that is connected to nothing: it holds the place of a session whose real
 * transport comes later (the Mosh session, while mosh-server is started). It never connects.
 */
public class SessionTransportImpl extends TerminalTransport {
    public SessionTransportImpl(TerminalType terminalType) {
        super(terminalType);
    }

    @Override
    public void connect() {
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
}
