/*
 * connect starts a reader thread, run, which opens the socket and then parses the stream byte by
 * byte. The parser separates terminal data from IAC commands: option requests go to negotiate,
 * subnegotiations to subnegotiate, and data to the output stream and answerPrompts. Every outgoing
 * byte goes through send, which serializes writes to the socket. disconnect and run share
 * socketLock and closing, so a disconnect that comes while connecting is reported as a disconnect,
 * not a failure. When a password is set, connected is reported only after answerPrompts judges the
 * login accepted.
 */
package app.transport.telnet;

import com.valmenex.terminal.transport.common.TerminalSessionType;
import com.valmenex.terminal.transport.common.TerminalType;
import com.valmenex.terminal.transport.common.base.TerminalTransport;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.options.TelnetOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * A Telnet connection over a plain socket (RFC 854): answers option negotiation (agrees to the
 * server's echo and suppress-go-ahead, sends the terminal type and window size, refuses the rest),
 * hands the data to the terminal, and types the login and password when the server asks for them.
 */
public class TelnetSessionTransport extends TerminalTransport {
    /**
     * Telnet command bytes; each follows an IAC (255) byte on the wire.
     */
    private static final int IAC = 255;
    private static final int DONT = 254;
    private static final int DO = 253;
    private static final int WONT = 252;
    private static final int WILL = 251;
    private static final int SB = 250;
    private static final int SE = 240;
    /**
     * Option codes that the negotiation agrees to or answers.
     */
    private static final int OPT_ECHO = 1;
    private static final int OPT_SGA = 3;
    private static final int OPT_TTYPE = 24;
    private static final int OPT_NAWS = 31;
    /**
     * Terminal-type subcommands: the server sends SEND and the reply carries IS plus the name.
     */
    private static final int TTYPE_IS = 0;
    private static final int TTYPE_SEND = 1;
    private static final int CONNECT_TIMEOUT_MS = 30000;

    private final TelnetOptions options;
    /**
     * Makes closing and socket change together, so run and disconnect cannot both miss each other.
     */
    private final Object socketLock = new Object();
    private volatile Socket socket;
    private volatile OutputStream output;
    private volatile boolean connected;
    private volatile boolean closing;
    /**
     * 80x24 until the first resize; sendWindowSize reports these values.
     */
    private volatile int columns = 80;
    private volatile int rows = 24;
    /**
     * Set once the server sends DO NAWS; after that, a resize is reported to the server.
     */
    private boolean nawsAgreed;
    private boolean loginSent;
    private boolean passwordSent;
    /**
     * When a password is set, this stays false until answerPrompts accepts what the server says
     * after the password.
     */
    private boolean loggedIn;
    /**
     * Recent server text kept to find a prompt split across reads, capped at 256 characters.
     */
    private final StringBuilder promptLine = new StringBuilder();

    public TelnetSessionTransport(TelnetOptions options) {
        super(TerminalType.Telnet);
        this.options = options;
    }

    @Override
    public void connect() {
        // Resetting the flag keeps an earlier disconnect from cancelling this connect.
        closing = false;
        Thread reader = new Thread(this::run, "telnet-" + options.getHost());
        reader.setDaemon(true);
        reader.start();
    }

    @Override
    public void disconnect() {
        Socket current;
        // Setting closing and reading socket under the lock means either run has published its
        // socket, which is closed here, or run will see closing and stop.
        synchronized (socketLock) {
            closing = true;
            current = socket;
        }
        if (current == null) {
            // No socket yet: run will return silently on seeing closing, so the disconnect is
            // reported here.
            notifyOnDisconnected();
            return;
        }
        try {
            // Closing the socket makes the blocked connect or read throw, and run then reports the
            // disconnect.
            current.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void dispose() {
        disconnect();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void setOutputStream(OutputStream outputStream) {
        this.output = outputStream;
    }

    @Override
    public void write(byte[] data) {
        // Each 255 byte is sent twice so the server reads it as data, e.g. 0x41 0xFF goes out as
        // 0x41 0xFF 0xFF.
        ByteArrayOutputStream escaped = new ByteArrayOutputStream(data.length);
        for (byte b : data) {
            escaped.write(b);
            if ((b & 0xff) == IAC) {
                escaped.write(IAC);
            }
        }
        send(escaped.toByteArray());
    }

    @Override
    protected boolean resizeImpl(int rows, int cols, int width, int height) {
        // The size is stored even before negotiation, so the first window-size reply already
        // carries it.
        this.rows = rows;
        this.columns = cols;
        if (connected && nawsAgreed) {
            sendWindowSize();
        }
        return true;
    }

    @Override
    protected void onTerminalSessionTypeUpdate(TerminalSessionType type) {
    }

    private void run() {
        try {
            getLogger().log("Connecting to " + options.getHost() + " port " + options.getPort());
            // The socket is created outside the lock but published inside it, together with the
            // closing check.
            Socket opened = new Socket();
            synchronized (socketLock) {
                if (closing) {
                    return;
                }
                socket = opened;
            }
            // Blocks for up to CONNECT_TIMEOUT_MS (30 s).
            opened.connect(new InetSocketAddress(options.getHost(), options.getPort()), CONNECT_TIMEOUT_MS);
            connected = true;
            getLogger().log("Connected to " + options.getHost());
            // With a password to give, the session is connected once the server has taken it.
            loggedIn = options.getPassword() == null;
            if (loggedIn) {
                notifyOnConnected();
            }
            // Returns at end of stream. A read error throws and is handled below.
            read(opened.getInputStream());
        } catch (UnknownHostException e) {
            fail(SshClient.ERROR_CODE_UNKNOWN_HOST, "Unknown host " + options.getHost());
            return;
        } catch (IOException e) {
            // An IOException after connecting, e.g. from disconnect closing the socket, falls
            // through like end of stream.
            if (!connected) {
                fail(SshClient.ERROR_CODE_UNREACHABLE, "Could not connect to " + options.getHost() + " port "
                        + options.getPort() + ": " + e.getMessage());
                return;
            }
        }
        connected = false;
        // The stream ended before the login was accepted and no disconnect was asked for, so the
        // server is taken to have refused the login.
        if (!loggedIn && !closing) {
            getLogger().log("Authentication failed: " + options.getHost() + " refused the login");
            notifyOnFail(SshClient.ERROR_TYPE_AUTH, SshClient.ERROR_CODE_NONE, "Authentication failed");
            return;
        }
        getLogger().log("Disconnected from " + options.getHost());
        notifyOnDisconnected();
    }

    private void fail(int errorCode, String message) {
        getLogger().log(message);
        // A failure caused by disconnect closing the socket is reported as a disconnect.
        if (closing) {
            notifyOnDisconnected();
        } else {
            notifyOnFail(SshClient.ERROR_TYPE_CONNECTION, errorCode, message);
        }
    }

    private void read(InputStream in) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        // State 0 is plain data, 1 follows an IAC, 2 expects an option byte, 3 is inside a
        // subnegotiation and 4 follows an IAC inside one. These variables outlive each read, so a
        // command split between chunks still parses.
        int state = 0;
        int command = 0;
        ByteArrayOutputStream subnegotiation = new ByteArrayOutputStream();
        while ((count = in.read(buffer)) != -1) {
            // data collects only the current chunk's text.
            data.reset();
            for (int i = 0; i < count; i++) {
                int b = buffer[i] & 0xff;
                switch (state) {
                    case 0:
                        if (b == IAC) {
                            state = 1;
                        } else {
                            data.write(b);
                        }
                        break;
                    case 1:
                        // IAC IAC is a literal 255 data byte.
                        if (b == IAC) {
                            data.write(b);
                            state = 0;
                        } else if (b == DO || b == DONT || b == WILL || b == WONT) {
                            command = b;
                            state = 2;
                        } else if (b == SB) {
                            subnegotiation.reset();
                            state = 3;
                        } else {
                            // Any other command after IAC is dropped.
                            state = 0;
                        }
                        break;
                    case 2:
                        negotiate(command, b);
                        state = 0;
                        break;
                    case 3:
                        if (b == IAC) {
                            state = 4;
                        } else {
                            subnegotiation.write(b);
                        }
                        break;
                    // IAC SE ends the subnegotiation. Any other byte is kept and the IAC dropped,
                    // so IAC IAC inside it yields one 255.
                    default:
                        if (b == SE) {
                            subnegotiate(subnegotiation.toByteArray());
                            state = 0;
                        } else {
                            subnegotiation.write(b);
                            state = 3;
                        }
                        break;
                }
            }
            if (data.size() > 0) {
                byte[] text = data.toByteArray();
                OutputStream current = output;
                if (current != null) {
                    current.write(text);
                    current.flush();
                }
                // Prompts are checked chunk by chunk, after the text has reached the terminal.
                answerPrompts(text);
            }
        }
    }

    /**
     * DONT and WONT get no reply.
     */
    private void negotiate(int command, int option) {
        if (command == DO) {
            if (option == OPT_TTYPE || option == OPT_SGA) {
                send(new byte[]{(byte) IAC, (byte) WILL, (byte) option});
            } else if (option == OPT_NAWS) {
                nawsAgreed = true;
                send(new byte[]{(byte) IAC, (byte) WILL, (byte) option});
                // The size is sent right after agreeing, so the server knows it before any resize.
                sendWindowSize();
            } else {
                send(new byte[]{(byte) IAC, (byte) WONT, (byte) option});
            }
        } else if (command == WILL) {
            // Only the server's echo and suppress-go-ahead are accepted; any other WILL gets DONT.
            boolean agree = option == OPT_ECHO || option == OPT_SGA;
            send(new byte[]{(byte) IAC, (byte) (agree ? DO : DONT), (byte) option});
        }
    }

    private void subnegotiate(byte[] data) {
        // The data starts at the option byte, e.g. 24 1 is a terminal-type SEND request.
        if (data.length >= 2 && (data[0] & 0xff) == OPT_TTYPE && data[1] == TTYPE_SEND) {
            String type = options.getTerminalType() == null ? "xterm" : options.getTerminalType();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            reply.write(IAC);
            reply.write(SB);
            reply.write(OPT_TTYPE);
            reply.write(TTYPE_IS);
            // Sent in uppercase ASCII, e.g. "xterm" goes out as "XTERM".
            byte[] name = type.toUpperCase(Locale.ENGLISH).getBytes(StandardCharsets.US_ASCII);
            reply.write(name, 0, name.length);
            reply.write(IAC);
            reply.write(SE);
            send(reply.toByteArray());
        }
    }

    private void sendWindowSize() {
        // The volatile fields are read once so the four bytes describe one consistent size.
        int cols = columns;
        int lines = rows;
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(IAC);
        reply.write(SB);
        reply.write(OPT_NAWS);
        // Width then height, each as a big-endian 16-bit value, e.g. 80x24 sends 0 80 0 24. A 255
        // byte is doubled, so 255 columns sends 0 255 255.
        for (int b : new int[]{cols >> 8, cols, lines >> 8, lines}) {
            reply.write(b & 0xff);
            if ((b & 0xff) == IAC) {
                reply.write(IAC);
            }
        }
        reply.write(IAC);
        reply.write(SE);
        send(reply.toByteArray());
    }

    /** Types the login after a "login:" prompt and the password after a "password:" one, once each. */
    private void answerPrompts(byte[] text) throws IOException {
        String answer = new String(text, StandardCharsets.UTF_8).trim().toLowerCase(Locale.ENGLISH);
        if (passwordSent && !loggedIn && !answer.isEmpty()) {
            // What the server says after the password: asked to log in again, or told so, the login was refused.
            if (answer.contains("incorrect") || answer.endsWith("login:")) {
                // Closing the socket ends run's read while loggedIn is false, so run reports the
                // authentication failure.
                socket.close();
                return;
            }
            // Any other non-empty text after the password counts as a successful login.
            loggedIn = true;
            notifyOnConnected();
        }
        // Once every needed answer is sent, text is no longer accumulated.
        if ((loginSent || options.getLogin() == null) && (passwordSent || options.getPassword() == null)) {
            return;
        }
        promptLine.append(new String(text, StandardCharsets.UTF_8));
        if (promptLine.length() > 256) {
            // Keeps only the last 256 characters, e.g. 300 collected characters lose their first
            // 44.
            promptLine.delete(0, promptLine.length() - 256);
        }
        String tail = promptLine.toString().trim().toLowerCase(Locale.ENGLISH);
        if (!loginSent && options.getLogin() != null && (tail.endsWith("login:") || tail.endsWith("username:"))) {
            loginSent = true;
            // Clearing the buffer keeps the login prompt from matching again when the password
            // prompt is awaited.
            promptLine.setLength(0);
            send((options.getLogin() + "\r\n").getBytes(StandardCharsets.UTF_8));
        } else if (!passwordSent && options.getPassword() != null && tail.endsWith("password:")) {
            passwordSent = true;
            promptLine.setLength(0);
            // Like the login, the password ends with CR LF.
            send((options.getPassword() + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void send(byte[] bytes) {
        Socket current = socket;
        if (current == null) {
            // Bytes sent before the socket is published are dropped.
            return;
        }
        try {
            // The lock keeps the reader thread's negotiation replies and the terminal's writes
            // from interleaving on the socket.
            synchronized (this) {
                OutputStream out = current.getOutputStream();
                out.write(bytes);
                out.flush();
            }
        } catch (IOException e) {
            // A failed send is only logged; a broken socket surfaces as an error in the reader.
            getLogger().log("Write failed: " + e.getMessage());
        }
    }
}
