/*
 * Maps the SSH settings of a host or group to and from a row: port, look, identity, proxy and
 * startup snippet ids, Mosh options, several on-off switches, keep-alive count and environment
 * variables. Every field is boxed or a String, so each can be null and is then stored as SQL NULL.
 * SyncableModel writes and reads the common sync columns and calls writeColumns and readColumns
 * here for the fifteen columns.
 */
package com.server.auditor.ssh.client.database.models.config;

import android.content.ContentValues;
import android.database.Cursor;
import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * SSH settings of a host or group. A null field is unset and is taken from the parent group.
 * Table ssh_configs.
 */
public class SshRemoteConfigDBModel extends SyncableModel {

    public static final String TABLE = "ssh_configs";
    public static final String COLUMN_PORT = "port";
    public static final String COLUMN_COLOR_SCHEME = "color_scheme";
    public static final String COLUMN_CHARSET = "charset";
    public static final String COLUMN_FONT_SIZE = "font_size";
    public static final String COLUMN_IDENTITY_ID = "identity_id";
    public static final String COLUMN_PROXY_ID = "proxy_id";
    public static final String COLUMN_STARTUP_SNIPPET_ID = "startup_snippet_id";
    public static final String COLUMN_USE_MOSH = "use_mosh";
    public static final String COLUMN_MOSH_SERVER_COMMAND = "mosh_server_command";
    public static final String COLUMN_USE_AGENT_FORWARDING = "use_agent_forwarding";
    public static final String COLUMN_IS_CURSOR_BLINK = "is_cursor_blink";
    public static final String COLUMN_IS_PORT_FORWARDING = "is_port_forwarding";
    public static final String COLUMN_USE_SSH_KEY = "use_ssh_key";
    public static final String COLUMN_KEEP_ALIVE_PACKAGES = "keep_alive_packages";
    public static final String COLUMN_ENVIRONMENT_VARIABLES = "environment_variables";

    /**
     * Integer rather than int, so a config with no port of its own keeps null instead of 0 through
     * a write and a read.
     */
    private Integer port;
    private String colorScheme;
    private String charset;
    private Integer fontSize;
    private Long identityId;
    private Long proxyId;
    private Long startupSnippetId;
    /**
     * Each Boolean here has three states, null, true and false, and all three survive a round trip
     * through the row.
     */
    private Boolean useMosh;
    private String moshServerCommand;
    private Boolean useAgentForwarding;
    private Boolean isCursorBlink;
    private Boolean isPortForwarding;
    private Boolean useSshKey;
    private Integer keepAlivePackages;
    /**
     * Stored and read as one string; the model does not parse it into names and values.
     */
    private String environmentVariables;

