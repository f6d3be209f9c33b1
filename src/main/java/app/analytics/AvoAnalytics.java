package app.analytics;

import timber.log.Timber;

/**
 * Stand-in for the client of the analytics service (Avo): no analytics service is reachable in
 * this build, so user properties are only written to the log.
 */
public final class AvoAnalytics {
    private static final AvoAnalytics INSTANCE = new AvoAnalytics();

    private AvoAnalytics() {
    }

    public static AvoAnalytics getInstance() {
        return INSTANCE;
    }

    public void setIsTabletProperty(boolean isTablet) {
        Timber.d("analytics property is_tablet=%s", isTablet);
    }
}
