/*
 * Holds a session's grid size, pixel size, colours and transport factory, plus setters for the
 * charset, emulation, text size and interactivity. create then asks the factory for a new
 * transport, requires it to be a terminal transport, and tags it as an interactive or snippet
 * session. It wraps the transport in a TerminalSession and sizes the transport. Each create call
 * makes a new transport and session from the current settings.
 */
package app.terminalfactory;

import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.terminal.transport.common.TerminalSessionType;
import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.terminal.transport.common.base.TerminalTransport;

import app.emulation.EmulationType;
import app.session.TerminalSession;
import app.terminal.ColorScheme;
import app.transport.factory.SessionTransportFactory;

/** Builds a TerminalSession of a given size, look and charset over the transport its factory makes. */
public class TerminalSessionFactory {
    private final int sessionId;
    private final int rows;
    private final int columns;
    private final int screenWidth;
    private final int screenHeight;
    private final ColorScheme colorScheme;
    private final SessionTransportFactory transportFactory;
    /**
     * These defaults apply unless a setter is called before create.
     */
    private String charset = "UTF-8";
    private EmulationType emulationType = EmulationType.xterm_256color;
    /**
     * textSize stays 0 unless setTextSize is called first.
     */
    private int textSize;
    /**
     * When false, create tags the transport as a snippet session rather than an interactive one.
     */
    private boolean interactive;

    public TerminalSessionFactory(int sessionId, int rows, int columns, int screenWidth, int screenHeight,
                                  ColorScheme colorScheme, SessionTransportFactory transportFactory) {
        this.sessionId = sessionId;
        this.rows = rows;
        this.columns = columns;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.colorScheme = colorScheme;
        this.transportFactory = transportFactory;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setEmulationType(EmulationType emulationType) {
        this.emulationType = emulationType;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /** @throws IllegalStateException when the factory does not make a terminal transport */
    public BaseSession create() {
        // A transport that is not a TerminalTransport is rejected below before any session is
        // built.
        BaseTransport transport = transportFactory.create();
        if (!(transport instanceof TerminalTransport)) {
            throw new IllegalStateException("Not a terminal transport: " + transport);
        }
        TerminalTransport terminalTransport = (TerminalTransport) transport;
        // The session type is set on the transport before the session is built over it.
        terminalTransport.setTerminalSessionType(interactive ? TerminalSessionType.Interactive : TerminalSessionType.Snippet);
        TerminalSession session = new TerminalSession(sessionId, terminalTransport, rows, columns, charset, colorScheme, textSize);
        // The transport is sized to the stored rows, columns and pixel size only after the session
        // has been constructed.
        terminalTransport.resize(rows, columns, screenWidth, screenHeight);
        return session;
    }
}
