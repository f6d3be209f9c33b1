package app.common;

/** The app-wide event bus (EventBus's default instance) that sessions and screens post to. */
public final class AppEventBus {
    private AppEventBus() {
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return getInstance();
    }
}
