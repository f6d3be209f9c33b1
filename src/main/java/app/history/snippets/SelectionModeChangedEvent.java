package app.history.snippets;

/** Posted on the app's event bus when the command list enters or leaves selection mode. */
public class SelectionModeChangedEvent {

    private final boolean selectionMode;

    public SelectionModeChangedEvent(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }
}