    /**
     * Every field starts null, so a new config writes NULL into all fifteen columns until setters
     * are called.
     */
    public SshRemoteConfigDBModel() {
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(String colorScheme) {
        this.colorScheme = colorScheme;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

    public Long getProxyId() {
        return proxyId;
    }

    public void setProxyId(Long proxyId) {
        this.proxyId = proxyId;
    }

    public Long getStartupSnippetId() {
        return startupSnippetId;
    }

    public void setStartupSnippetId(Long startupSnippetId) {
        this.startupSnippetId = startupSnippetId;
    }

    /**
     * Returns the boxed value, so a caller that uses it directly in a condition unboxes it and
     * gets a NullPointerException when the flag is null; the other Boolean getters behave the same
     * way.
     */
    public Boolean isUseMosh() {
        return useMosh;
    }

    public void setUseMosh(Boolean useMosh) {
        this.useMosh = useMosh;
    }

    public String getMoshServerCommand() {
        return moshServerCommand;
    }

    public void setMoshServerCommand(String moshServerCommand) {
        this.moshServerCommand = moshServerCommand;
    }

    public Boolean isUseAgentForwarding() {
        return useAgentForwarding;
    }

    public void setUseAgentForwarding(Boolean useAgentForwarding) {
        this.useAgentForwarding = useAgentForwarding;
    }

    public Boolean isIsCursorBlink() {
        return isCursorBlink;
    }

    public void setIsCursorBlink(Boolean isCursorBlink) {
        this.isCursorBlink = isCursorBlink;
    }

    public Boolean isIsPortForwarding() {
        return isPortForwarding;
    }

    public void setIsPortForwarding(Boolean isPortForwarding) {
        this.isPortForwarding = isPortForwarding;
    }

    public Boolean isUseSshKey() {
        return useSshKey;
    }

    public void setUseSshKey(Boolean useSshKey) {
        this.useSshKey = useSshKey;
    }

    public Integer getKeepAlivePackages() {
        return keepAlivePackages;
    }

    public void setKeepAlivePackages(Integer keepAlivePackages) {
        this.keepAlivePackages = keepAlivePackages;
    }

    public String getEnvironmentVariables() {
        return environmentVariables;
    }

    public void setEnvironmentVariables(String environmentVariables) {
        this.environmentVariables = environmentVariables;
    }

    /**
     * Numbers and strings go in as held, null included; the five Booleans are turned into Integers
     * first.
     */
    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_PORT, port);
        values.put(COLUMN_COLOR_SCHEME, colorScheme);
        values.put(COLUMN_CHARSET, charset);
        values.put(COLUMN_FONT_SIZE, fontSize);
        values.put(COLUMN_IDENTITY_ID, identityId);
        values.put(COLUMN_PROXY_ID, proxyId);
        values.put(COLUMN_STARTUP_SNIPPET_ID, startupSnippetId);
        // Null is checked before the flag is unboxed, so null gives NULL; otherwise true gives 1
        // and false gives 0, and the same rule holds for the four switches below.
        values.put(COLUMN_USE_MOSH, useMosh == null ? null : useMosh ? 1 : 0);
        values.put(COLUMN_MOSH_SERVER_COMMAND, moshServerCommand);
        values.put(COLUMN_USE_AGENT_FORWARDING, useAgentForwarding == null ? null : useAgentForwarding ? 1 : 0);
        values.put(COLUMN_IS_CURSOR_BLINK, isCursorBlink == null ? null : isCursorBlink ? 1 : 0);
        values.put(COLUMN_IS_PORT_FORWARDING, isPortForwarding == null ? null : isPortForwarding ? 1 : 0);
        values.put(COLUMN_USE_SSH_KEY, useSshKey == null ? null : useSshKey ? 1 : 0);
        // Put as an Integer, so null stays NULL and a set count such as 30 is stored as 30.
        values.put(COLUMN_KEEP_ALIVE_PACKAGES, keepAlivePackages);
        values.put(COLUMN_ENVIRONMENT_VARIABLES, environmentVariables);
    }

    /**
     * Reads each column with the helper matching its type; every helper checks isNull first, so no
     * field gets a default of 0 or false from a NULL column.
     */
    @Override
    protected void readColumns(Cursor cursor) {
        // getInt returns null for a NULL port, so an unset port stays unset after reading rather
        // than becoming 0.
        port = getInt(cursor, COLUMN_PORT);
        colorScheme = getString(cursor, COLUMN_COLOR_SCHEME);
        charset = getString(cursor, COLUMN_CHARSET);
        fontSize = getInt(cursor, COLUMN_FONT_SIZE);
        identityId = getLong(cursor, COLUMN_IDENTITY_ID);
        proxyId = getLong(cursor, COLUMN_PROXY_ID);
        startupSnippetId = getLong(cursor, COLUMN_STARTUP_SNIPPET_ID);
        // getBooleanOrNull reverses the write: NULL gives null, 0 gives false and any other
        // number, such as 1, gives true.
        useMosh = getBooleanOrNull(cursor, COLUMN_USE_MOSH);
        moshServerCommand = getString(cursor, COLUMN_MOSH_SERVER_COMMAND);
        useAgentForwarding = getBooleanOrNull(cursor, COLUMN_USE_AGENT_FORWARDING);
        isCursorBlink = getBooleanOrNull(cursor, COLUMN_IS_CURSOR_BLINK);
        isPortForwarding = getBooleanOrNull(cursor, COLUMN_IS_PORT_FORWARDING);
        useSshKey = getBooleanOrNull(cursor, COLUMN_USE_SSH_KEY);
        keepAlivePackages = getInt(cursor, COLUMN_KEEP_ALIVE_PACKAGES);
        environmentVariables = getString(cursor, COLUMN_ENVIRONMENT_VARIABLES);
    }
}
