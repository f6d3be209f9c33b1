/*
 * Reads keep-alive timing and two permission flags from a preferences repository once, at
 * construction, and exposes them through getters and setters.
 */
package terminalconfig;

import app.di.InsensitiveKeyValueRepository;

public class ConnectionSettings {
    /**
     * Field initializers run before the constructor body, so these defaults serve both as
     * fallbacks for absent keys and as the values kept when parsing fails.
     */
    private int keepAliveInterval = 60;
    private int keepAliveMaxCount = 1;
    private boolean hostOsPermission;
    private boolean parseHistoryPermission;

    public ConnectionSettings(InsensitiveKeyValueRepository prefsRepository) {
        // Interval and count are stored as strings, so they are read as text here and parsed after
        // the flags.
        String keepAliveIntervalString = prefsRepository.getString("keep_alive_interval", String.valueOf(keepAliveInterval));
        String keepAliveMaxCountString = prefsRepository.getString("keep_alive_max_count", String.valueOf(keepAliveMaxCount));
        // Both permissions default to true when their key is absent.
        setHostOsPermission(prefsRepository.getBoolean("host_os_permission", true));
        setParseHistoryPermission(prefsRepository.getBoolean("parse_history_permission", true));

        try {
            // Assigned only when parsing succeeds, so a stored "abc" leaves the interval at 60; no
            // range check is applied, so "0" or "-5" are kept as read.
            keepAliveInterval = Integer.parseInt(keepAliveIntervalString);
        } catch (NumberFormatException ignored) {
        }
        try {
            keepAliveMaxCount = Integer.parseInt(keepAliveMaxCountString);
        } catch (NumberFormatException ignored) {
        }
    }

    public int getKeepAliveInterval() {
        return keepAliveInterval;
    }

    public int getKeepAliveMaxCount() {
        return keepAliveMaxCount;
    }

    public boolean isHostOsPermission() {
        return hostOsPermission;
    }

    public boolean isParseHistoryPermission() {
        return parseHistoryPermission;
    }

    public void setHostOsPermission(boolean hostOsPermission) {
        this.hostOsPermission = hostOsPermission;
    }

    public void setParseHistoryPermission(boolean parseHistoryPermission) {
        this.parseHistoryPermission = parseHistoryPermission;
    }
}
