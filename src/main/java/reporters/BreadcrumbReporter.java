package reporters;

/** The crash-reporting sink for breadcrumbs; the start attaches the one instance to {@link reporting.CrashReporting}. */
public final class BreadcrumbReporter {
    private static final BreadcrumbReporter INSTANCE = new BreadcrumbReporter();

    private BreadcrumbReporter() {
    }

    public static BreadcrumbReporter getInstance() {
        return INSTANCE;
    }
}
