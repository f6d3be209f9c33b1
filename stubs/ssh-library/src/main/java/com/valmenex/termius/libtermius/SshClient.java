// Replacement for the SSH library core that the app's wrappers call: one SSH connection. Hands on to Apache
// MINA SSHD (one MINA SshClient per connection): connect through an optional proxy, host-key check through
// HostKeyVerifier, password and public-key authentication (CredentialsPrompt asks for what is missing),
// keep-alive, shell and exec channels with a pty,
// SFTP (SftpChannel), local/remote/dynamic port forwarding, agent forwarding (SshAgentStorage), and login with a key
// whose private part is kept elsewhere, as an identity of the client's agent (setAgentIdentity), a security key's
// among them (its signature goes to the server in OpenSSH's sk form: flags and counter after the ECDSA signature).
//
// Threads: connect() and disconnect() return at once; the ClientStateListener is called on this client's own
// thread. Channel output is written to the given OutputStreams on MINA's I/O threads, and ChannelListener is
// called there too. The open/exec/sftp/forwarding methods block and may be called from any thread, the
// listener's onConnected() included.
package com.valmenex.termius.libtermius;

import com.valmenex.termius.libtermius.sftp.SftpChannel;
import com.valmenex.termius.libtermius.wrappers.ConnectionLogger;

