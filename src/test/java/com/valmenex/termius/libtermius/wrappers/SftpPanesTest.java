/*
 * Copies a file from a local SFTP session, whose listing shows a file written under the app's
 * files directory, to an SFTP session on a loopback SSH server, with no screen involved, then
 * checks the bytes and the remote listing. Both sessions are loaded through SessionLoader, and the
 * listener from pane() stores each attached session under its pane index, so the test does not
 * depend on which one connects first. The copy is driven by the test's own listener, which answers
 * each callback with the manager's next step, from the size request to the last transferred file.
 * list() sets its own listener on the manager it lists.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.properties.LocalProperties;
import com.server.auditor.ssh.client.sftp.SessionLoader;
import com.server.auditor.ssh.client.sftp.SftpProgressMonitor;
import com.server.auditor.ssh.client.sftp.SftpSession;
import com.server.auditor.ssh.client.sftp.SftpSessionListener;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;
import com.valmenex.termius.libtermius.wrappers.sftp.OnLibTermiusSftpSessionActionListener;
import com.valmenex.termius.libtermius.wrappers.sftp.SftpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/** Job 16: two SFTP panes (device storage and an SSH host) list their folders, and a file copied from one pane lands in the other. */
@RunWith(SshLoopbackRunner.class)
public class SftpPanesTest {
    /**
     * Started fresh for each test and closed after it; its root directory is the folder the remote
     * session lists.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void aFileCopiedFromTheDevicePaneAppearsOnTheHostPane() throws Exception {
        // The later check that the local pane's first entry is notes.txt holds only while this is
        // the one file the local listing shows.
        File privateDir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "private");
        privateDir.mkdirs();
        Files.write(new File(privateDir, "notes.txt").toPath(), "hello over sftp".getBytes(StandardCharsets.UTF_8));
        // One file is on the server before the copy, so the remote listing is checked both before
        // (one name) and after (two names, sorted).
        Files.write(server.root.resolve("already-there.log"), "x".getBytes(StandardCharsets.UTF_8));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Filled from the loader's callbacks and polled by await, so a concurrent map is used;
        // keys 0 and 1 are the local and remote panes.
        Map<Integer, SftpSession> panes = new ConcurrentHashMap<>();
        SessionLoader loader = new SessionLoader(activity);

        // Pane 0 is a local host whose properties carry a shell path; pane 1 is the loopback
        // server's password connection, loaded with 5L where the local one passes null.
        loader.loadConnection(new Host("Local", "Local", new LocalProperties("/system/bin/sh")), null, pane(panes, 0));
        loader.loadConnection(server.connection(LoopbackSshServer.PASSWORD), 5L, pane(panes, 1));
        // Both loads run asynchronously, and the casts below need both sessions attached first.
        TerminalSessionEngineTest.await(() -> panes.size() == 2);
        SftpManager local = (SftpManager) panes.get(0);
        SftpManager remote = (SftpManager) panes.get(1);

        assertEquals(List.of("already-there.log"), list(remote));
        List<FileSystemEntry> localEntries = new ArrayList<>();
        boolean[] copied = {false};
        // Turns each callback into the next transfer step: size known, then put list prepared,
        // then entries transferred, then one file after another until the last, which ends the
        // transfer and sets copied.
        local.setLibTermiusSftpActionListener(new PaneListener() {
            @Override public void onLsRequestFinished(List<FileSystemEntry> entries, String errorMessage) { localEntries.addAll(entries); }
            @Override public void onRequestSizeExecuted(int direction, boolean between, String path, long size) { local.preparePutList(direction, between, path, size); }
            @Override public void onFilesListPrepared(int direction, boolean forRemoving, boolean between, String path, List<FileSystemEntry> entries) { local.transferEntries(direction, path, entries); }
            @Override public void onFileTransferred(int direction, boolean isLastFile) {
                if (isLastFile) { local.endOfTransferring(); copied[0] = true; } else { local.transferNextFileFromList(direction); }
            }
        });
        // The listing reaches localEntries through the listener just set, and those same entries
        // are then the ones sent.
        local.ls();
        TerminalSessionEngineTest.await(() -> !localEntries.isEmpty());
        assertEquals("notes.txt", localEntries.get(0).getName());

        // Direction 0 with both channel paths sends from the local session to the remote one; the
        // Monitor answers true to every progress update.
        local.startTransferFilesFromLocalStorageToRemoteHost(0, local.getChannelPath(), remote.getChannelPath(), local, remote,
                localEntries, new Monitor());
        // The shared error list is checked on every poll, so a reported error throws from inside
        // the wait instead of the wait running out.
        TerminalSessionEngineTest.await(() -> {
            assertEquals(List.of(), errors);
            return copied[0];
        });

        assertEquals("hello over sftp", new String(Files.readAllBytes(server.root.resolve("notes.txt")), StandardCharsets.UTF_8));
        assertEquals(List.of("already-there.log", "notes.txt"), list(remote));
        // Closes every SFTP session and waits for the session ids to empty, so no session outlives
        // the server closed in tearDown.
        SessionManager.getInstance().disconnectAllSftpSessions();
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getSFTPSessionIds().isEmpty());
    }

    /**
     * Runs ls with a listener that only records the answer, waits for it, then returns the names
     * without a leading dot, sorted; e.g. entries ., .., b.log, a.txt give [a.txt, b.log].
     */
    private static List<String> list(SftpManager manager) throws InterruptedException {
        List<FileSystemEntry> listed = new ArrayList<>();
        boolean[] done = {false};
        manager.setLibTermiusSftpActionListener(new PaneListener() {
            @Override public void onLsRequestFinished(List<FileSystemEntry> entries, String errorMessage) { listed.addAll(entries); done[0] = true; }
        });
        manager.ls();
        TerminalSessionEngineTest.await(() -> done[0]);
        return listed.stream().map(FileSystemEntry::getName).filter(n -> !n.startsWith(".")).sorted().collect(Collectors.toList());
    }

