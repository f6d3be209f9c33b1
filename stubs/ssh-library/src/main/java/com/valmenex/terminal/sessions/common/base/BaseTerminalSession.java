// Replacement for the terminal library that the app's wrappers build on: a terminal session. The transport's
// output feeds the session's TerminalEmulator; write(...) and resize(...) go to the transport; the transport's
// metadata becomes onMetadataUpdate().
package com.valmenex.terminal.sessions.common.base;

import com.valmenex.terminal.emulator.TerminalEmulator;
import com.valmenex.terminal.sessions.common.SessionType;
import com.valmenex.terminal.transport.common.OsType;
import com.valmenex.terminal.transport.common.TerminalType;
import com.valmenex.terminal.transport.common.base.TerminalTransport;

import java.util.List;

public class BaseTerminalSession extends BaseSession {
    private final TerminalTransport terminalTransport;
    private final TerminalEmulator emulator;
    private volatile boolean paused;

    public BaseTerminalSession(TerminalTransport transport, int rows, int columns, String charset) {
        super(SessionType.Terminal, transport);
        this.terminalTransport = transport;
        this.emulator = new TerminalEmulator(rows, columns, charset);
        transport.setOutputStream(emulator.getInput());
        transport.setOnMetadataListener(this::notifyOnMetadataUpdate);
    }

    public TerminalEmulator getEmulator() {
        return emulator;
    }

    public void write(byte[] data) {
        terminalTransport.write(data);
    }

    public boolean resize(int rows, int cols, int width, int height) {
        emulator.resize(rows, cols);
        return terminalTransport.resize(rows, cols, width, height);
    }

    public TerminalType getTerminalType() {
        return terminalTransport.getTerminalType();
    }

    public OsType getOsType() {
        return terminalTransport.getOSType();
    }

    public String getShellType() {
        return terminalTransport.getShellType();
    }

    public List<String> getHistoryCommands() {
        return terminalTransport.getHistoryCommands();
    }

    public boolean isPaused() {
        return paused;
    }

    /** Marks the session paused or resumed and tells the listener. */
    public void setPaused(boolean paused) {
        if (this.paused != paused) {
            this.paused = paused;
            if (paused) {
                notifyOnPause();
            } else {
                notifyOnResume();
            }
        }
    }
}
