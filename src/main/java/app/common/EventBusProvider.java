package app.common;

import org.greenrobot.eventbus.EventBus;

/** The app's one event bus, through which screens post and receive refresh events. */
public final class EventBusProvider {

    private EventBusProvider() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
