/*
 * Drives the logs screen's connection history against a loopback SSH server. Records are inserted
 * straight into the last-connection repository, the program is started, and the Logs tab's
 * RecyclerView is driven with taps and long presses. One helper idles the main looper and forces
 * measure and layout until both the adapter and the laid-out children reach an expected count.
 * Another helper reads each row as "*" for a date header or as the host's alias. One test connects
 * from an entry, deletes an entry through the selection bar and clears all; the other shows two
 * records of one host as a single row that deletion removes.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.ConnectionEntity;
import app.lorrerex.LastConnectionRepository;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.start.StartProgram;

import history.HistoryFragment;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 31 from the program's start: a tapped log entry connects its host (the loopback SSH server), a long-pressed one
 * is selected and deleted from the selection's Delete, and "Clear all", confirmed, empties the logs.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogsScreenTest {
    /**
     * Opened in setUp after the database is ready; its port goes into every recorded URI, so the
     * entries point at this server.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        UiTree.reset();
        server.close();
    }

    @Test
    public void aTappedEntryConnectsALongPressedOneIsDeletedAndClearAllEmptiesTheLogs() throws Exception {
        LastConnectionRepository repository = LastConnectionRepository.Companion.getInstance();
        long now = System.currentTimeMillis();
        // Two days back puts "old" under a different date header from "new", giving four rows:
        // header, new, header, old.
        record(repository, "old", now - 2 * 24L * 60 * 60 * 1000);
        record(repository, "new", now);

        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Logs");
        StartProgram.settle();
        RecyclerView list = list(activity);
        idle(list, 4);
        // Newest first: today's header and entry, then the header and entry from two days ago.
        assertEquals(List.of("*", "new", "*", "old"), rows(list));

        // A tap connects to the entry's host as its user on its port; no password is kept in the logs: it is asked.
        SessionManager sessions = SessionManager.getInstance();
        // Counts the sessions already open, so the new connection is found at index started
        // whatever ran before.
        int started = sessions.getActiveTerminalConnection().size();
        // Child 1 is the "new" entry; child 0 is its date header.
        list.getChildAt(1).findViewById(R.id.clickable_layout).performClick();
        assertEquals(started + 1, sessions.getActiveTerminalConnection().size());
        assertEquals("127.0.0.1", sessions.getActiveTerminalConnection().get(started).getHost());
        // The recorded URI holds no password, so the connect flow asks for one in a dialog titled
        // user@host; answering with the server's password lets the session connect.
        android.app.AlertDialog prompt = ConnectFlowDialogTest.dialogShowing("Password for demo@127.0.0.1");
        ConnectFlowDialogTest.field(prompt.getWindow().getDecorView()).setText(LoopbackSshServer.PASSWORD);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new session's id sits at the same index as its connection.
        int id = sessions.getTerminalSessionIds().get(started);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
        sessions.disconnectTerminalSession(id);
        // The session is logged too.
        idle(list, 5);

        // A long press selects the entry; the selection's Delete removes it.
        list.getChildAt(4).findViewById(R.id.clickable_layout).performLongClick();
        // Lets the selection bar appear before the window is searched for its Delete item.
        shadowOf(Looper.getMainLooper()).idle();
        View delete = labelled(activity.getWindow().getDecorView(), "Delete");
        assertNotNull(delete);
        delete.performClick();
        idle(list, 3);
        // Before the delete, the five rows were today's header, the logged session "new", the
        // recorded "new", the older header and "old". Deleting child 4 removes "old", and its
        // empty header goes too, leaving three rows.
        assertEquals(List.of("*", "new", "new"), rows(list));

        // "Clear all", confirmed, empties the logs.
        UiTree.click("Clear all");
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(list, 0);
        // Checks the repository itself, so the records are gone from storage and not only from the
        // screen.
        assertTrue(repository.getRecentConnectionsBlocking().isEmpty());
    }

    /** A host connected twice has one entry in the logs (its newest record); deleted, the entry leaves the logs. */
    @Test
    public void theDeletedEntryOfAHostConnectedTwiceLeavesTheLogs() throws Exception {
        LastConnectionRepository repository = LastConnectionRepository.Companion.getInstance();
        long now = System.currentTimeMillis();
        // Same alias a minute apart; both fall under today's header, so one entry per host means
        // two rows: header and entry.
        record(repository, "twice", now - 60_000);
        record(repository, "twice", now);

        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Logs");
        StartProgram.settle();
        RecyclerView list = list(activity);
        idle(list, 2);
        list.getChildAt(1).findViewById(R.id.clickable_layout).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        labelled(activity.getWindow().getDecorView(), "Delete").performClick();
        // Zero rows means the header left with its only entry and the older record of the same
        // host did not take its place.
        idle(list, 0);
    }

    private void record(LastConnectionRepository repository, String alias, long time) throws Exception {
        // Carries the server's user and port but no password, which is why the tap test answers a
        // password prompt.
        String uri = "ssh://" + LoopbackSshServer.USER + "@127.0.0.1:" + server.port();
        ConnectionEntity entity = new ConnectionEntity(0, "key:" + alias, null, alias, "127.0.0.1", uri, "ssh", "linux",
                Instant.ofEpochMilli(time).toString(), null, 1, time, time);
        // runBlocking runs the suspending insert on this thread and waits for it, so the record
        // exists before the program starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.insertConnection(entity, c));
    }

    private static RecyclerView list(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HistoryFragment) {
                return fragment.requireView().findViewById(R.id.recycler_view);
            }
        }
        // Failing with the UI dump shows which screen was up instead of the logs.
        throw new AssertionError("no logs list:\n" + UiTree.dump());
    }

    /** The shown view whose text or description is this label (an item of the selection's bar). */
    private static View labelled(View view, String label) {
        // Checks the content description first, then a TextView's text, and then searches children
        // depth-first, returning the first match. String.valueOf turns a null description into
        // "null", which no label here equals.
        if (label.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = labelled(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Each row as the list shows it: "*" for a date header, the host's alias for a connection. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows without a text_date view are date headers; the others show their alias in
            // header_text.
            rows.add(row.findViewById(R.id.text_date) == null ? "*"
                    : ((TextView) row.findViewById(R.id.header_text)).getText().toString());
        }
        return rows;
    }

    /** Runs the main thread until the list's loader has delivered the expected row count. */
    private static void idle(RecyclerView list, int rows) throws InterruptedException {
        // Each pass idles the main looper, then measures and lays out the list at 1000×4000 so
        // RecyclerView creates children without a real window. Both the adapter's count and the
        // child count must match, because the adapter can change before layout catches up. Gives
        // up after 60 seconds.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
            if (list.getAdapter().getItemCount() == rows && list.getChildCount() == rows) {
                return;
            }
            Thread.sleep(50);
        }
        // On timeout the failure lists the rows actually shown.
        throw new AssertionError("rows: " + rows(list));
    }
}
