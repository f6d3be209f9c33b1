/*
 * Runs a local program as a terminal session. connect starts the process with stderr merged into
 * stdout, then starts a daemon thread, pump, that copies the process output to the terminal's
 * output stream. Typed bytes go straight to the process's stdin. The process field links the
 * methods: disconnect destroys the process, which ends pump, and pump then clears the field and
 * reports the disconnect.
 */
package app.transport.local;

import com.valmenex.terminal.transport.common.TerminalSessionType;
import com.valmenex.terminal.transport.common.TerminalType;
import com.valmenex.terminal.transport.common.base.TerminalTransport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A local program (a shell by default) whose standard input and output are the terminal. No pty is
 * available to a plain Java process, so the size is not passed on.
 */
public class LocalProcessTransport extends TerminalTransport {
    private final String command;
    /**
     * Volatile because pump clears it on its own thread while the other methods read it.
     */
    private volatile Process process;
    private volatile OutputStream output;

    public LocalProcessTransport(String command) {
        super(TerminalType.Local);
        this.command = command;
    }

    @Override
    public void connect() {
        try {
            // The command is split on runs of whitespace after trimming, e.g. "sh -l" becomes
            // ["sh", "-l"]. A quoted argument that contains spaces is split too.
            ProcessBuilder builder = new ProcessBuilder(command.trim().split("\\s+"));
            // Merging stderr lets a single reader carry both streams to the terminal.
            builder.redirectErrorStream(true);
            builder.environment().put("TERM", "dumb");
            process = builder.start();
        } catch (IOException e) {
            getLogger().log("Could not start " + command + ": " + e.getMessage());
            // String.valueOf turns a null exception message into the text "null".
            notifyOnFail(1, 0, String.valueOf(e.getMessage()));
            return;
        }
        getLogger().log("Started " + command);
        Thread reader = new Thread(this::pump, "local-" + command);
        // As a daemon, the reader thread does not keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
        // Connected is reported only after the reader is running, so no early output is lost.
        notifyOnConnected();
    }

    @Override
    public void disconnect() {
        Process current = process;
        if (current != null) {
            // Destroying the process ends pump's read, and pump then reports the disconnect.
            // disconnect reports it itself only when there is no process.
            current.destroy();
        } else {
            notifyOnDisconnected();
        }
    }

    @Override
    public void dispose() {
        disconnect();
    }

    @Override
    public boolean isConnected() {
        Process current = process;
        return current != null && current.isAlive();
    }

    @Override
    public void setOutputStream(OutputStream outputStream) {
        this.output = outputStream;
    }

    @Override
    public void write(byte[] data) {
        Process current = process;
        if (current == null) {
            return;
        }
        try {
            // Each write is flushed at once, so keystrokes reach the program immediately.
            current.getOutputStream().write(data);
            current.getOutputStream().flush();
        } catch (IOException e) {
            getLogger().log("Write failed: " + e.getMessage());
        }
    }

    @Override
    protected boolean resizeImpl(int rows, int cols, int width, int height) {
        // Returning false reports that the size was not applied.
        return false;
    }

    @Override
    protected void onTerminalSessionTypeUpdate(TerminalSessionType type) {
    }

    private void pump() {
        byte[] buffer = new byte[8192];
        try (InputStream in = process.getInputStream()) {
            int count;
            while ((count = in.read(buffer)) != -1) {
                // The output is read again for every chunk, so setOutputStream can take effect
                // mid-stream. While it is null, the chunk is discarded.
                OutputStream current = output;
                if (current != null) {
                    current.write(buffer, 0, count);
                    current.flush();
                }
            }
        } catch (IOException ignored) {
            Process current = process;
            if (current != null) {
                current.destroy();
            }
        }
        // Clearing the process makes isConnected false and write a no-op before the disconnect is
        // reported.
        process = null;
        getLogger().log(command + " ended");
        notifyOnDisconnected();
    }
}
