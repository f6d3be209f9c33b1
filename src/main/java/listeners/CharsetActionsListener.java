package listeners;

/** Told when the charset row of a connection editor (CharsetEditorLayout) is tapped. */
public interface CharsetActionsListener {
    void onCharsetClicked();
}
