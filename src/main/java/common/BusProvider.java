package common;

import org.greenrobot.eventbus.EventBus;

import app.common.EventBusProvider;

/** Stand-in: alias of app.common.EventBusProvider under the name the port-forwarding list calls it by. */
public final class BusProvider {
    private BusProvider() {
    }

    public static EventBus getBus() {
        return EventBusProvider.getDefault();
    }
}
