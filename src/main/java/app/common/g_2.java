package app.common;

/**
 * The app-wide event bus (AppEventBus) under the shortened names that compiled screens call: a()
 * gives the bus, k posts an event, o registers a subscriber and q unregisters it.
 */
public final class g_2 {
    private static final g_2 INSTANCE = new g_2();

    private g_2() {
    }

    public static g_2 a() {
        return INSTANCE;
    }

    public void k(Object event) {
        AppEventBus.getInstance().post(event);
    }

    public void o(Object subscriber) {
        AppEventBus.getInstance().register(subscriber);
    }

    public void q(Object subscriber) {
        AppEventBus.getInstance().unregister(subscriber);
    }
}
