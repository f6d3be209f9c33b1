package com.server.auditor.ssh.client.ui.sentry.domain;

import androidx.lifecycle.ViewModel;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;

import sentrydata.SentryTestEvent;

/**
 * The Sentry debugger's actions on the Sentry SDK's current scope: add or clear breadcrumbs, set
 * or remove tags, and send test events. Where Sentry was not started (no DSN) the SDK drops them.
 */
public class SentryDebuggerViewModel extends ViewModel {

    public void addBreadcrumb(String message, String category) {
        Breadcrumb breadcrumb = new Breadcrumb();
        breadcrumb.setMessage(message);
        if (category != null && !category.isEmpty()) {
            breadcrumb.setCategory(category);
        }
        Sentry.addBreadcrumb(breadcrumb);
    }

    public void clearBreadcrumbs() {
        Sentry.clearBreadcrumbs();
    }

    public void addTag(String key, String value) {
        Sentry.setTag(key, value);
    }

    public void removeTag(String key) {
        Sentry.removeTag(key);
    }

    /**
     * A message is captured as an event; a breadcrumb test event (the dialog's "Send as exception")
     * is an exception carrying it.
     */
    public void sendTestEvent(SentryTestEvent event) {
        if (event instanceof SentryTestEvent.Message) {
            Sentry.captureMessage(((SentryTestEvent.Message) event).getText());
        } else if (event instanceof SentryTestEvent.Breadcrumb) {
            String message = ((SentryTestEvent.Breadcrumb) event).getBreadcrumb().getMessage();
            addBreadcrumb(message, ((SentryTestEvent.Breadcrumb) event).getBreadcrumb().getCategory());
            Sentry.captureException(new Exception(message));
        }
    }
}
