/*
 * Callbacks for position and name changes plus reset, refresh and close actions.
 */
package app.ui.connections;

public interface ItemActionHandler {
    void onPositionChanged(int position);
    void onNameChanged(String name);
    void onReset();
    void onRefresh();
    void onClose();
}
