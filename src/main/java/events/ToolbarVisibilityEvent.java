package events;

/** Posted on the app's event bus to show (true) or hide (false) the terminal screen's toolbar. */
public class ToolbarVisibilityEvent {

    private final boolean visible;

    public ToolbarVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
