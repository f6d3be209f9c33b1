package events;

/** Posted on the app's event bus when quick connect closes; true when a visible session ends with it. */
public final class VisibilityChangeEvent {

    public final boolean isEndingVisibleSession;

    public VisibilityChangeEvent(boolean isEndingVisibleSession) {
        this.isEndingVisibleSession = isEndingVisibleSession;
    }
}
