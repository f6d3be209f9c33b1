// Stand-in: no Java package served here speaks the Mosh protocol (SSP over UDP), so this transport cannot
// connect: connect() reports a failure saying so. The rest is the plain terminal-transport contract.
package com.valmenex.terminal.transport.mosh;

import com.valmenex.terminal.transport.common.TerminalSessionType;
import com.valmenex.terminal.transport.common.TerminalType;
import com.valmenex.terminal.transport.common.base.TerminalTransport;

import java.io.OutputStream;

public class MoshClientSessionTransport extends TerminalTransport {
    /** Posted on the app's event bus when a Mosh session is paused or resumed. */
    public static class OnPauseResumeMoshEvent {
    }

    private final String host;
    private final int port;

    public MoshClientSessionTransport(String host, int port, String key) {
        super(TerminalType.MOSH);
        this.host = host;
        this.port = port;
    }

    @Override
    public void connect() {
        String message = "Mosh is not available in this build (" + host + ":" + port + ")";
        getLogger().log(message);
        notifyOnFail(1, 0, message);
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
