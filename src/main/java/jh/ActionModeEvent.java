package jh;

/** Posted on the app's event bus when a list's selection action mode starts or finishes. */
public class ActionModeEvent {

    private final boolean started;

    public ActionModeEvent(boolean started) {
        this.started = started;
    }

    public boolean isStarted() {
        return started;
    }
}
