/*
 * Enumerates five connection states, from unknown to three end results.
 */
package history;

public enum ConnectionStatus {
    unknown,
    connecting,
    success,
    canceled,
    failed;
}
