package app.ui.connections;

import com.server.auditor.ssh.client.models.connections.Connection;

/**
 * Callbacks that receive the whole Connection, not only its id.
 */
public interface ConnectionActionListener {
    void onConnectionOpened(Connection connection);
    void onConnectionDeleted(Connection connection);
}
