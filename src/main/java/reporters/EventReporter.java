package reporters;

/** The crash-reporting sink for events; the start attaches the one instance to {@link reporting.CrashReporting}. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }
}