    /**
     * Stores the attached session under the given index; a load error throws an AssertionError
     * carrying the loader's message from inside the callback.
     */
    private static SftpSessionListener pane(Map<Integer, SftpSession> panes, int index) {
        return new SftpSessionListener() {
            @Override public void onSessionAttached(SftpSession sftpSession) { panes.put(index, sftpSession); }
            @Override public void onLoadError(String errorMessage) { throw new AssertionError(errorMessage); }
            @Override public void onLoadFinished() { }
        };
    }

    private static class Monitor implements SftpProgressMonitor {
        @Override public void start(int op, String src, String dest, long max) { }
        @Override public boolean update(long count) { return true; }
        @Override public void end() { }
        @Override public void setTotalSize(long totalSize) { }
        @Override public void stop() { }
    }

    /**
     * Static, so every PaneListener, the anonymous ones included, adds to this one list; a
     * copy-on-write list lets callbacks add while await reads it.
     */
    private static final List<String> errors = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** What a pane does with the answers it does not care about here: nothing; errors are kept. */
    private static class PaneListener implements OnLibTermiusSftpSessionActionListener {
        @Override public void onGetHomePathRequestFinished(String homePath) { }
        @Override public void onGetPathRequestFinished(String path) { }
        /**
         * Only a non-empty mkdir message counts as an error; null and "" are ignored.
         */
        @Override public void onMkDirRequestFinished(String errorMessage) { if (errorMessage != null && !errorMessage.isEmpty()) errors.add(errorMessage); }
        @Override public void onLsRequestFinished(List<FileSystemEntry> entries, String errorMessage) { }
        @Override public void onRenameRequestFinished(String errorMessage) { }
        @Override public void onRmRequestFinished(String errorMessage, String path) { }
        @Override public void onRmDirRequestFinished(String directoryName, String errorMessage, View.OnClickListener listener) { }
        @Override public void onChangeModeRequestFinished(String errorMessage) { }
        @Override public void onFilesListPrepared(int direction, boolean forRemoving, boolean between, String path, List<FileSystemEntry> entries) { }
        @Override public void onFileTransferred(int direction, boolean isLastFile) { }
        @Override public void onRequestSizeExecuted(int direction, boolean between, String path, long size) { }
        /**
         * Error codes are kept as text; code 3, for example, is recorded as "error 3".
         */
        @Override public void onError(int errorCode) { errors.add("error " + errorCode); }
        @Override public void showErrorMessage(String errorMessage) { errors.add(errorMessage); }
        @Override public void onTransferredUriReady(Uri uri) { }
    }
}
