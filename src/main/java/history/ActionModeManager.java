/*
 * Keeps a single active flag and the last callback for an action mode, and drives the callback
 * through it. start may run only while inactive and fires onStarted, then onAttached. resume turns
 * the flag off and fires onResumed, but only if the mode was on. attach just swaps the callback
 * and fires onAttached. All the other public methods forward to one of these.
 */
package history;

import tt.t_2;

public final class ActionModeManager {

    private boolean active;

    public interface ActionModeCallback {
        void onAttached();

        void onStarted();

        void onResumed();
    }

    private ActionModeCallback callback;

    /**
     * When inactive this does nothing at all: the callback is neither stored nor called.
     */
    public final void resume(ActionModeCallback callback) {
        t_2.f(callback, "callback");
        if (active) {
            this.callback = callback;
            active = false;
            callback.onResumed();
        }
    }

    /**
     * Works whether or not the mode is active, so it can redraw a running mode or fire onAttached
     * on an idle one.
     */
    public final void attach(ActionModeCallback callback) {
        t_2.f(callback, "callback");
        this.callback = callback;
        callback.onAttached();
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * A second start without a resume in between throws, so callers must end the mode before
     * starting it again.
     */
    public final void start(ActionModeCallback callback) {
        t_2.f(callback, "callback");
        if (active) {
            throw new IllegalStateException("Action mode is created already");
        }
        this.callback = callback;
        // The flag is set before the callbacks run, so isActive already reports true inside
        // onStarted and onAttached.
        active = true;
        callback.onStarted();
        callback.onAttached();
    }

    /** The same as start, under the names some lists call it by. */
    public final void activate(ActionModeCallback callback) {
        start(callback);
    }

    /**
     * Like activate, this is a plain alias of start, with the same exception when already active.
     */
    public final void startActionMode(ActionModeCallback callback) {
        start(callback);
    }

    /** The same as resume: ends the action mode if it is on. */
    public final void deactivate(ActionModeCallback callback) {
        resume(callback);
    }

    public final void finish(ActionModeCallback callback) {
        resume(callback);
    }

    public final void finishActionMode(ActionModeCallback callback) {
        resume(callback);
    }

    /** The same as attach: tells the callback to redraw the action mode. */
    public final void refresh(ActionModeCallback callback) {
        attach(callback);
    }

    public final void invalidate(ActionModeCallback callback) {
        attach(callback);
    }

    public final void invalidateActionMode(ActionModeCallback callback) {
        attach(callback);
    }

    public final boolean isActionModeActive() {
        return isActive();
    }
}
