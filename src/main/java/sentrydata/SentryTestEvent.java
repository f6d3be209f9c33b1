package sentrydata;

import app.sentry.model.SentryBreadcrumb;

/** A test event that the Sentry debugger sends: a plain message, or a breadcrumb (sent as an exception). */
public abstract class SentryTestEvent {

    private SentryTestEvent() {
    }

    public static final class Message extends SentryTestEvent {
        private final String text;

        public Message(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static final class Breadcrumb extends SentryTestEvent {
        private final SentryBreadcrumb breadcrumb;

        public Breadcrumb(SentryBreadcrumb breadcrumb) {
            this.breadcrumb = breadcrumb;
        }

        public SentryBreadcrumb getBreadcrumb() {
            return breadcrumb;
        }
    }
}
