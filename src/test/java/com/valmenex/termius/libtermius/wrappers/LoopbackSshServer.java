package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.Identity;

import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import app.connection.ConnectionType;

/**
 * Test support: an SSH server on loopback (Apache MINA SSHD) with password auth (demo/secret), a
 * small line shell that greets and echoes, an SFTP subsystem rooted at a temporary folder, and TCP
 * forwarding allowed. Exec requests fail unless a test serves a shell history (serveHistory). Its host key is in
 * the app's known hosts, as if accepted on an earlier connection (the app's database must be set up first);
 * forgetHostKey() makes it a first-seen host.
 */
final class LoopbackSshServer implements AutoCloseable {
    static final String USER = "demo";
    static final String PASSWORD = "secret";
    static final String GREETING = "welcome to loopback";

    final SshServer server;
    final Path root;
    /** The lines the shells have received, in order. */
    final java.util.List<String> lines = new java.util.concurrent.CopyOnWriteArrayList<>();

    LoopbackSshServer() throws IOException {
        root = Files.createTempDirectory("p4-sftp-root");
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(root.resolveSibling(root.getFileName() + ".hostkey")));
        server.setPasswordAuthenticator((user, password, session) -> USER.equals(user) && PASSWORD.equals(password));
        server.setShellFactory(channel -> new EchoShell(lines));
        server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        server.setFileSystemFactory(new VirtualFileSystemFactory(root));
        server.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        server.start();
        new KnownHostsDBAdapter().postItem(new KnownHostsDBModel(knownHostname(), hostKey()));
    }

    /** The server's name in the known hosts. */
    String knownHostname() {
        return "[127.0.0.1]:" + port();
    }

    /** The server's host key as the known hosts keep it ("type base64"). */
    String hostKey() throws IOException {
        try {
            return PublicKeyEntry.toString(server.getKeyPairProvider().loadKeys(null).iterator().next().getPublic());
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Drops the server's host key from the known hosts: the next connection sees it for the first time. */
    void forgetHostKey() {
        KnownHostsDBAdapter knownHosts = new KnownHostsDBAdapter();
        for (KnownHostsDBModel entry : knownHosts.getItemListWhichNotDeleted()) {
            if (knownHostname().equals(entry.getHostname())) {
                knownHosts.deleteItem(entry);
            }
        }
    }

    int port() {
        return server.getPort();
    }

    /** A connection as quick connect builds it: ssh://demo@127.0.0.1:port with the given password. */
    ActiveConnection connection(String password) {
        ActiveConnection connection = new ActiveConnection("127.0.0.1");
        SshProperties properties = new SshProperties();
        properties.setPort(port());
        properties.setIdentity(new Identity(USER, password, null, false));
        connection.setConfig(ConnectionType.ssh, properties);
        return connection;
    }

    /**
     * Answers exec requests: the client's read of the shell history files gets these commands (one a line), any other
     * command gets no output and exit code 127.
     */
    void serveHistory(String... commands) {
        server.setCommandFactory((channel, command) -> new ExecCommand(
                command.contains(".bash_history") ? String.join("\n", commands) + "\n" : "", command.contains(".bash_history") ? 0 : 127));
    }

    @Override
    public void close() throws IOException {
        server.stop(true);
    }

    /** Writes its output and exits with its code. */
    private static final class ExecCommand implements Command {
        private final String output;
        private final int code;
        private OutputStream out;
        private org.apache.sshd.server.ExitCallback exit;

        ExecCommand(String output, int code) {
            this.output = output;
            this.code = code;
        }

        @Override public void setInputStream(InputStream in) { }
        @Override public void setOutputStream(OutputStream out) { this.out = out; }
        @Override public void setErrorStream(OutputStream err) { }
        @Override public void setExitCallback(org.apache.sshd.server.ExitCallback callback) { this.exit = callback; }
        @Override public void destroy(org.apache.sshd.server.channel.ChannelSession channel) { }

        @Override
        public void start(org.apache.sshd.server.channel.ChannelSession channel, org.apache.sshd.server.Environment env) throws IOException {
            out.write(output.getBytes(StandardCharsets.UTF_8));
            out.flush();
            exit.onExit(code);
        }
    }

    /** Greets, then echoes each line back as "echo: line"; a line that ends in "exit" ends the shell (code 0). */
    private static final class EchoShell implements Command, Runnable {
        private InputStream in;
        private OutputStream out;
        private org.apache.sshd.server.ExitCallback exit;
        private final java.util.List<String> lines;

        EchoShell(java.util.List<String> lines) { this.lines = lines; }

        @Override public void setInputStream(InputStream in) { this.in = in; }
        @Override public void setOutputStream(OutputStream out) { this.out = out; }
        @Override public void setErrorStream(OutputStream err) { }
        @Override public void setExitCallback(org.apache.sshd.server.ExitCallback callback) { this.exit = callback; }
        @Override public void start(org.apache.sshd.server.channel.ChannelSession channel, org.apache.sshd.server.Environment env) {
            new Thread(this, "p4-echo-shell").start();
        }
        @Override public void destroy(org.apache.sshd.server.channel.ChannelSession channel) { }

        @Override
        public void run() {
            try {
                write(GREETING + "\r\n$ ");
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = in.read()) != -1) {
                    if (c == '\r' || c == '\n') {
                        lines.add(line.toString());
                        write("\r\necho: " + line + "\r\n$ ");
                        if (line.toString().matches("(.*;)?\\s*exit")) {
                            break;
                        }
                        line.setLength(0);
                    } else {
                        line.append((char) c);
                    }
                }
            } catch (IOException ignored) {
            }
            exit.onExit(0);
        }

        private void write(String s) throws IOException {
            out.write(s.getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }
}
