package data;

import analytics.Analytics;

/**
 * Constructed by ServiceModule; holds the analytics it is given.
 */
public final class SyncJobAnalytics {

    private final Analytics analytics;

    public SyncJobAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }
}
