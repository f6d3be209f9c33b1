package model;

/**
 * A connection as its editor edits it (see com.server.auditor.ssh.client.models.connections.Connection,
 * which is one); app.ui.connections.ContentValuesMapper turns one into the columns stored for it.
 */
public interface ConnectionModel {
}
