/*
 * Runs the Sentry debugger view model against the real Sentry SDK and inspects the events it
 * produces. The beforeSend hook copies each event into a list and returns null, so nothing is
 * transmitted. The first pass checks that a tag and a breadcrumb added first ride on the test
 * message. The second checks that removing them leaves the next event without them.
 */
package com.server.auditor.ssh.client.ui.sentry.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import io.sentry.Sentry;
import io.sentry.SentryEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sentrydata.SentryTestEvent;

/** The Sentry debugger's actions, seen in the events the SDK would send (to a loopback DSN, dropped). */
@RunWith(RobolectricTestRunner.class)
public class SentryDebuggerViewModelTest {

    @After
    public void closeSentry() {
        // Sentry's state is global, so closing it keeps this test's hook from seeing events from
        // other tests.
        Sentry.close();
    }

    @Test
    public void tagsBreadcrumbsAndTestEvents_reachTheEventsSent() {
        List<SentryEvent> sent = new ArrayList<>();
        Sentry.init(options -> {
            options.setDsn("http://public@127.0.0.1:9/1");
            options.setBeforeSend((event, hint) -> {
                sent.add(event);
                return null;
            });
        });
        SentryDebuggerViewModel viewModel = new SentryDebuggerViewModel();

        viewModel.addTag("build", "test");
        viewModel.addBreadcrumb("opened debugger", "ui");
        viewModel.sendTestEvent(new SentryTestEvent.Message("hello"));

        // Capture runs beforeSend on the calling thread, so the event is already in the list when
        // sendTestEvent returns.
        assertEquals(1, sent.size());
        assertEquals("hello", sent.get(0).getMessage().getFormatted());
        assertEquals("test", sent.get(0).getTag("build"));
        assertEquals("opened debugger", sent.get(0).getBreadcrumbs().get(0).getMessage());

        viewModel.removeTag("build");
        viewModel.clearBreadcrumbs();
        viewModel.sendTestEvent(new SentryTestEvent.Message("again"));

        assertEquals(2, sent.size());
        // A null tag map counts as having no build tag, just like a map without the key.
        assertFalse(sent.get(1).getTags() != null && sent.get(1).getTags().containsKey("build"));
        assertTrue(sent.get(1).getBreadcrumbs() == null || sent.get(1).getBreadcrumbs().isEmpty());
    }
}