import org.apache.sshd.agent.local.LocalAgentFactory;
import org.apache.sshd.client.auth.UserAuthFactory;
import org.apache.sshd.client.auth.pubkey.UserAuthPublicKey;
import org.apache.sshd.client.auth.pubkey.UserAuthPublicKeyFactory;
import org.apache.sshd.client.auth.keyboard.UserInteraction;
import org.apache.sshd.client.channel.ChannelExec;
import org.apache.sshd.client.channel.ChannelShell;
import org.apache.sshd.client.channel.ClientChannel;
import org.apache.sshd.client.channel.ClientChannelEvent;
import org.apache.sshd.client.channel.PtyCapableChannelSession;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.client.session.forward.PortForwardingTracker;
import org.apache.sshd.common.channel.PtyChannelConfiguration;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.core.CoreModuleProperties;
import org.apache.sshd.common.util.buffer.Buffer;
import org.apache.sshd.common.util.buffer.ByteArrayBuffer;
import org.apache.sshd.common.util.net.SshdSocketAddress;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.sftp.client.SftpClientFactory;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.channels.UnresolvedAddressException;
import java.security.KeyPair;
import java.security.PublicKey;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class SshClient {
    /** onFailed errorType: the host (or the proxy) could not be reached. */
    public static final int ERROR_TYPE_CONNECTION = 1;
    /** onFailed errorType: HostKeyVerifier refused the server's host key. */
    public static final int ERROR_TYPE_HOST_KEY = 2;
    /** onFailed errorType: the server accepted none of the credentials. */
    public static final int ERROR_TYPE_AUTH = 3;
    /** onFailed errorType: the private key could not be used; errorCode says why. */
    public static final int ERROR_TYPE_KEY = 4;

    public static final int ERROR_CODE_NONE = 0;
    /** The private key is encrypted and no passphrase was given. */
    public static final int ERROR_CODE_PASSPHRASE_REQUIRED = 1;
    /** The passphrase does not open the private key, or the key is in no readable format. */
    public static final int ERROR_CODE_BAD_KEY_OR_PASSPHRASE = 2;
    /** The host name could not be resolved. */
    public static final int ERROR_CODE_UNKNOWN_HOST = 3;
    /** The host refused the connection or did not answer in time. */
    public static final int ERROR_CODE_UNREACHABLE = 4;

    /** Agent forwarding for the shell channels of a client; the app's AgentOptions implements it. */
    public interface IAgentOptions {
        boolean isEnabled();

        SshAgentStorage getStorage();

        /** Called once the first shell channel asked the server for agent forwarding. */
        void onComplete(boolean success);

        /** A signature with a key whose private part the storage does not hold; answer on the request. */
        void onSignRequest(SignRequest request);

        /** Asked before every signature; answer with accept() or reject(). */
        void onPrompt(SshAgentPromptRequest request);
    }

    /**
     * Asks the user for what a connection lacks: a password when none was given, a passphrase for an
     * encrypted key given without one. Called on this client's threads; may block while the user answers.
     * Null: the user cancelled.
     */
    public interface CredentialsPrompt {
        String askPassword(String prompt);

        String askPassphrase();
    }

    /** Called once when a shell or exec channel has closed; exitStatus is -1 when the server sent none. */
    public interface ChannelListener {
        void onClosed(int exitStatus);
    }

    /** An open shell or exec channel. */
    public static final class Channel implements Closeable {
        private final ClientChannel channel;
        private final SwitchingOutputStream out;

        Channel(ClientChannel channel, SwitchingOutputStream out, ChannelListener listener) {
            this.channel = channel;
            this.out = out;
            if (listener != null) {
                channel.addCloseFutureListener(future -> {
                    Integer status = channel.getExitStatus();
                    listener.onClosed(status == null ? -1 : status);
                });
            }
        }

        /** Sends input to the remote program. */
        public void write(byte[] data) throws IOException {
            OutputStream in = channel.getInvertedIn();
            in.write(data);
            in.flush();
        }

        /** Tells the remote pty its new size (only for channels opened with a pty). */
        public void resize(int columns, int rows) throws IOException {
            if (channel instanceof PtyCapableChannelSession) {
                ((PtyCapableChannelSession) channel).sendWindowChange(columns, rows);
            }
        }

        /** Where stdout (and for a shell also stderr) goes from now on. */
        public void setOutputStream(OutputStream stream) {
            out.setTarget(stream);
        }

        public boolean isOpen() {
            return channel.isOpen();
        }

        /** The remote program's exit status, or null while running or when the server sent none. */
        public Integer getExitStatus() {
            return channel.getExitStatus();
        }

        @Override
        public void close() {
            channel.close(false);
        }
    }

    /** What exec(...) collected. */
    public static final class ExecResult {
        private final String stdout;
        private final String stderr;
        private final int exitStatus;

        ExecResult(String stdout, String stderr, int exitStatus) {
            this.stdout = stdout;
            this.stderr = stderr;
            this.exitStatus = exitStatus;
        }

        public String getStdout() {
            return stdout;
        }

        public String getStderr() {
            return stderr;
        }

        /** -1 when the server sent none (e.g. on timeout). */
        public int getExitStatus() {
            return exitStatus;
        }
    }

    /** A running port forwarding; close() stops it. */
    public static final class Forwarding implements Closeable {
        private final PortForwardingTracker tracker;

        Forwarding(PortForwardingTracker tracker) {
            this.tracker = tracker;
        }

        /** The port actually listened on (useful when 0 was asked for). */
        public int getBoundPort() {
            return tracker.getBoundAddress().getPort();
        }

        public boolean isOpen() {
            return tracker.isOpen();
        }

        @Override
        public void close() throws IOException {
            tracker.close();
        }
    }

    private final String host;
    private final int port;
    private final String username;
    private final ExecutorService events;
    private String password;
    private String privateKey;
    private String passphrase;
    private ProxyOptions proxy;
    private int keepAliveInterval;
    private int keepAliveMaxCount;
    private int timeoutSeconds = 30;
    private IAgentOptions agentOptions;
    private String agentIdentity;
    private String agentIdentityKey;
    private String agentIdentityPassphrase;
    private Consumer<SignRequest> agentIdentitySigner;
    private HostKeyVerifier hostKeyVerifier;
    private CredentialsPrompt credentialsPrompt;
    private ClientStateListener listener;
    private ConnectionLogger logger = new ConnectionLogger();

    private volatile org.apache.sshd.client.SshClient client;
    private volatile ClientSession session;
    private volatile ProxyTunnel tunnel;
    private volatile boolean connected;
    private volatile boolean cancelled;
    private volatile boolean hostKeyRejected;
    private volatile boolean hostKeyAsking;
    /** Set when the host key is asked; the auth wait gives a full timeout again after the answer. */
    private volatile boolean hostKeyWait;
    private volatile boolean agentReported;

    public SshClient(String host, int port, String username) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.events = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "ssh-client-" + host);
            thread.setDaemon(true);
            return thread;
        });
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** A private key as text (OpenSSH, PEM or PuTTY), with its passphrase or null. */
    public void setPrivateKey(String privateKey, String passphrase) {
        this.privateKey = privateKey;
        this.passphrase = passphrase;
    }

    public void setProxy(ProxyOptions proxy) {
        this.proxy = proxy;
    }

    /** Sends a keep-alive every intervalSeconds (0: never) and drops the connection after maxCount unanswered ones (0: never). */
    public void setKeepAlive(int intervalSeconds, int maxCount) {
        this.keepAliveInterval = intervalSeconds;
        this.keepAliveMaxCount = maxCount;
    }

    /** Time allowed for connecting, authenticating and opening a channel (default 30 s). */
    public void setTimeout(int seconds) {
        this.timeoutSeconds = seconds;
    }

    public void setAgentOptions(IAgentOptions agentOptions) {
        this.agentOptions = agentOptions;
    }

    /**
     * Logs in with a key whose private part is kept elsewhere (a device's key store behind biometrics): its public
     * key (an OpenSSH line) is offered as an identity of the client's agent, and each signature is asked of signer.
     */
    public void setAgentIdentity(String publicKey, Consumer<SignRequest> signer) {
        setAgentIdentity(publicKey, null, null, signer);
    }

    /** As above, for a security key's key: its private key (OpenSSH form) names the key handle the signer is asked for. */
    public void setAgentIdentity(String publicKey, String privateKey, String passphrase, Consumer<SignRequest> signer) {
        this.agentIdentity = publicKey;
        this.agentIdentityKey = privateKey;
        this.agentIdentityPassphrase = passphrase;
        this.agentIdentitySigner = signer;
    }

    /** Without a verifier every host key is accepted (and the log says so). */
    public void setHostKeyVerifier(HostKeyVerifier hostKeyVerifier) {
        this.hostKeyVerifier = hostKeyVerifier;
    }

    /** Without a prompt a missing password or passphrase fails the connection at once. */
    public void setCredentialsPrompt(CredentialsPrompt credentialsPrompt) {
        this.credentialsPrompt = credentialsPrompt;
    }

    public void setClientStateListener(ClientStateListener listener) {
        this.listener = listener;
    }

    public ConnectionLogger getLogger() {
        return logger;
    }

    public void setLogger(ConnectionLogger logger) {
        this.logger = logger;
    }

    public boolean isConnected() {
        ClientSession current = session;
        return connected && current != null && current.isOpen();
    }

    /** Starts connecting and authenticating; the outcome goes to the ClientStateListener. */
    public void connect() {
        events.execute(this::doConnect);
    }

    /** Closes the connection gracefully; onDisconnected() follows. */
    public void disconnect() {
        close(false);
    }

    /** Closes the connection at once; onDisconnected() follows. */
    public void forceClose() {
        close(true);
    }

    /** Closes the connection at once and lets this client's thread end after the last callback. */
    public void dispose() {
        close(true);
        events.shutdown();
    }

    public Channel openShell(PtyOptions pty, Map<String, String> environment, OutputStream out, ChannelListener channelListener)
            throws IOException {
        ChannelShell channel = requireSession().createShellChannel(ptyConfiguration(pty), environmentOf(environment));
        boolean forwardAgent = agentOptions != null && agentOptions.isEnabled();
        channel.setAgentForwarding(forwardAgent);
        SwitchingOutputStream output = new SwitchingOutputStream(out);
        channel.setOut(output);
        channel.setErr(output);
        channel.open().verify(timeoutSeconds, TimeUnit.SECONDS);
        log("Shell opened");
        if (forwardAgent && !agentReported) {
            agentReported = true;
            agentOptions.onComplete(true);
        }
        return new Channel(channel, output, channelListener);
    }

    /** Runs a command; pty may be null. err may be null to send stderr to out. */
    public Channel openExec(String command, PtyOptions pty, OutputStream out, OutputStream err, ChannelListener channelListener)
            throws IOException {
        ChannelExec channel = requireSession().createExecChannel(command, StandardCharsets.UTF_8,
                pty == null ? null : ptyConfiguration(pty), Collections.emptyMap());
        channel.setUsePty(pty != null);
        SwitchingOutputStream output = new SwitchingOutputStream(out);
        channel.setOut(output);
        channel.setErr(err == null ? output : err);
        channel.open().verify(timeoutSeconds, TimeUnit.SECONDS);
        return new Channel(channel, output, channelListener);
    }

    /** Runs a command without a pty and waits (up to timeoutSeconds) for it to end. */
    public ExecResult exec(String command, int timeoutSeconds) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        try (ChannelExec channel = requireSession().createExecChannel(command)) {
            channel.setOut(out);
            channel.setErr(err);
            channel.open().verify(this.timeoutSeconds, TimeUnit.SECONDS);
            channel.waitFor(EnumSet.of(ClientChannelEvent.CLOSED), TimeUnit.SECONDS.toMillis(timeoutSeconds));
            Integer status = channel.getExitStatus();
            return new ExecResult(out.toString(StandardCharsets.UTF_8), err.toString(StandardCharsets.UTF_8),
                    status == null ? -1 : status);
        }
    }

    public SftpChannel openSftp() throws IOException {
        return new SftpChannel(SftpClientFactory.instance().createSftpClient(requireSession()), host);
    }

    /** Listens on bindHost:bindPort here (port 0: any free one) and forwards each connection to host:port as seen from the server. */
    public Forwarding startLocalForwarding(String bindHost, int bindPort, String targetHost, int targetPort) throws IOException {
        log("Local forwarding " + bindHost + ":" + bindPort + " -> " + targetHost + ":" + targetPort);
        return new Forwarding(requireSession().createLocalPortForwardingTracker(
                new SshdSocketAddress(bindHost, bindPort), new SshdSocketAddress(targetHost, targetPort)));
    }

    /** Asks the server to listen on remoteBindHost:remoteBindPort and forward each connection to targetHost:targetPort as seen from here. */
    public Forwarding startRemoteForwarding(String remoteBindHost, int remoteBindPort, String targetHost, int targetPort)
            throws IOException {
        log("Remote forwarding " + remoteBindHost + ":" + remoteBindPort + " -> " + targetHost + ":" + targetPort);
        return new Forwarding(requireSession().createRemotePortForwardingTracker(
                new SshdSocketAddress(remoteBindHost, remoteBindPort), new SshdSocketAddress(targetHost, targetPort)));
    }

    /** A SOCKS proxy on bindHost:bindPort here whose connections leave from the server. */
    public Forwarding startDynamicForwarding(String bindHost, int bindPort) throws IOException {
        log("Dynamic forwarding on " + bindHost + ":" + bindPort);
        return new Forwarding(requireSession().createDynamicPortForwardingTracker(new SshdSocketAddress(bindHost, bindPort)));
    }

    private void doConnect() {
        KeyPair keyPair = null;
        if (privateKey != null && !privateKey.isEmpty()) {
            if (Keygen.checkPrivateKeyEncrypted(privateKey) && (passphrase == null || passphrase.isEmpty())
                    && credentialsPrompt != null) {
                passphrase = credentialsPrompt.askPassphrase();
            }
            if (Keygen.checkPrivateKeyEncrypted(privateKey) && (passphrase == null || passphrase.isEmpty())) {
                fail(ERROR_TYPE_KEY, ERROR_CODE_PASSPHRASE_REQUIRED, "The private key is encrypted; a passphrase is needed");
                return;
            }
            try {
                keyPair = Keygen.readKeyPair(privateKey, passphrase);
            } catch (Exception e) {
                fail(ERROR_TYPE_KEY, ERROR_CODE_BAD_KEY_OR_PASSPHRASE, "The private key could not be read: " + e.getMessage());
                return;
            }
        }
        if (Keygen.checkPrivateKeyEncrypted(agentIdentityKey) && (agentIdentityPassphrase == null || agentIdentityPassphrase.isEmpty())
                && credentialsPrompt != null) {
            agentIdentityPassphrase = credentialsPrompt.askPassphrase();
        }
        org.apache.sshd.client.SshClient mina = org.apache.sshd.client.SshClient.setUpDefaultClient();
        List<UserAuthFactory> authFactories = new ArrayList<>(org.apache.sshd.client.SshClient.DEFAULT_USER_AUTH_FACTORIES);
        authFactories.replaceAll(factory -> factory instanceof UserAuthPublicKeyFactory ? new SecurityKeyAwarePublicKeyFactory() : factory);
        mina.setUserAuthFactories(authFactories);
        mina.setServerKeyVerifier(this::verifyServerKey);
        mina.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        if (keepAliveInterval > 0) {
            CoreModuleProperties.HEARTBEAT_INTERVAL.set(mina, Duration.ofSeconds(keepAliveInterval));
            if (keepAliveMaxCount > 0) {
                CoreModuleProperties.HEARTBEAT_REPLY_WAIT.set(mina, Duration.ofSeconds(keepAliveInterval));
                CoreModuleProperties.HEARTBEAT_NO_REPLY_MAX.set(mina, keepAliveMaxCount);
            }
        }
        IAgentOptions agent = agentOptions != null && agentOptions.isEnabled() && agentOptions.getStorage() != null
                ? agentOptions : null;
        if (agent == null && agentIdentity != null) {
            agent = new IdentityAgentOptions(new SshAgentStorage(), agentIdentitySigner);
        }
        if (agentIdentity != null) {
            agent.getStorage().addKey(agentIdentity, agentIdentityKey, agentIdentityPassphrase);
        }
        if (agent != null) {
            mina.setAgentFactory(new LocalAgentFactory(agent.getStorage().agentFor(agent)));
        }
        client = mina;
        mina.start();
        try {
            String targetHost = host;
            int targetPort = port;
            if (proxy != null) {
                log("Connecting to proxy " + proxy.getHost() + " port " + proxy.getPort());
                tunnel = ProxyTunnel.open(proxy, host, port, timeoutSeconds * 1000);
                targetHost = "127.0.0.1";
                targetPort = tunnel.getLocalPort();
            }
            log("Connecting to " + host + " port " + port);
            ClientSession opened = mina.connect(username, targetHost, targetPort)
                    .verify(timeoutSeconds, TimeUnit.SECONDS).getSession();
            session = opened;
            opened.addCloseFutureListener(future -> post(this::onClosed));
            if (cancelled) {
                shutdown();
                notifyDisconnected();
                return;
            }
            // An empty password (an identity with only a key) is none: MINA refuses an empty one.
            if (password != null && !password.isEmpty()) {
                opened.addPasswordIdentity(password);
            }
            if (keyPair != null) {
                opened.addPublicKeyIdentity(keyPair);
            }
            boolean prompting = (password == null || password.isEmpty()) && credentialsPrompt != null;
            if (prompting) {
                opened.setUserInteraction(new PasswordInteraction(credentialsPrompt, username + "@" + host));
            }
            log("Authenticating as " + username);
            // The user's time to answer a prompt (credentials, host key) does not count against the timeout.
            org.apache.sshd.client.future.AuthFuture auth = opened.auth();
            while (!auth.await(prompting ? Math.max(timeoutSeconds, 600) : timeoutSeconds, TimeUnit.SECONDS) && hostKeyWait) {
                hostKeyWait = hostKeyAsking;
            }
            auth.verify(1, TimeUnit.SECONDS);
            connected = true;
            log("Authenticated to " + host);
            if (cancelled) {
                opened.close(true);
                return;
            }
            if (listener != null) {
                listener.onConnected();
            }
        } catch (Exception e) {
            boolean wasCancelled = cancelled;
            shutdown();
            if (wasCancelled) {
                notifyDisconnected();
            } else if (hostKeyRejected) {
                fail(ERROR_TYPE_HOST_KEY, ERROR_CODE_NONE, "Host key verification failed for " + host);
            } else if (session != null) {
                fail(ERROR_TYPE_AUTH, ERROR_CODE_NONE, "Authentication failed: " + e.getMessage());
            } else if (causedBy(e, UnknownHostException.class) || causedBy(e, UnresolvedAddressException.class)) {
                fail(ERROR_TYPE_CONNECTION, ERROR_CODE_UNKNOWN_HOST, "Unknown host " + host);
            } else {
                fail(ERROR_TYPE_CONNECTION, causedBy(e, ConnectException.class) ? ERROR_CODE_UNREACHABLE : ERROR_CODE_NONE,
                        "Could not connect to " + host + " port " + port + ": " + e.getMessage());
            }
        }
    }

    private boolean verifyServerKey(ClientSession clientSession, SocketAddress remoteAddress, PublicKey serverKey) {
        String keyType = KeyUtils.getKeyType(serverKey);
        String fingerprint = KeyUtils.getFingerPrint(serverKey);
        log("Host key " + keyType + " " + fingerprint);
        if (hostKeyVerifier == null) {
            log("No host key verifier set; host key accepted");
            return true;
        }
        hostKeyAsking = true;
        hostKeyWait = true;
        boolean accepted;
        try {
            accepted = hostKeyVerifier.verify(host, port, keyType, PublicKeyEntry.toString(serverKey), fingerprint);
        } finally {
            hostKeyAsking = false;
        }
        hostKeyRejected = !accepted;
        return accepted;
    }

    private void close(boolean immediately) {
        cancelled = true;
        ClientSession current = session;
        if (current != null) {
            current.close(immediately);
        }
    }

    private void post(Runnable task) {
        try {
            events.execute(task);
        } catch (java.util.concurrent.RejectedExecutionException e) {
            task.run();
        }
    }

    private void onClosed() {
        boolean wasConnected = connected;
        connected = false;
        shutdown();
        if (wasConnected) {
            log("Disconnected from " + host);
            notifyDisconnected();
        }
    }

    private void notifyDisconnected() {
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    private void fail(int errorType, int errorCode, String message) {
        log(message);
        if (listener != null) {
            listener.onFailed(errorType, errorCode, message);
        }
    }

    private void shutdown() {
        ProxyTunnel currentTunnel = tunnel;
        if (currentTunnel != null) {
            currentTunnel.close();
        }
        org.apache.sshd.client.SshClient mina = client;
        if (mina != null) {
            mina.stop();
        }
    }

    private void log(String message) {
        ConnectionLogger current = logger;
        if (current != null) {
            current.log(message);
        }
    }

    private ClientSession requireSession() throws IOException {
        ClientSession current = session;
        if (current == null || !connected) {
            throw new IOException("Not connected");
        }
        return current;
    }

    private static PtyChannelConfiguration ptyConfiguration(PtyOptions pty) {
        PtyChannelConfiguration configuration = new PtyChannelConfiguration();
        if (pty != null) {
            if (pty.getTerminalType() != null && !pty.getTerminalType().isEmpty()) {
                configuration.setPtyType(pty.getTerminalType());
            }
            configuration.setPtyColumns(pty.getColumns());
            configuration.setPtyLines(pty.getRows());
        }
        return configuration;
    }

    private static Map<String, ?> environmentOf(Map<String, String> environment) {
        return environment == null ? Collections.emptyMap() : new HashMap<>(environment);
    }

    private static boolean causedBy(Throwable error, Class<? extends Throwable> type) {
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (type.isInstance(cause)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Public-key login that sends a security key's (sk-*) signature as OpenSSH does: string algorithm, then the agent's
     * answer as it is (string signature, byte flags, uint32 counter). MINA wraps every answer in one more string, which
     * a server reading the flags after the signature refuses.
     */
    private static final class SecurityKeyAwarePublicKeyFactory extends UserAuthPublicKeyFactory {
        @Override
        public UserAuthPublicKey createUserAuth(ClientSession session) {
            return new UserAuthPublicKey(getSignatureFactories()) {
                @Override
                protected byte[] appendSignature(ClientSession session, String service, String name, String username, String algo,
                        PublicKey key, PublicKey signedKey, Buffer buffer) throws Exception {
                    if (!algo.startsWith("sk-")) {
                        return super.appendSignature(session, service, name, username, algo, key, signedKey, buffer);
                    }
                    byte[] signature = super.appendSignature(session, service, name, username, algo, key, signedKey, new ByteArrayBuffer());
                    ByteArrayBuffer out = new ByteArrayBuffer();
                    out.putString(algo);
                    out.putRawBytes(signature);
                    buffer.putBytes(out.getCompactData());
                    return signature;
                }
            };
        }
    }

    /** The agent of a login identity without agent forwarding: signatures go to the signer, asked no further. */
    private static final class IdentityAgentOptions implements IAgentOptions {
        private final SshAgentStorage storage;
        private final Consumer<SignRequest> signer;

        IdentityAgentOptions(SshAgentStorage storage, Consumer<SignRequest> signer) {
            this.storage = storage;
            this.signer = signer;
        }

        @Override public boolean isEnabled() { return false; }
        @Override public SshAgentStorage getStorage() { return storage; }
        @Override public void onComplete(boolean success) { }
        @Override public void onSignRequest(SignRequest request) { signer.accept(request); }
        @Override public void onPrompt(SshAgentPromptRequest request) { request.accept(); }
    }

    /** Asks the prompt for the password (password and keyboard-interactive methods), three times at most. */
    private static final class PasswordInteraction implements UserInteraction {
        private final CredentialsPrompt prompt;
        private final String target;
        private int asked;

        PasswordInteraction(CredentialsPrompt prompt, String target) {
            this.prompt = prompt;
            this.target = target;
        }

        private synchronized String ask(String text) {
            return asked++ < 3 ? prompt.askPassword(text) : null;
        }

        @Override
        public String[] interactive(ClientSession session, String name, String instruction, String lang, String[] prompts,
                                    boolean[] echo) {
            if (prompts == null || prompts.length == 0) {
                return new String[0];
            }
            if (prompts.length != 1 || (echo != null && echo.length > 0 && echo[0])) {
                return null;
            }
            String text = prompts[0].trim();
            String answer = ask(text.isEmpty() || text.toLowerCase().contains("password") ? "Password for " + target
                    : target + " " + text);
            return answer == null ? null : new String[]{answer};
        }

        @Override
        public String getUpdatedPassword(ClientSession session, String prompt, String lang) {
            return null;
        }

        @Override
        public String resolveAuthPasswordAttempt(ClientSession session) {
            return ask("Password for " + target);
        }
    }

    /** An OutputStream whose destination can change while a channel writes to it. */
    static final class SwitchingOutputStream extends OutputStream {
        private volatile OutputStream target;

        SwitchingOutputStream(OutputStream target) {
            this.target = target;
        }

        void setTarget(OutputStream target) {
            this.target = target;
        }

        @Override
        public void write(int b) throws IOException {
            OutputStream current = target;
            if (current != null) {
                current.write(b);
            }
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            OutputStream current = target;
            if (current != null) {
                current.write(b, off, len);
            }
        }

        @Override
        public void flush() throws IOException {
            OutputStream current = target;
            if (current != null) {
                current.flush();
            }
        }
    }
}
