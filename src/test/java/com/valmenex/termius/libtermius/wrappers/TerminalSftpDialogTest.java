package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeTerminalSftpDialogKtKt;
import com.server.auditor.ssh.client.sftp.fragments.SftpCommandFragment;
import com.server.auditor.ssh.client.sftp.fragments.SftpFileListFragment;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 17: the SFTP dialog of a terminal session, opened from the terminal's more-keys popup, opens its first pane on
 * the session's own connection and lists the host's folder; a connection the host refuses (wrong password) leaves
 * that pane on its host picker with nothing listed.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TerminalSftpDialogTest {
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
        Files.write(server.root.resolve("session.log"), "x".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() throws Exception {
        SessionManager.getInstance().disconnectAllSftpSessions();
        UiTree.reset();
        server.close();
    }

    @Test
    public void theDialogListsTheTerminalsHost() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        SftpScreenTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
        Application app = RuntimeEnvironment.getApplication();
        TerminalConnectionManager.openActiveTerminalSession(app, id);
        TerminalActivity activity = Robolectric.buildActivity(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.key4).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        GridView moreKeys = (GridView) shadowOf(app).getLatestPopupWindow().getContentView();
        moreKeys.getAdapter().getView(5, null, moreKeys).findViewById(R.id.more_key).performClick();
        SftpFileListFragment pane = firstPane(activity);

        SftpScreenTest.await(() -> SftpScreenTest.listing(pane).contains("session.log"));
        sessions.disconnectTerminalSession(id);
    }

    @Test
    public void aRefusedPasswordLeavesThePaneOnItsHostPicker() throws Exception {
        SftpFileListFragment pane = openDialog(server.connection("wrong"));

        SftpScreenTest.await(() -> pane.requireView().findViewById(R.id.container_host_search_results).getVisibility() == View.VISIBLE
                && pane.getSftpSession() == null);
        assertEquals(0, SftpScreenTest.listing(pane).size());
    }

    /** Shows the terminal's SFTP dialog for the connection and returns the dialog's first pane. */
    private static SftpFileListFragment openDialog(Connection connection) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            ComposeTerminalSftpDialogKtKt.ComposeTerminalSftpDialog(true, () -> Unit.INSTANCE, connection, composer, 0);
            return Unit.INSTANCE;
        });
        return firstPane(activity);
    }

    /** The first pane of the SFTP dialog shown in the activity. */
    private static SftpFileListFragment firstPane(FragmentActivity activity) throws Exception {
        SftpCommandFragment[] screen = new SftpCommandFragment[1];
        SftpScreenTest.await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SftpCommandFragment && fragment.getView() != null) {
                    screen[0] = (SftpCommandFragment) fragment;
                }
            }
            return screen[0] != null;
        });
        ViewPager pager = screen[0].requireView().findViewById(R.id.view_pager);
        assertTrue(pager != null);
        SftpFileListFragment pane = (SftpFileListFragment) ((adapters.SftpPagerAdapter) pager.getAdapter()).getItem(0);
        SftpScreenTest.await(() -> pane.getView() != null);
        return pane;
    }
}
