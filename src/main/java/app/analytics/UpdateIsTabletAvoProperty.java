package app.analytics;

/** Sends the "is tablet" analytics user property when the layout changes between phone and tablet. */
public class UpdateIsTabletAvoProperty {
    private final AvoPropertiesStorage storage;
    private final AvoAnalytics analytics;

    public UpdateIsTabletAvoProperty(AvoPropertiesStorage storage, AvoAnalytics analytics) {
        this.storage = storage;
        this.analytics = analytics;
    }

    public void update(boolean isTablet) {
        Boolean sent = storage.getIsTablet();
        if (sent == null || sent != isTablet) {
            analytics.setIsTabletProperty(isTablet);
            storage.setIsTablet(isTablet);
        }
    }
}
