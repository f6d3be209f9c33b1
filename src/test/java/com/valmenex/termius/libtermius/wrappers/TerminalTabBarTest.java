package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;

import androidx.compose.runtime.UiTree;

import app.terminal.TerminalColorSchemes;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 14: the terminal screen's connections tab bar (app.placeholder.TerminalTabIndicatorLayout): a tab's menu renames
 * the tab and opens its session's colour-scheme dialog; Ctrl+T opens quick connect over the terminal.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TerminalTabBarTest {
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        UiTree.reset();
    }

    @Test
    public void aTabIsRenamedAndOffersItsColourSchemesFromItsMenuAndCtrlTOpensQuickConnect() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        ActiveConnection connection = server.connection(LoopbackSshServer.PASSWORD);
        connection.setAlias("alpha");
        int id = TerminalConnectionManager.enqueueStartTerminalSession(connection);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
        Application app = RuntimeEnvironment.getApplication();
        TerminalConnectionManager.openActiveTerminalSession(app, id);
        TerminalActivity activity = Robolectric.buildActivity(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        UiTree.longClick("alpha");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.change_page_title_menu_item));
        TerminalSessionEngineTest.await(() -> UiTree.nodes().stream().anyMatch(n -> n.onValueChange != null));
        UiTree.input(activity.getString(R.string.change_page_title_menu_item), "beta");
        UiTree.click(activity.getString(R.string.save));
        TerminalSessionEngineTest.await(() -> UiTree.find("beta") != null);
        assertEquals("beta", sessions.getActiveConnection(id).getAlias());

        UiTree.longClick("beta");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.change_theme));
        TerminalSessionEngineTest.await(() -> ShadowDialog.getLatestDialog() != null);
        // The bundled theme files are not in this build (see ColorSchemeManagerScreenTest): the dialog's grid opens
        // with the schemes that the repository loaded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.scheme_grid_view);
        assertEquals(TerminalColorSchemes.getInstance(activity).getSchemes().size(), grid.getAdapter().getCount());
        dialog.dismiss();

        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_T, 0, KeyEvent.META_CTRL_ON));
        TerminalSessionEngineTest.await(() -> UiTree.nodes().stream()
                .anyMatch(n -> n.kind.equals("dialog") && n.allText().contains("Quick connect")));
        assertTrue(UiTree.nodes().stream().anyMatch(n -> n.kind.equals("dialog") && n.allText().contains("Quick connect")));

        sessions.disconnectTerminalSession(id);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }
}
