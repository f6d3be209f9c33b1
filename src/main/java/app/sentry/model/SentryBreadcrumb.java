package app.sentry.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A breadcrumb that the Sentry debugger adds: its message and, optionally, its category. */
public final class SentryBreadcrumb {

    private final String message;
    private final String category;

    public SentryBreadcrumb(String message, String category) {
        this.message = message;
        this.category = category;
    }

    /** The constructor with defaults: bit 2 of mask leaves category out (null). */
    public SentryBreadcrumb(String message, String category, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : category);
    }

    public String getMessage() {
        return message;
    }

    public String getCategory() {
        return category;
    }
}
