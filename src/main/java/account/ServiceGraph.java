package account;

import kotlin.jvm.functions.Function0;

/**
 * Constructed by ServiceModule; holds the app-readiness and clock suppliers it is given.
 */
public final class ServiceGraph {

    private final Function0<Boolean> isAppReady;
    private final Function0<Long> currentTime;

    public ServiceGraph(Function0<Boolean> isAppReady, Function0<Long> currentTime) {
        this.isAppReady = isAppReady;
        this.currentTime = currentTime;
    }
}
