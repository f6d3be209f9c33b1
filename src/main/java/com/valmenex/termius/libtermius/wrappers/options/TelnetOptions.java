package com.valmenex.termius.libtermius.wrappers.options;

/** A Telnet connection: optional login and password to answer the server's prompts with, host, port and terminal type. */
public class TelnetOptions {
    private final String login;
    private final String password;
    private final String host;
    private final int port;
    private final String terminalType;

    public TelnetOptions(String login, String password, String host, int port, String terminalType) {
        this.login = login;
        this.password = password;
        this.host = host;
        this.port = port;
        this.terminalType = terminalType;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getTerminalType() {
        return terminalType;
    }
}
