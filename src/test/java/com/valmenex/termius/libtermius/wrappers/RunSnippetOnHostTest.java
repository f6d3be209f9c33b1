package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.snippets2.HostSelectionFragment;
import app.snippets2.SnippetsFragment;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetup;
import com.server.auditor.ssh.client.fragments.terminals.ExecuteSnippetFragment;
import com.server.auditor.ssh.client.start.StartProgram;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 34: a snippet tapped in the snippets list, run on a host picked for it with "Close after run",
 * opens a session on that host (the loopback SSH server), types the script there and shows how it ended.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunSnippetOnHostTest {
    /**
     * Created fresh in setUp for each test and closed in tearDown.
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

    /**
     * Depth-first search for the first fragment of the given class, checking each fragment before
     * its child manager; it returns null when no fragment matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Forces a measure and a layout at 1000 by 2000 pixels so the RecyclerView creates child views
     * for its rows. Without a layout pass the list has no children to count or click. Each call
     * lays the list out again, so rows added since the last call show up.
     */
    private static RecyclerView listOf(Fragment fragment) {
        // requireView throws if the fragment has no view yet, which is why the waits below check
        // for the fragment before calling this.
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Recursive search of a view and all its descendants for a TextView whose whole text equals
     * the given string. A partial match does not count, so "Exit code 0" matches only a TextView
     * that reads exactly that.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Polls the condition until it holds and fails with a UiTree dump once 60 seconds of
     * wall-clock time have passed.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out:\n" + UiTree.dump(), System.currentTimeMillis() < end);
            // The run polls its sessions on a delay: the main looper's clock moves with the wait.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // The real sleep gives work on other threads time to move on, since idleFor only
            // advances the looper's clock.
            Thread.sleep(50);
        }
    }

    @Test
    public void aSnippetRunOnAPickedHostRunsThereAndShowsItsExitCode() throws Exception {
        // The identity carries LoopbackSshServer.USER and PASSWORD; the config holds the server's
        // port and is tied to the identity by the SshConfigIdentity row.
        long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "demo", false));
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setPort(server.port());
        long configId = new SshConfigDBAdapter().postItem(config);
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel host = new HostDBModel("loopback", "127.0.0.1");
        host.setSshConfigId(configId);
        new HostsDBAdapter().postItem(host);
        new SnippetDBAdapter().postItem(new SnippetDBModel("uptime", "uptime"));

        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Snippets");
        // The wait asks for more than one row in the snippets list, and the tap then goes to the
        // last row.
        await(() -> find(activity.getSupportFragmentManager(), SnippetsFragment.class) != null
                && listOf(find(activity.getSupportFragmentManager(), SnippetsFragment.class)).getChildCount() > 1);
        RecyclerView snippets = listOf(find(activity.getSupportFragmentManager(), SnippetsFragment.class));
        snippets.getChildAt(snippets.getChildCount() - 1).performClick();
        // Picking the snippet leads to HostSelectionFragment; its list must show at least one row
        // before the last one is tapped.
        await(() -> find(activity.getSupportFragmentManager(), HostSelectionFragment.class) != null
                && listOf(find(activity.getSupportFragmentManager(), HostSelectionFragment.class)).getChildCount() > 0);
        RecyclerView hosts = listOf(find(activity.getSupportFragmentManager(), HostSelectionFragment.class));
        hosts.getChildAt(hosts.getChildCount() - 1).performClick();
        // Run snippet starts out disabled; each poll recomposes and reads the flags of the label's
        // parent node until disabled is gone.
        await(() -> {
            UiTree.recompose();
            return !UiTree.find("Run snippet").parent.flags.contains("disabled");
        });
        UiTree.click("Close after run");
        // The screen reads the switch from its state once the click has gone round.
        await(() -> {
            UiTree.recompose();
            return UiTree.find("Close after run").parent.all().stream().anyMatch(node -> node.flags.contains("checked"));
        });
        // Run snippet is pressed only after the switch reads as checked, so the run picks up Close
        // after run.
        UiTree.click("Run snippet");

        // The script is typed into the host's shell; "; exit" ends it and its exit code is shown.
        await(() -> {
            UiTree.recompose();
            // Both lines must appear: the line for this snippet and the count line, which reads 1
            // of 1 for the one host picked.
            return UiTree.find("'uptime' completed") != null && UiTree.find("1 of 1 completed") != null;
        });
        // The exit code is searched in ExecuteSnippetFragment's list, which listOf lays out again
        // on each poll.
        await(() -> shows(listOf(find(activity.getSupportFragmentManager(), ExecuteSnippetFragment.class)), "Exit code 0"));
    }

    /** Job 34: a value typed on the variables screen is in the script the host receives, and the host's result is shown. */
    @Test
    public void aVariableTypedBeforeTheRunReachesTheHost() throws Exception {
        long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "demo", false));
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setPort(server.port());
        long configId = new SshConfigDBAdapter().postItem(config);
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel host = new HostDBModel("loopback", "127.0.0.1");
        host.setSshConfigId(configId);
        new HostsDBAdapter().postItem(host);
        // The script holds a {{word}} placeholder and is set both as the script and as its
        // structure; the tap on this snippet leads to SnippetVariableSetup first and only then to
        // host selection.
        SnippetDBModel snippet = new SnippetDBModel("greet", "echo {{word}}");
        snippet.setScriptStructure("echo {{word}}");
        new SnippetDBAdapter().postItem(snippet);

        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Snippets");
        await(() -> find(activity.getSupportFragmentManager(), SnippetsFragment.class) != null
                && listOf(find(activity.getSupportFragmentManager(), SnippetsFragment.class)).getChildCount() > 1);
        RecyclerView snippets = listOf(find(activity.getSupportFragmentManager(), SnippetsFragment.class));
        snippets.getChildAt(snippets.getChildCount() - 1).performClick();
        await(() -> find(activity.getSupportFragmentManager(), SnippetVariableSetup.class) != null
                && find(activity.getSupportFragmentManager(), SnippetVariableSetup.class).getView() != null);
        // The form is the first child of the screen's root view; its child 0 is used as the value
        // field and child 1 as the control that moves on.
        ViewGroup form = (ViewGroup) ((ViewGroup) find(activity.getSupportFragmentManager(), SnippetVariableSetup.class).requireView()).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText("sunrise");
        form.getChildAt(1).performClick();
        await(() -> find(activity.getSupportFragmentManager(), HostSelectionFragment.class) != null
                && listOf(find(activity.getSupportFragmentManager(), HostSelectionFragment.class)).getChildCount() > 0);
        RecyclerView hosts = listOf(find(activity.getSupportFragmentManager(), HostSelectionFragment.class));
        hosts.getChildAt(hosts.getChildCount() - 1).performClick();
        await(() -> {
            UiTree.recompose();
            return !UiTree.find("Run snippet").parent.flags.contains("disabled");
        });
        UiTree.click("Close after run");
        await(() -> {
            UiTree.recompose();
            return UiTree.find("Close after run").parent.all().stream().anyMatch(node -> node.flags.contains("checked"));
        });
        UiTree.click("Run snippet");

        // server.lines holds what the shell received; the placeholder must be replaced by sunrise
        // and the script followed by ; exit.
        await(() -> server.lines.contains("echo sunrise ; exit"));
        await(() -> shows(listOf(find(activity.getSupportFragmentManager(), ExecuteSnippetFragment.class)), "Exit code 0"));
    }
}
