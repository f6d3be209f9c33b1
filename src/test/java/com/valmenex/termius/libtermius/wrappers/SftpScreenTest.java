package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostImplKt;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreenContent;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;
import com.server.auditor.ssh.client.sftp.fragments.SftpFileListFragment;
import com.server.auditor.ssh.client.sftp.fragments.SftpFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.di.AppComponents;
import filelist.FileListAdapter;
import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 16: the SFTP screen opened from the home shows two panes; each picks the loopback host from
 * its host list and lists its folder, and a file sent from either pane lands in the other's folder.
 */
@RunWith(SshLoopbackRunner.class)
public class SftpScreenTest {
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        SessionManager.getInstance().disconnectAllSftpSessions();
        UiTree.reset();
        server.close();
    }

    @Test
    public void twoPanesListTheHostAndCopyFilesBothWays() throws Exception {
        Files.write(server.root.resolve("remote.txt"), "from the top".getBytes(StandardCharsets.UTF_8));
        Files.createDirectories(server.root.resolve("inbox"));
        Files.write(server.root.resolve("inbox/back.txt"), "from the inbox".getBytes(StandardCharsets.UTF_8));
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("loopback", "127.0.0.1"));
        Host host = AppComponents.getInstance().getHostRepository().findById(hostId);
        host.setConfig(app.connection.ConnectionType.ssh, server.connection(LoopbackSshServer.PASSWORD).getSafeSshProperties());
        AppComponents.getInstance().getHostManager(new HostsDBAdapter()).saveHost(host);

        SftpFileListFragment[] panes = openSftpScreen();
        pickHost(panes[0], "loopback");
        pickHost(panes[1], "loopback");
        await(() -> listing(panes[0]).contains("remote.txt") && listing(panes[1]).contains("remote.txt"));
        // A tap or a send made while a pane still takes in an earlier listing can be lost: each is made again
        // every few seconds until its effect shows.
        retry(() -> clickRow(panes[1].requireView().findViewById(R.id.sftp_recyclerView), "inbox"),
                () -> listing(panes[1]).contains("back.txt"));

        retry(() -> sendOnce(panes[0], "remote.txt"), () -> Files.exists(server.root.resolve("inbox/remote.txt")));
        retry(() -> sendOnce(panes[1], "back.txt"), () -> Files.exists(server.root.resolve("back.txt")));

        assertEquals("from the top", new String(Files.readAllBytes(server.root.resolve("inbox/remote.txt")), StandardCharsets.UTF_8));
        assertEquals("from the inbox", new String(Files.readAllBytes(server.root.resolve("back.txt")), StandardCharsets.UTF_8));
    }

    /** Opens the home, goes to its SFTP destination and returns the screen's left and right panes. */
    static SftpFileListFragment[] openSftpScreen() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHostController[] nav = new NavHostController[1];
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            nav[0] = NavHostImplKt.rememberNavController(new Navigator[0], composer, 0);
            new HomeScreenContent(nav[0], route -> Unit.INSTANCE,
                    SnapshotStateKt.mutableStateOf(HomeScreenBottomNavItem.Vaults.INSTANCE, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy())).Content(composer, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        nav[0].navigate(HomeScreenBottomNavItem.Sftp.INSTANCE, (NavOptions) null, null);
        SftpFragment[] screen = new SftpFragment[1];
        await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SftpFragment && fragment.getView() != null) {
                    screen[0] = (SftpFragment) fragment;
                }
            }
            return screen[0] != null;
        });
        // Side by side: the panes sit in the screen's two containers.
        SftpFileListFragment left = (SftpFileListFragment) screen[0].getChildFragmentManager().findFragmentById(R.id.first_filesystem_fragment);
        SftpFileListFragment right = (SftpFileListFragment) screen[0].getChildFragmentManager().findFragmentById(R.id.second_filesystem_fragment);
        await(() -> left.getView() != null && right.getView() != null);
        return new SftpFileListFragment[]{left, right};
    }

    /** Taps the pane's host bar and then the host's row in the host list that opens. */
    static void pickHost(SftpFileListFragment pane, String alias) throws Exception {
        pane.requireView().findViewById(R.id.sftp_host_info).performClick();
        RecyclerView hosts = pane.requireView().findViewById(R.id.host_search_recycler);
        await(() -> clickRow(hosts, alias));
    }

    /** The names the pane lists. */
    static List<String> listing(SftpFileListFragment pane) {
        List<String> names = new ArrayList<>();
        RecyclerView files = pane.requireView().findViewById(R.id.sftp_recyclerView);
        FileListAdapter adapter = (FileListAdapter) files.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getName());
        }
        return names;
    }

    /** Long-presses the file's row, if it shows, and picks "send". */
    static void sendOnce(SftpFileListFragment pane, String name) {
        View row = row(pane.requireView().findViewById(R.id.sftp_recyclerView), name);
        if (row != null && row.performLongClick()) {
            pane.onContextMenuItemSelected(R.id.send);
        }
    }

    private static boolean clickRow(RecyclerView list, String text) {
        View row = row(list, text);
        return row != null && row.performClick();
    }

    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        return null;
    }

    interface Step {
        void run() throws Exception;
    }

    static void retry(Step step, BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            step.run();
            for (long next = System.currentTimeMillis() + 4_000; System.currentTimeMillis() < next; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (done.getAsBoolean()) {
                    return;
                }
                Thread.sleep(20);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void await(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
