package app.snippets2;

/**
 * Lets SnippetRunFragment tell its host that the selection was reset or the list should close.
 */
public interface RunDismissListener {
    void onSelectionReset();

    void onDismiss();

    /** Selection of the targets started: the host shows its run buttons, as for a reset selection. */
    default void onStart() {
        onSelectionReset();
    }
}
