/*
 * Exercises the SFTP screen under Robolectric against a loopback SSH server saved as the host
 * "loopback": picking it in both panes, listing, entering and leaving folders, sending files each
 * way, making a folder, deleting, and dismissing file dialogs. The static helpers are shared with
 * other test classes: openSftpScreen, screen and panes find the two SftpFileListFragment panes;
 * pickHost, row, clickRow and sendOnce act on RecyclerView rows after laying the list out at a
 * fixed size; listing reads names from the pane's adapter. Every wait goes through await or retry,
 * which advance the main looper in small steps and also sleep in real time, so work on background
 * threads can finish.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import androidx.viewpager.widget.ViewPager;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreenContent;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;
import com.server.auditor.ssh.client.sftp.fragments.SftpFileListFragment;
import com.server.auditor.ssh.client.sftp.fragments.SftpFragment;
import com.server.auditor.ssh.client.start.StartProgram;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.di.AppComponents;
import adapters.SftpPagerAdapter;
import filelist.FileListAdapter;
import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 16: the SFTP screen opened from the home shows two panes; each picks the loopback host from
 * its host list and lists its folder, and a file sent from either pane lands in the other's folder.
 */
@RunWith(SshLoopbackRunner.class)
public class SftpScreenTest {
    /**
     * A new loopback SSH server for each test; its root directory is what a pane shows after
     * picking the "loopback" host.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        // Sessions are disconnected before the server they talk to is closed.
        SessionManager.getInstance().disconnectAllSftpSessions();
        UiTree.reset();
        server.close();
    }

    @Test
    public void twoPanesListTheHostAndCopyFilesBothWays() throws Exception {
        // Files at two depths: remote.txt at the root for pane 0 and back.txt in inbox for pane 1,
        // so each send crosses folders.
        Files.write(server.root.resolve("remote.txt"), "from the top".getBytes(StandardCharsets.UTF_8));
        Files.createDirectories(server.root.resolve("inbox"));
        Files.write(server.root.resolve("inbox/back.txt"), "from the inbox".getBytes(StandardCharsets.UTF_8));
        // Stores a host row named loopback, reads it back by its id, gives it the loopback
        // server's SSH settings and saves it again, so the panes' host lists offer it.
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("loopback", "127.0.0.1"));
        Host host = AppComponents.getInstance().getHostRepository().findById(hostId);
        host.setConfig(app.connection.ConnectionType.ssh, server.connection(LoopbackSshServer.PASSWORD).getSafeSshProperties());
        AppComponents.getInstance().getHostManager(new HostsDBAdapter()).saveHost(host);

        SftpFileListFragment[] panes = openSftpScreen();
        pickHost(panes[0], "loopback");
        // Both panes pick the same host; they differ only in the folder each one is in.
        pickHost(panes[1], "loopback");
        await(() -> listing(panes[0]).contains("remote.txt") && listing(panes[1]).contains("remote.txt"));
        // A tap or a send made while a pane still takes in an earlier listing can be lost: each is made again
        // every few seconds until its effect shows.
        retry(() -> clickRow(panes[1].requireView().findViewById(R.id.sftp_recyclerView), "inbox"),
                () -> listing(panes[1]).contains("back.txt"));

        // Pane 0 is at the root and pane 1 is in inbox, so remote.txt lands in inbox and back.txt
        // lands at the root.
        retry(() -> sendOnce(panes[0], "remote.txt"), () -> Files.exists(server.root.resolve("inbox/remote.txt")));
        retry(() -> sendOnce(panes[1], "back.txt"), () -> Files.exists(server.root.resolve("back.txt")));
        // A sent file exists on the host from its open, before its bytes are written.
        await(() -> server.root.resolve("inbox/remote.txt").toFile().length() == "from the top".length()
                && server.root.resolve("back.txt").toFile().length() == "from the inbox".length());

        assertEquals("from the top", new String(Files.readAllBytes(server.root.resolve("inbox/remote.txt")), StandardCharsets.UTF_8));
        assertEquals("from the inbox", new String(Files.readAllBytes(server.root.resolve("back.txt")), StandardCharsets.UTF_8));
    }

    /**
     * From the program's start, in a pane on the loopback host: a tap works after a selection is dismissed, the
     * folder entered shows ".." first and Back goes up (the app stays), the menu's New folder makes a folder, and
     * Cancel in the file's dialog and in the editor chooser starts nothing.
     */
    @Test
    public void aPaneGoesUpMakesAFolderAndCancelsAFileDialog() throws Exception {
        Files.write(server.root.resolve("top.txt"), "top".getBytes(StandardCharsets.UTF_8));
        Files.createDirectories(server.root.resolve("docs"));
        Files.write(server.root.resolve("docs/inner.txt"), "inner".getBytes(StandardCharsets.UTF_8));
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("loopback", "127.0.0.1"));
        Host host = AppComponents.getInstance().getHostRepository().findById(hostId);
        host.setConfig(app.connection.ConnectionType.ssh, server.connection(LoopbackSshServer.PASSWORD).getSafeSshProperties());
        AppComponents.getInstance().getHostManager(new HostsDBAdapter()).saveHost(host);
        // The whole program starts here and the SFTP tab is clicked in the Compose tree, instead
        // of using openSftpScreen's bare home.
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("SFTP");
        SftpFileListFragment pane = panes(screen(activity))[0];
        pickHost(pane, "loopback");
        await(() -> listing(pane).contains("top.txt"));
        RecyclerView files = pane.requireView().findViewById(R.id.sftp_recyclerView);

