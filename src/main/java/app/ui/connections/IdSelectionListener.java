/*
 * Receives either one selected id or an id array with a select-all flag.
 */
package app.ui.connections;

public interface IdSelectionListener {
    void onIdSelected(long id);
    void onIdsSelected(long[] ids, boolean selectAll);
}
