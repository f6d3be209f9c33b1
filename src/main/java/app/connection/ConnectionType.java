package app.connection;

public enum ConnectionType {
    local, ssh, telnet, both_ssh_telnet, none, serial;

    // Method to get enum from string
    public static ConnectionType getConnectionType(String connectionType) {
        // Matching ignores case; null or unmatched input returns none rather than throwing.
        for (ConnectionType type : ConnectionType.values()) {
            if (type.name().equalsIgnoreCase(connectionType)) {
                return type;
            }
        }
        return ConnectionType.none; // Return none if the string does not match any enum value
    }
}
