/*
 * Record contract with a settable local id, a read-only server id and a write-only status.
 */
package app.ui.connections;

public interface ConnectionRecord {
    long getIdInDatabase();
    void setIdInDatabase(long id);
    long getIdOnServer();
    void setStatus(int status);
}