        row(files, "top.txt").performLongClick();
        // The long-press selects the row; the dismissal goes straight to the screen's view model
        // as an ActionModeDismissed action, not through a control on the screen.
        com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SftpScreenViewModel.Companion.getComposeViewModel()
                .sendComposeAction(com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SftpScreenViewModel.ActionEvent.ActionModeDismissed.INSTANCE);
        // Entering docs is retried until inner.txt is listed, after which the parent entry must be
        // the first row.
        retry(() -> clickRow(files, "docs"), () -> listing(pane).contains("inner.txt"));
        assertEquals("..", listing(pane).get(0));

        // Back while the pane is inside docs returns it to the root listing, and the activity must
        // not finish.
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> listing(pane).contains("top.txt"));
        assertFalse(activity.isFinishing());

        // New folder from the More menu opens a dialog; its text field takes the name and its
        // positive button makes reports on the server.
        UiTree.click("More");
        UiTree.click(activity.getString(R.string.new_dir_menu));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog mkdir = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) mkdir.findViewById(R.id.editTextDialog)).setText("reports");
        mkdir.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> Files.isDirectory(server.root.resolve("reports")));

        // Tapping a file opens a choice dialog. Its neutral button must only close it, so after
        // idling, the latest dialog is still that one and it is hidden.
        clickRow(files, "top.txt");
        await(() -> ShadowDialog.getLatestDialog() != mkdir && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(choice, ShadowDialog.getLatestDialog());
        assertFalse(choice.isShowing());
        // A second tap opens a new dialog, whose negative button leads to the editor chooser with
        // five options.
        clickRow(files, "top.txt");
        await(() -> ShadowDialog.getLatestDialog() != choice && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> ShadowDialog.getLatestDialog() != again && ShadowDialog.getLatestDialog().isShowing());
        Dialog editors = ShadowDialog.getLatestDialog();
        assertEquals(5, ((RadioGroup) editors.findViewById(R.id.editors_radio_group)).getChildCount());
        ((AlertDialog) editors).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StartProgram.settle();
        assertEquals(List.of(), SessionManager.getInstance().getTerminalSessionIds());
    }

    /** Job 16, on a phone: a file selected in a pane offers the pane's actions in the top bar; Delete removes it from the host. */
    @Test
    public void aSelectedFileOffersItsActionsOnAPhone() throws Exception {
        Files.write(server.root.resolve("old.txt"), "old".getBytes(StandardCharsets.UTF_8));
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("loopback", "127.0.0.1"));
        Host host = AppComponents.getInstance().getHostRepository().findById(hostId);
        host.setConfig(app.connection.ConnectionType.ssh, server.connection(LoopbackSshServer.PASSWORD).getSafeSshProperties());
        AppComponents.getInstance().getHostManager(new HostsDBAdapter()).saveHost(host);
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("SFTP");
        SftpFileListFragment[] panes = panes(screen(activity));
        pickHost(panes[0], "loopback");
        await(() -> listing(panes[0]).contains("old.txt"));
        RecyclerView files = panes[0].requireView().findViewById(R.id.sftp_recyclerView);
        // The long-press is repeated until the top bar shows "1 selected", since a press can be
        // lost while the pane takes in its listing.
        retry(() -> {
            row(files, "old.txt").performLongClick();
            StartProgram.settle();
        }, () -> UiTree.find("1 selected") != null);
        // More, then Delete, then the confirmation's positive button; the check is that the file
        // is gone from the server.
        UiTree.click("More");
        UiTree.click(activity.getString(R.string.delete));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !Files.exists(server.root.resolve("old.txt")));
    }

    /** Opens the home, goes to its SFTP destination and returns the screen's left and right panes. */
    static SftpFileListFragment[] openSftpScreen() throws Exception {
        // A bare FragmentActivity hosts HomeScreenContent directly, and the nav controller is
        // captured from inside the composition into a one-element array.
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
        // Idling the main looper runs the first composition, which is what sets nav[0]; navigating
        // before that would find it null.
        shadowOf(Looper.getMainLooper()).idle();
        nav[0].navigate(HomeScreenBottomNavItem.Sftp.INSTANCE, (NavOptions) null, null);
        return panes(screen(activity));
    }

    /** The SFTP screen shown in the activity's home, once it shows. */
    static SftpFragment screen(FragmentActivity activity) throws Exception {
        SftpFragment[] screen = new SftpFragment[1];
        await(() -> {
            // Scans the activity's fragments on each poll. An SftpFragment counts only once its
            // view exists, and a later match in the list replaces an earlier one.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SftpFragment && fragment.getView() != null) {
                    screen[0] = (SftpFragment) fragment;
                }
            }
            return screen[0] != null;
        });
        return screen[0];
    }

    /** The screen's left and right panes: on a phone, its pager's two pages. */
    static SftpFileListFragment[] panes(SftpFragment screen) throws Exception {
        // The pager's adapter hands out the two pages as items 0 and 1; their views may come
        // later, so the wait is on both.
        SftpPagerAdapter pages = (SftpPagerAdapter) ((ViewPager) screen.requireView().findViewById(R.id.view_pager)).getAdapter();
        SftpFileListFragment left = (SftpFileListFragment) pages.getItem(0);
        SftpFileListFragment right = (SftpFileListFragment) pages.getItem(1);
        await(() -> left.getView() != null && right.getView() != null);
        return new SftpFileListFragment[]{left, right};
    }

    /** Taps the pane's host bar (unless its host list shows already) and then the host's row in the host list. */
    static void pickHost(SftpFileListFragment pane, String alias) throws Exception {
        // The host bar is tapped only while the host list is hidden.
        if (pane.requireView().findViewById(R.id.container_host_search_results).getVisibility() != View.VISIBLE) {
            pane.requireView().findViewById(R.id.sftp_host_info).performClick();
        }
        RecyclerView hosts = pane.requireView().findViewById(R.id.host_search_recycler);
        // Waits until the host's row is laid out and its click is handled.
        await(() -> clickRow(hosts, alias));
    }

    /** The names the pane lists. */
    static List<String> listing(SftpFileListFragment pane) {
        List<String> names = new ArrayList<>();
        RecyclerView files = pane.requireView().findViewById(R.id.sftp_recyclerView);
        FileListAdapter adapter = (FileListAdapter) files.getAdapter();
        // A pane with no adapter yet gives an empty list; otherwise names come in adapter order,
        // so a parent entry shows as the first name.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getName());
        }
        return names;
    }

    /** Long-presses the file's row, if it shows, and picks "send". */
    static void sendOnce(SftpFileListFragment pane, String name) {
        View row = row(pane.requireView().findViewById(R.id.sftp_recyclerView), name);
        // Send is chosen from the context menu directly, and only after the long-press is handled;
        // when no row is found nothing happens, so callers wrap this in retry.
        if (row != null && row.performLongClick()) {
            pane.onContextMenuItemSelected(R.id.send);
        }
    }

    static boolean clickRow(RecyclerView list, String text) {
        View row = row(list, text);
        // False when no row shows the text or the click is not handled, which lets await poll on
        // it.
        return row != null && row.performClick();
    }

    static View row(RecyclerView list, String text) {
        // Measures and lays out the list at a fixed 1080 by 4000 pixels so it binds rows without a
        // window, and rows beyond that height are not found. Only TextView children whose whole
        // text equals the given text match.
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

    /**
     * Like Runnable, but the step may throw checked exceptions.
     */
    interface Step {
        void run() throws Exception;
    }

    /**
     * Runs the step, then polls for up to 4 seconds before running it again, for up to 60 seconds
     * in all; an effect that shows after 9 seconds, for example, is caught in the third round.
     * After the deadline the condition is asserted once more.
     */
    static void retry(Step step, BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            step.run();
            for (long next = System.currentTimeMillis() + 4_000; System.currentTimeMillis() < next; ) {
                // Each poll advances the main looper by 50 ms of scheduled time, then sleeps 20 ms
                // of real time, so both posted tasks and background threads move on.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (done.getAsBoolean()) {
                    return;
                }
                Thread.sleep(20);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * The same polling as retry but without a step: up to 60 seconds, with one more check asserted
     * at the end.
     */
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
