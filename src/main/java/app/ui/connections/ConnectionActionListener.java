package app.ui.connections;

import com.server.auditor.ssh.client.models.connections.Connection;

/**
 * Callbacks that receive the whole Connection, not only its id.
 */
public interface ConnectionActionListener {
    default void onConnectionOpened(Connection connection) {
    }

    default void onConnectionDeleted(Connection connection) {
    }

    /** A session was started on the connection again. */
    default void onConnect(Connection connection) {
    }

    /** The connection is to be saved as a host. */
    default void onAddToHost(Connection connection) {
    }
}
