/*
 * Enum with two constants, local and remote, and no other members.
 */
package app.connection;

public enum LocationType {
    local, remote
}
