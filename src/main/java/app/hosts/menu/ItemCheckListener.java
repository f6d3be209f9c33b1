package app.hosts.menu;

/**
 * Reports the container id and whether the change came from the checkbox.
 */
public interface ItemCheckListener {
    void onItemChecked(boolean fromCheckBox, long containerId);
}
