package com.valmenex.termius.libtermius.wrappers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.history.snippets.SnippetsFragment;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 35: the terminal's snippets panel, opened from the more-keys popup, lists the saved snippets; the one picked
 * runs in the shown session (its output reaches the terminal) and the panel closes.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TerminalSnippetsTest {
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

    private static SnippetsFragment panel(TerminalActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SnippetsFragment && fragment.getView() != null) {
                return (SnippetsFragment) fragment;
            }
        }
        return null;
    }

    private static RecyclerView list(TerminalActivity activity) {
        RecyclerView list = panel(activity).requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void aSnippetPickedInThePanelRunsInTheShownSession() throws Exception {
        new SnippetDBAdapter().postItem(new SnippetDBModel("free space", "df -h"));
        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
        Application app = RuntimeEnvironment.getApplication();
        TerminalConnectionManager.openActiveTerminalSession(app, id);
        TerminalActivity activity = Robolectric.buildActivity(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.key4).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        GridView moreKeys = (GridView) shadowOf(app).getLatestPopupWindow().getContentView();
        moreKeys.getAdapter().getView(4, null, moreKeys).findViewById(R.id.more_key).performClick();
        TerminalSessionEngineTest.await(() -> panel(activity) != null && list(activity).getChildCount() > 1);
        RecyclerView snippets = list(activity);
        snippets.getChildAt(snippets.getChildCount() - 1).performClick();

        TerminalSessionEngineTest.await(() -> activity.getTerminalView().getSession().getEmulator().getTranscriptText().contains("echo: df -h")
                && panel(activity) == null);
        sessions.disconnectTerminalSession(id);
    }
}
