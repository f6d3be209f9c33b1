// Replacement for the terminal library that the app's wrappers build on: a transport that carries a terminal's
// bytes. Output from the remote side goes to the OutputStream given to setOutputStream; input goes in through
// write(...). notifyOnMetadata() tells the session that OS, shell or history became known.
package com.valmenex.terminal.transport.common.base;

import com.valmenex.terminal.transport.common.OsType;
import com.valmenex.terminal.transport.common.TerminalSessionType;
import com.valmenex.terminal.transport.common.TerminalType;

import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public abstract class TerminalTransport extends BaseTransport {
    public interface MetadataListener {
        void onMetadata();
    }

    private final TerminalType terminalType;
    private volatile MetadataListener metadataListener;

    protected TerminalTransport(TerminalType terminalType) {
        this.terminalType = terminalType;
    }

    public TerminalType getTerminalType() {
        return terminalType;
    }

    public void setOnMetadataListener(MetadataListener listener) {
        this.metadataListener = listener;
    }

    public abstract void setOutputStream(OutputStream outputStream);

    public abstract void write(byte[] data);

    public boolean resize(int rows, int cols, int width, int height) {
        return resizeImpl(rows, cols, width, height);
    }

    protected abstract boolean resizeImpl(int rows, int cols, int width, int height);

    public void setTerminalSessionType(TerminalSessionType type) {
        onTerminalSessionTypeUpdate(type);
    }

    protected abstract void onTerminalSessionTypeUpdate(TerminalSessionType type);

    public List<String> getHistoryCommands() {
        return Collections.emptyList();
    }

    /** The remote shell's name (e.g. "bash"), or null while unknown. */
    public String getShellType() {
        return null;
    }

    public OsType getOSType() {
        return OsType.Unknown;
    }

    protected void notifyOnMetadata() {
        MetadataListener listener = metadataListener;
        if (listener != null) {
            listener.onMetadata();
        }
    }
}
