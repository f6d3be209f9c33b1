package listeners;

/** Told when the colour scheme row of a connection editor (ColorSchemeEditorLayout) is tapped. */
public interface ColorSchemeActionsListener {
    void onColorSchemeClicked();
}
