package app.common;

/** The same app-wide event bus as AppEventBus, under the name some screens use. */
public final class EventBus {
    private EventBus() {
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return AppEventBus.getInstance();
    }

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return AppEventBus.getInstance();
    }
}
