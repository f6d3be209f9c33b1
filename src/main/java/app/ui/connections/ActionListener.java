/*
 * Callback contract with two parameterless hooks, a primary and a secondary action.
 */
package app.ui.connections;

public interface ActionListener {
    void onPrimaryAction();
    void onSecondaryAction();
}
