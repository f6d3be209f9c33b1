package reporters;

/** The crash-reporting sink for logs; the start attaches the one instance to {@link reporting.CrashReporting}. */
public final class LogReporter {
    private static final LogReporter INSTANCE = new LogReporter();

    private LogReporter() {
    }

    public static LogReporter getInstance() {
        return INSTANCE;
    }
}
