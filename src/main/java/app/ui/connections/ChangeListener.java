/*
 * Callback contract for when a load starts and when the query is cleared.
 */
package app.ui.connections;

public interface ChangeListener {
    void onLoadStarted();
    void onQueryCleared();
}
