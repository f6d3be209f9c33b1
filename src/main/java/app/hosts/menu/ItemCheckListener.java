package app.hosts.menu;

/**
 * Reports the container id and whether the change came from the checkbox.
 */
public interface ItemCheckListener {
    void onItemChecked(boolean fromCheckBox, long containerId);

    /** Animates the row's check mark to checked or unchecked; rows that redraw on rebind do nothing. */
    default void animateCheck(boolean checked, long durationMs) {
    }
}
