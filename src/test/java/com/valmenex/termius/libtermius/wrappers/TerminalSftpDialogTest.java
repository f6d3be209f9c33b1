/*
 * Robolectric tests that drive the terminal's SFTP dialog and the SFTP screen against a loopback
 * SSH server whose root folder each test fills with files. A test reaches the dialog either from a
 * live terminal session's more-keys popup or by composing the dialog directly on a plain activity
 * through openDialog. Either way, firstPane polls the activity's fragments for an
 * SftpCommandFragment with a view and returns item 0 of its pager, the pane whose listing the
 * tests wait on. tearDown closes SFTP sessions before the server, so nothing opened by a pane
 * outlives the server it points at.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeTerminalSftpDialogKtKt;
import com.server.auditor.ssh.client.sftp.fragments.SftpCommandFragment;
import com.server.auditor.ssh.client.sftp.fragments.SftpFileListFragment;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;
import com.server.auditor.ssh.client.start.StartProgram;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.di.AppComponents;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 17: the SFTP dialog of a terminal session, opened from the terminal's more-keys popup, opens its first pane on
 * the session's own connection and lists the host's folder; a connection the host refuses (wrong password) leaves
 * that pane on its host picker with nothing listed. A file's "Edit in terminal" in the SFTP screen types its editor
 * command into a new session's shell.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TerminalSftpDialogTest {
    /**
     * A new server is made in setUp and closed in tearDown; its root is the folder the panes list,
     * and its lines are what the editor test matches the typed command against.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        // The database is set up on the Robolectric application before any test posts hosts or
        // opens sessions.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
        // Writes a one-byte session.log so the first test has a known name to wait for in the
        // pane's listing.
        Files.write(server.root.resolve("session.log"), "x".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() throws Exception {
        // SFTP sessions are disconnected while the server still runs, so the shared SessionManager
        // singleton carries none of them into the next test.
        SessionManager.getInstance().disconnectAllSftpSessions();
        UiTree.reset();
        server.close();
    }

    @Test
    public void theDialogListsTheTerminalsHost() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        // Starting a session is queued and returns its id at once; the await below polls until it
        // exists and is connected, because opening it before that has nothing to show.
        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        SftpScreenTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
        Application app = RuntimeEnvironment.getApplication();
        TerminalConnectionManager.openActiveTerminalSession(app, id);
        // openActiveTerminalSession only starts an intent; the shadow application hands that
        // intent back, and the TerminalActivity is built and set up from it.
        TerminalActivity activity = Robolectric.buildActivity(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // An ACTION_UP at (0,0) on key4 is what opens the more-keys popup, which is then read back
        // as the application's latest popup window.
        activity.findViewById(R.id.key4).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        GridView moreKeys = (GridView) shadowOf(app).getLatestPopupWindow().getContentView();
        // Position 5 of the popup's grid is taken as the SFTP entry; the snippets tests use
        // position 4 for their panel.
        moreKeys.getAdapter().getView(5, null, moreKeys).findViewById(R.id.more_key).performClick();
        SftpFileListFragment pane = firstPane(activity);

        // session.log was written in setUp, so seeing it in the listing shows the pane connected
        // with the terminal session's own connection.
        SftpScreenTest.await(() -> SftpScreenTest.listing(pane).contains("session.log"));
        sessions.disconnectTerminalSession(id);
    }

    @Test
    public void aRefusedPasswordLeavesThePaneOnItsHostPicker() throws Exception {
        // The server refuses the password "wrong", so this pane's connection attempt fails.
        SftpFileListFragment pane = openDialog(server.connection("wrong"));

        // Both conditions are awaited together: the host search results shown and no SFTP session
        // on the pane, after which the listing must be empty.
        SftpScreenTest.await(() -> pane.requireView().findViewById(R.id.container_host_search_results).getVisibility() == View.VISIBLE
                && pane.getSftpSession() == null);
        assertEquals(0, SftpScreenTest.listing(pane).size());
    }

    /**
     * From the program's start: a file's "Edit in terminal" in the SFTP screen, with nano picked, opens a terminal
     * session whose shell receives the editor command for the file's path.
     */
    @Test
    public void editInTerminalTypesTheEditorCommandIntoTheShell() throws Exception {
        Files.write(server.root.resolve("notes.txt"), "notes".getBytes(StandardCharsets.UTF_8));
        // postItem returns the new host's id; the host is then loaded through the repository so
        // its SSH config can be set from the loopback connection's properties and saved, letting
        // the SFTP host picker connect by the name "loopback".
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("loopback", "127.0.0.1"));
        Host host = AppComponents.getInstance().getHostRepository().findById(hostId);
        host.setConfig(app.connection.ConnectionType.ssh, server.connection(LoopbackSshServer.PASSWORD).getSafeSshProperties());
        AppComponents.getInstance().getHostManager(new HostsDBAdapter()).saveHost(host);
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("SFTP");
        SftpFileListFragment pane = SftpScreenTest.panes(SftpScreenTest.screen(activity))[0];
        SftpScreenTest.pickHost(pane, "loopback");
        SftpScreenTest.await(() -> SftpScreenTest.listing(pane).contains("notes.txt"));
        RecyclerView files = pane.requireView().findViewById(R.id.sftp_recyclerView);

        // The dialog shown before the click is kept so the retry can tell a newly opened dialog
        // apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        // The row click is repeated until a different dialog is showing, since a single click may
        // land before the row reacts.
        SftpScreenTest.retry(() -> SftpScreenTest.clickRow(files, "notes.txt"),
                () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button of this first choice is the one that leads on to the editor picker,
        // which the next await waits for as another new, showing dialog.
        choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SftpScreenTest.await(() -> ShadowDialog.getLatestDialog() != choice && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog editors = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) editors.findViewById(R.id.editors_radio_group)).check(R.id.editor_nano);
        editors.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The expected line is nano with a single-quoted path ending in /notes.txt, followed by ";
        // exit", matched anywhere in what the server recorded.
        SftpScreenTest.await(() -> server.lines.stream().anyMatch(line -> line.matches("nano '.*/notes\\.txt'; exit")));
        SessionManager sessions = SessionManager.getInstance();
        // The ids are copied first because disconnecting a session changes the list being
        // iterated.
        for (int id : new ArrayList<>(sessions.getTerminalSessionIds())) {
            sessions.disconnectTerminalSession(id);
        }
        // Waiting for no sessions keeps this test's terminal from leaking into the next one
        // through the singleton.
        SftpScreenTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }

    /** Shows the terminal's SFTP dialog for the connection and returns the dialog's first pane. */
    private static SftpFileListFragment openDialog(Connection connection) throws Exception {
        // A bare FragmentActivity hosts the composed dialog, so no terminal session is involved
        // here; the dialog is shown with visibility true, a dismiss callback that does nothing,
        // and the given connection.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            ComposeTerminalSftpDialogKtKt.ComposeTerminalSftpDialog(true, () -> Unit.INSTANCE, connection, composer, 0);
            return Unit.INSTANCE;
        });
        return firstPane(activity);
    }

    /** The first pane of the SFTP dialog shown in the activity. */
    private static SftpFileListFragment firstPane(FragmentActivity activity) throws Exception {
        // A one-element array lets the polling lambda hand the found fragment back, since a lambda
        // cannot assign a local variable.
        SftpCommandFragment[] screen = new SftpCommandFragment[1];
        SftpScreenTest.await(() -> {
            // Only fragments that already have a view count, and if several qualify the last one
            // in the manager's list is kept.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SftpCommandFragment && fragment.getView() != null) {
                    screen[0] = (SftpCommandFragment) fragment;
                }
            }
            return screen[0] != null;
        });
        ViewPager pager = screen[0].requireView().findViewById(R.id.view_pager);
        assertTrue(pager != null);
        // Item 0 of the pager adapter is the first pane; its view may not exist yet when the pager
        // is first seen, hence the await before returning it.
        SftpFileListFragment pane = (SftpFileListFragment) ((adapters.SftpPagerAdapter) pager.getAdapter()).getItem(0);
        SftpScreenTest.await(() -> pane.getView() != null);
        return pane;
    }
}
