// Replacement for the SSH library core that the app's wrappers call: the proxy an SshClient reaches its host
// through. type is "http" (CONNECT), "socks4" or "socks5"; username and password may be null.
package com.valmenex.termius.libtermius;

public class ProxyOptions {
    private final String type;
    private final String host;
    private final int port;
    private final String username;
    private final String password;

    public ProxyOptions(String type, String host, int port, String username, String password) {
        this.type = type;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    public String getType() {
        return type;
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

    public String getPassword() {
        return password;
    }
}
