/*
 * A process-wide singleton with four reporter fields that start null and are filled through their
 * setters. Each setter replaces the value stored before, and the setters can run in any order.
 */
package reporting;

import reporters.BreadcrumbReporter;
import reporters.ErrorReporter;
import reporters.EventReporter;
import reporters.LogReporter;

/** Holds the reporters that crash reporting hands breadcrumbs, logs, errors and events to; the start attaches them. */
public final class CrashReporting {
    /**
     * Created eagerly when the class loads, so every getInstance call returns this same object.
     */
    private static final CrashReporting INSTANCE = new CrashReporting();

    private BreadcrumbReporter breadcrumbReporter;
    private LogReporter logReporter;
    private ErrorReporter errorReporter;
    private EventReporter eventReporter;

    private CrashReporting() {
    }

    public static CrashReporting getInstance() {
        return INSTANCE;
    }

    /**
     * Passing null clears the stored reporter, and calling the setter again overwrites the earlier
     * one; the other three setters behave the same way.
     */
    public void setBreadcrumbReporter(BreadcrumbReporter breadcrumbReporter) {
        this.breadcrumbReporter = breadcrumbReporter;
    }

    public void setLogReporter(LogReporter logReporter) {
        this.logReporter = logReporter;
    }

    public void setErrorReporter(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    public void setEventReporter(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }
}
