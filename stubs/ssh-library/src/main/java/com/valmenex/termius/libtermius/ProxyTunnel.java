// Replacement for the SSH library core that the app's wrappers call (part of SshClient's proxy support):
// MINA SSHD connects only directly, so SshClient opens the proxied connection here (HTTP CONNECT, SOCKS4 or
// SOCKS5 over a plain socket) and lets MINA connect to a one-shot loopback port that relays to it.
package com.valmenex.termius.libtermius;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class ProxyTunnel implements Closeable {
    private final Socket upstream;
    private final ServerSocket listener;

    private ProxyTunnel(Socket upstream, ServerSocket listener) {
        this.upstream = upstream;
        this.listener = listener;
    }

    static ProxyTunnel open(ProxyOptions proxy, String host, int port, int timeoutMillis) throws IOException {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(proxy.getHost(), proxy.getPort()), timeoutMillis);
            socket.setSoTimeout(timeoutMillis);
            String type = proxy.getType() == null ? "http" : proxy.getType().toLowerCase(java.util.Locale.ROOT);
            if (type.startsWith("socks5")) {
                socks5(socket, proxy, host, port);
            } else if (type.startsWith("socks")) {
                socks4(socket, proxy, host, port);
            } else {
                httpConnect(socket, proxy, host, port);
            }
            socket.setSoTimeout(0);
            ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            ProxyTunnel tunnel = new ProxyTunnel(socket, listener);
            Thread acceptor = new Thread(tunnel::relay, "ssh-proxy-" + host);
            acceptor.setDaemon(true);
            acceptor.start();
            return tunnel;
        } catch (IOException | RuntimeException e) {
            socket.close();
            throw e;
        }
    }

    int getLocalPort() {
        return listener.getLocalPort();
    }

    private void relay() {
        try (ServerSocket ignored = listener) {
            Socket local = listener.accept();
            Thread back = new Thread(() -> pump(upstream, local), "ssh-proxy-in");
            back.setDaemon(true);
            back.start();
            pump(local, upstream);
        } catch (IOException e) {
            closeQuietly(upstream);
        }
    }

    private static void pump(Socket from, Socket to) {
        byte[] buffer = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // either side closed
        } finally {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    private static void httpConnect(Socket socket, ProxyOptions proxy, String host, int port) throws IOException {
        StringBuilder request = new StringBuilder()
                .append("CONNECT ").append(host).append(':').append(port).append(" HTTP/1.1\r\n")
                .append("Host: ").append(host).append(':').append(port).append("\r\n");
        if (proxy.getUsername() != null && !proxy.getUsername().isEmpty()) {
            String credentials = proxy.getUsername() + ":" + (proxy.getPassword() == null ? "" : proxy.getPassword());
            request.append("Proxy-Authorization: Basic ")
                    .append(Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8))).append("\r\n");
        }
        request.append("\r\n");
        OutputStream out = socket.getOutputStream();
        out.write(request.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        InputStream in = socket.getInputStream();
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("HTTP proxy closed the connection");
            }
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        String status = head.toString(StandardCharsets.ISO_8859_1).split("\r\n", 2)[0];
        String[] parts = status.split(" ");
        if (parts.length < 2 || !parts[1].startsWith("2")) {
            throw new IOException("HTTP proxy refused: " + status);
        }
    }

    private static void socks4(Socket socket, ProxyOptions proxy, String host, int port) throws IOException {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        request.write(4);
        request.write(1);
        request.write(port >> 8);
        request.write(port);
        request.write(new byte[]{0, 0, 0, 1}); // SOCKS4a: the proxy resolves the host name
        if (proxy.getUsername() != null) {
            request.write(proxy.getUsername().getBytes(StandardCharsets.UTF_8));
        }
        request.write(0);
        request.write(host.getBytes(StandardCharsets.UTF_8));
        request.write(0);
        socket.getOutputStream().write(request.toByteArray());
        byte[] reply = new byte[8];
        new DataInputStream(socket.getInputStream()).readFully(reply);
        if (reply[1] != 0x5a) {
            throw new IOException("SOCKS4 proxy refused the connection (" + (reply[1] & 0xff) + ")");
        }
    }

    private static void socks5(Socket socket, ProxyOptions proxy, String host, int port) throws IOException {
        OutputStream out = socket.getOutputStream();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        boolean withPassword = proxy.getUsername() != null && !proxy.getUsername().isEmpty();
        out.write(withPassword ? new byte[]{5, 2, 0, 2} : new byte[]{5, 1, 0});
        byte[] choice = new byte[2];
        in.readFully(choice);
        if (choice[1] == 2) {
            byte[] user = proxy.getUsername().getBytes(StandardCharsets.UTF_8);
            byte[] pass = (proxy.getPassword() == null ? "" : proxy.getPassword()).getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream auth = new ByteArrayOutputStream();
            auth.write(1);
            auth.write(user.length);
            auth.write(user);
            auth.write(pass.length);
            auth.write(pass);
            out.write(auth.toByteArray());
            byte[] status = new byte[2];
            in.readFully(status);
            if (status[1] != 0) {
                throw new IOException("SOCKS5 proxy rejected the credentials");
            }
        } else if (choice[1] != 0) {
            throw new IOException("SOCKS5 proxy offers no usable authentication");
        }
        byte[] name = host.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        request.write(new byte[]{5, 1, 0, 3});
        request.write(name.length);
        request.write(name);
        request.write(port >> 8);
        request.write(port);
        out.write(request.toByteArray());
        byte[] reply = new byte[4];
        in.readFully(reply);
        if (reply[1] != 0) {
            throw new IOException("SOCKS5 proxy refused the connection (" + reply[1] + ")");
        }
        int skip = reply[3] == 1 ? 4 : reply[3] == 4 ? 16 : in.readUnsignedByte();
        in.readFully(new byte[skip + 2]);
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    @Override
    public void close() {
        closeQuietly(listener);
        closeQuietly(upstream);
    }
}
