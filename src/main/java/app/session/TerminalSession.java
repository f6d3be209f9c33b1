package app.session;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;
import com.valmenex.terminal.transport.common.base.TerminalTransport;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.common.AppEventBus;
import app.events.SessionsChangedEvent;
import app.terminal.ColorScheme;

/** A terminal session of the app: the library's terminal session plus its id, colours and text size. */
public class TerminalSession extends BaseTerminalSession {
    /** Told when the session's look changes (colour theme). */
    public interface SessionListener {
        void onColorSchemeChanged(ColorScheme colorScheme);
    }

    private final int sessionId;
    private final String charset;
    private volatile ColorScheme colorScheme;
    private volatile int textSize;
    private volatile SessionListener sessionListener;

    public TerminalSession(int sessionId, TerminalTransport transport, int rows, int columns, String charset,
                           ColorScheme colorScheme, int textSize) {
        super(transport, rows, columns, charset);
        this.sessionId = sessionId;
        this.charset = charset;
        this.colorScheme = colorScheme;
        this.textSize = textSize;
    }

    public int getSessionId() {
        return sessionId;
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    public int getTextSize() {
        return textSize;
    }

    public SessionListener getSessionListener() {
        return sessionListener;
    }

    public void setSessionListener(SessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    /** Types text into the session, in the session's charset. */
    public void sendInput(String text) {
        Charset encoding = Charset.isSupported(charset) ? Charset.forName(charset) : StandardCharsets.UTF_8;
        write(text.getBytes(encoding));
    }

    /** The size of what the session has shown so far, in kilobytes. */
    public double logSize() {
        return getEmulator().getTranscriptText().length() / 1024.0;
    }

    /** Tells the screens that the host's OS or shell became known. */
    public void refreshHostInfo() {
        AppEventBus.getInstance().post(new SessionsChangedEvent());
    }
}
