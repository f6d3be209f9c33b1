/*
 * Exercises the Sentry debugger screen through its Compose UI. One test runs the app's real
 * startup against a local API server. It waits until the crash reporter is enabled and then until
 * the server has received a report carrying the typed message. The other two tests initialise
 * Sentry themselves with a beforeSend hook that collects events and drops them, open the screen,
 * and drive it through UiTree clicks and inputs.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.runtime.UiTree;

import java.util.ArrayList;
import java.util.List;

import io.sentry.Sentry;
import io.sentry.SentryEvent;

import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.start.StartProgram;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Sentry debugger screen: "Add tag", a key and a value, "Add", and the next event carries the tag. */
@RunWith(RobolectricTestRunner.class)
public class SentryDebuggerActivityTest {

    @After
    public void tearDown() {
        UiTree.reset();
        // Closing Sentry after each test keeps one test's initialisation, including its collecting
        // hook, from reaching the next.
        Sentry.close();
    }

    /** The program's start initialises the crash reporter: a test event sent from the debugger reaches its address. */
    @Test
    public void aTestEventSentFromTheDebuggerReachesTheCrashReportReceiver() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        try {
            // settle is called in a loop until Sentry reports enabled, for at most 60 s, before
            // the screen is opened.
            StartProgram.start();
            for (long end = System.currentTimeMillis() + 60_000; !Sentry.isEnabled() && System.currentTimeMillis() < end; ) {
                StartProgram.settle();
            }
            // The debugger opens only once Sentry is on, so its actions go to the client that
            // startup set up.
            Robolectric.buildActivity(SentryDebuggerActivity.class).setup();
            StartProgram.settle();
            UiTree.click("Configure & send Sentry test event");
            StartProgram.settle();
            UiTree.input("Message", "hello from the debugger");
            StartProgram.settle();
            UiTree.click("Send");
            // Delivery to the server is asynchronous, so the loop settles until a report
            // containing the message appears or 60 s pass.
            for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                    && server.crashReports().stream().noneMatch(r -> r.contains("hello from the debugger")); ) {
                StartProgram.settle();
            }
            assertTrue(UiTree.dump(), server.crashReports().stream().anyMatch(r -> r.contains("hello from the debugger")));
        } finally {
            // The server belongs to this test alone, so finally stops it even when an assertion
            // fails.
            server.stop();
        }
    }

    @Test
    public void addingATagOnTheScreenTagsTheEventsSent() {
        List<SentryEvent> sent = openWithEventsKept();

        UiTree.click("Add tag");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.input("Tag", "build");
        UiTree.input("Value", "on-device");
        UiTree.click("Add");
        shadowOf(Looper.getMainLooper()).idle();
        // The event is captured directly rather than through the screen, so only the tag added
        // through the UI can put build on it.
        Sentry.captureMessage("after tag");

        // The dump is the failure message, so a wrong count also shows the screen state.
        assertEquals(UiTree.dump(), 1, sent.size());
        assertEquals(String.valueOf(sent.get(0).getTags()), "on-device", sent.get(0).getTag("build"));
    }

    @Test
    public void aTestEventSentAsExceptionIsSentAsAnException() {
        List<SentryEvent> sent = openWithEventsKept();

        UiTree.click("Configure & send Sentry test event");
        shadowOf(Looper.getMainLooper()).idle();
        // The checkbox is found as a sibling of the "Send as exception" text and clicked through
        // its onClick.
        UiTree.find("Send as exception").parent.children.stream().filter(node -> node.kind.equals("checkbox"))
                .findFirst().get().onClick.invoke();
        UiTree.input("Message", "boom from the debugger");
        UiTree.click("Send");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(UiTree.dump(), 1, sent.size());
        SentryEvent event = sent.get(0);
        // If the event has no exceptions, null is compared instead and the failure carries the
        // label.
        assertEquals("the event's exception", "boom from the debugger",
                event.getExceptions() == null ? null : event.getExceptions().get(0).getValue());
    }

    /** Opens the debugger with the crash reporter on a loopback address; the events it would send are kept here, not sent. */
    private static List<SentryEvent> openWithEventsKept() {
        List<SentryEvent> sent = new ArrayList<>();
        // The DSN points at loopback and beforeSend returns null, so each event is kept in the
        // list and dropped before transport.
        Sentry.init(options -> {
            options.setDsn("http://public@127.0.0.1:9/1");
            options.setBeforeSend((event, hint) -> {
                sent.add(event);
                return null;
            });
        });
        Robolectric.buildActivity(SentryDebuggerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return sent;
    }
}
