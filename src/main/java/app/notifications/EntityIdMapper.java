package app.notifications;

/** The ids the sessions service posts its notifications under. */
public final class EntityIdMapper {
    /** The foreground notification that lists the open sessions. */
    public static final int NOTIFICATION_ID = 1001;

    private EntityIdMapper() {
    }
}
