package reporters;

/** The crash-reporting sink for errors; the start attaches the one instance to {@link reporting.CrashReporting}. */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }
}
