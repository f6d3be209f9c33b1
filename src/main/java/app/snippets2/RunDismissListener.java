package app.snippets2;

/**
 * Lets SnippetRunFragment tell its host that the selection was reset or the list should close.
 */
public interface RunDismissListener {
    void onSelectionReset();

    void onDismiss();

    /** Selection of the targets started; hosts that show nothing for it keep this default. */
    default void onStart() {
    }
}
