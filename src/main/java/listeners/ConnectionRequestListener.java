package listeners;

/**
 * Asks the screen that hosts the connections list to start a connection the list cannot start
 * by itself: a serial connection, or quick connect (query is the text to start with, or null).
 */
public interface ConnectionRequestListener {
    void openSerialConnection();

    void openQuickConnect(String query);
}
