/*
 * Robolectric tests of a device folder as a pane's source on the SFTP screen. The helper
 * pickDeviceFolder picks the localized "choose a folder" entry in a pane's host list and builds
 * SftpConnectionPickerActivity from the intent that was started. It clicks a folder view,
 * optionally answers the system's tree picker with a URI, and hands the picker's result back to
 * the pane's activity. FolderProvider serves such URIs from files under its static base, which
 * pickableFolder sets. loopbackHost saves a host named "loopback" for a LoopbackSshServer, and the
 * tests then check listings, transfers in both directions, opening, folder creation and deletion.
 * Waiting and repeating rely on SftpScreenTest's await and retry.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.sftp.SftpConnectionPickerActivity;
import com.server.auditor.ssh.client.sftp.fragments.SftpFileListFragment;
import com.server.auditor.ssh.client.start.StartProgram;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.di.AppComponents;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 18: a pane of the SFTP screen picks "Choose a folder" in its host list, the source picker
 * opens on the device folders, and the app's own folder picked there is listed in the pane.
 */
@RunWith(SshLoopbackRunner.class)
public class SftpDeviceFolderTest {

    /**
     * Several tests start the program again, so the SFTP sessions and UiTree's state are reset
     * after each test.
     */
    @After
    public void tearDown() {
        SessionManager.getInstance().disconnectAllSftpSessions();
        UiTree.reset();
    }

    @Test
    public void theAppsFolderPickedInTheSourcePickerIsListedInThePane() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        // The folder is named "private" under the app's files directory; the home_directory view
        // in the picker is expected to list it.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "private");
        folder.mkdirs();
        Files.write(new File(folder, "notes.txt").toPath(), "on the device".getBytes(StandardCharsets.UTF_8));
        // openSftpScreen returns the screen's panes, and index 0 is the first pane.
        SftpFileListFragment pane = SftpScreenTest.openSftpScreen()[0];

        pickDeviceFolder(pane, R.id.home_directory);

        SftpScreenTest.await(() -> SftpScreenTest.listing(pane).contains("notes.txt"));
    }

    /** The device's storage folder picked in the source picker (its first slot) is the one the pane lists. */
    @Test
    public void theDeviceStoragePickedInTheSourcePickerIsListedInThePane() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        // mkdirs covers the case where Robolectric's external storage directory does not exist
        // yet.
        File storage = android.os.Environment.getExternalStorageDirectory();
        storage.mkdirs();
        Files.write(new File(storage, "camera.jpg").toPath(), "picture".getBytes(StandardCharsets.UTF_8));
        SftpFileListFragment pane = SftpScreenTest.openSftpScreen()[0];

        pickDeviceFolder(pane, R.id.first_directory);

        SftpScreenTest.await(() -> SftpScreenTest.listing(pane).contains("camera.jpg"));
    }

    /**
     * A folder picked in the system's picker (a document tree's content URI, served here by a test provider) is
     * listed in the pane, a file sent from the other pane, on the loopback host, is written into it, and one of its
     * files sent the other way reaches the host.
     */
    @Test
    public void aFolderPickedInTheSystemPickerTakesAFileFromTheHost() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        File picked = pickableFolder();
        LoopbackSshServer server = loopbackHost();
        try {
            SftpFileListFragment[] panes = SftpScreenTest.openSftpScreen();

            // The picker answers with the tree URI of document "picked", which FolderProvider maps
            // to base/picked.
            pickDeviceFolder(panes[0], R.id.sd_card_directory, DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, "picked"));
            SftpScreenTest.await(() -> SftpScreenTest.listing(panes[0]).contains("kept.txt"));
            SftpScreenTest.pickHost(panes[1], "loopback");
            SftpScreenTest.await(() -> SftpScreenTest.listing(panes[1]).contains("remote.txt"));
            File copy = new File(picked, "remote.txt");
            // sendOnce is repeated until the copy holds all 13 bytes of "from the host". The file
            // reaches base/picked through FolderProvider's call and openFile.
            SftpScreenTest.retry(() -> SftpScreenTest.sendOnce(panes[1], "remote.txt"),
                    () -> copy.length() == "from the host".length());

            assertEquals("from the host", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
            // In the other direction, kept.txt must reach the server's root with its 4 bytes.
            SftpScreenTest.retry(() -> SftpScreenTest.sendOnce(panes[0], "kept.txt"),
                    () -> server.root.resolve("kept.txt").toFile().length() == "kept".length());
        } finally {
            server.close();
        }
    }

    /** Tapping a file of a folder picked in the system's picker opens it in a viewer app by the document's content URI. */
    @Test
    public void aFileTappedInAPickedFolderOpensByItsContentUri() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        pickableFolder();
        // A fake viewer activity accepting ACTION_VIEW for text/plain in the default category
        // gives the open intent something to resolve to.
        android.content.ComponentName viewer = new android.content.ComponentName("test.viewer", "test.viewer.ViewerActivity");
        android.content.IntentFilter views = new android.content.IntentFilter(Intent.ACTION_VIEW, "text/plain");
        views.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, views);
        SftpFileListFragment pane = SftpScreenTest.openSftpScreen()[0];
        Uri tree = DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, "picked");
        pickDeviceFolder(pane, R.id.sd_card_directory, tree);
        SftpScreenTest.await(() -> SftpScreenTest.listing(pane).contains("kept.txt"));

        ShadowActivity screen = shadowOf(pane.requireActivity());
        // Clicking the row is repeated until the pane's activity records an activity started for
        // result.
        SftpScreenTest.retry(() -> SftpScreenTest.clickRow(pane.requireView().findViewById(R.id.sftp_recyclerView), "kept.txt"),
                () -> screen.peekNextStartedActivityForResult() != null);

        Intent opened = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected data is the document URI under the tree with id "picked/kept.txt", the id
        // FolderProvider gives that file, which is its path relative to base.
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(tree, "picked/kept.txt"), opened.getData());
    }

    /** A folder of the host sent to the app's folder pane arrives there with its file. */
    @Test
    public void aFolderSentFromTheHostArrivesInTheAppsFolder() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "private");
        folder.mkdirs();
        LoopbackSshServer server = loopbackHost();
        try {
            Files.createDirectories(server.root.resolve("logs"));
            Files.write(server.root.resolve("logs/app.log"), "started".getBytes(StandardCharsets.UTF_8));
            SftpFileListFragment[] panes = SftpScreenTest.openSftpScreen();
            pickDeviceFolder(panes[0], R.id.home_directory);
            SftpScreenTest.pickHost(panes[1], "loopback");
            SftpScreenTest.await(() -> SftpScreenTest.listing(panes[1]).contains("logs"));
            File copy = new File(folder, "logs/app.log");
            // Sending the folder "logs" must recreate logs/app.log under the app folder; retry
            // stops at 7 bytes, the length of "started".
            SftpScreenTest.retry(() -> SftpScreenTest.sendOnce(panes[1], "logs"), () -> copy.length() == "started".length());

            assertEquals("started", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
        } finally {
            server.close();
        }
    }

    /** A folder "picked" holding kept.txt, served by the test provider as the system's picker would. */
    private static File pickableFolder() throws Exception {
        // Each call makes a new temporary base, shared through the static field.
        // setupContentProvider registers the provider under AUTHORITY, so resolver calls on these
        // URIs reach it.
        FolderProvider.base = Files.createTempDirectory("device").toFile();
        File picked = new File(FolderProvider.base, "picked");
        picked.mkdirs();
        Files.write(new File(picked, "kept.txt").toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        Robolectric.setupContentProvider(FolderProvider.class, FolderProvider.AUTHORITY);
        return picked;
    }

    /** A saved host "loopback" on a started loopback SSH server that holds remote.txt. */
    private static LoopbackSshServer loopbackHost() throws Exception {
        LoopbackSshServer server = new LoopbackSshServer();
        Files.write(server.root.resolve("remote.txt"), "from the host".getBytes(StandardCharsets.UTF_8));
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("loopback", "127.0.0.1"));
        Host host = AppComponents.getInstance().getHostRepository().findById(hostId);
        host.setConfig(app.connection.ConnectionType.ssh, server.connection(LoopbackSshServer.PASSWORD).getSafeSshProperties());
        AppComponents.getInstance().getHostManager(new HostsDBAdapter()).saveHost(host);
        return server;
    }

    /** Picks "Choose a folder" in the pane's host list, then the picker's folder shown by the view with this id. */
    static void pickDeviceFolder(SftpFileListFragment pane, int folder) throws Exception {
        // A null tree skips the system picker step.
        pickDeviceFolder(pane, folder, null);
    }

    /** As above; with a tree URI, the system's folder picker that the view opens answers with that tree. */
    static void pickDeviceFolder(SftpFileListFragment pane, int folder, Uri tree) throws Exception {
        // Picking the localized entry must make the pane's activity start the picker for result
        // with the action "localFromMainScreen".
        SftpScreenTest.pickHost(pane, RuntimeEnvironment.getApplication().getString(R.string.local_directory_selection_title));
        ShadowActivity screen = shadowOf(pane.requireActivity());
        Intent pickerIntent = screen.getNextStartedActivityForResult().intent;
        assertEquals("localFromMainScreen", pickerIntent.getAction());
        ActivityController<SftpConnectionPickerActivity> picker =
                Robolectric.buildActivity(SftpConnectionPickerActivity.class, pickerIntent).setup();
        // The folder view may appear later, so the click waits until it is present and visible.
        SftpScreenTest.await(() -> picker.get().findViewById(folder) != null && picker.get().findViewById(folder).getVisibility() == android.view.View.VISIBLE);
        picker.get().findViewById(folder).performClick();
        // With a tree, the click must have started ACTION_OPEN_DOCUMENT_TREE; the test answers it
        // with RESULT_OK and the tree as data.
        if (tree != null) {
            ShadowActivity system = shadowOf((Activity) picker.get());
            SftpScreenTest.await(() -> system.peekNextStartedActivityForResult() != null);
            Intent treePicker = system.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, treePicker.getAction());
            system.receiveResult(treePicker, Activity.RESULT_OK, new Intent().setData(tree));
        }
        SftpScreenTest.await(() -> picker.get().isFinishing());
        ShadowActivity pickerShadow = shadowOf((Activity) picker.get());
        // The picker was built on its own, so its finished result is handed to the pane's activity
        // by hand, keyed by the original picker intent; that result is how the pane learns the
        // folder.
        screen.receiveResult(pickerIntent, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
    }

    /**
     * Test only: a documents provider's content URIs (tree, document, children) over the files under base, each
     * document's id its path there; answers the queries, file opening and the create call that DocumentFile makes.
     */
    public static class FolderProvider extends ContentProvider {
        /**
         * The same authority is used to build the test URIs and to register the provider.
         */
        static final String AUTHORITY = "test.device.documents";
        /**
         * The field is static because Robolectric creates the provider instance; pickableFolder
         * sets it before registering.
         */
        static File base;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Document ids are paths relative to base: "picked" for the tree and "picked/kept.txt"
            // for its file.
            String id = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            // A URI whose last segment is "children" lists the entries of the id's directory. Any
            // other URI yields one row for the document itself, so the children of "picked" give a
            // row for kept.txt.
            File[] files = "children".equals(uri.getLastPathSegment()) ? new File(base, id).listFiles() : new File[]{new File(base, id)};
            for (File file : files) {
                // A missing file gives no row, so querying an absent document returns an empty
                // cursor.
                if (!file.exists()) continue;
                MatrixCursor.RowBuilder row = cursor.newRow();
                // RowBuilder.add by column name drops any column not in the projection, so these
                // values fit whatever projection the caller asks for.
                row.add(Document.COLUMN_DOCUMENT_ID, base.toPath().relativize(file.toPath()).toString());
                row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
                // Directories get MIME_TYPE_DIR, which marks them as folders; every file gets the
                // same generic type.
                row.add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream");
                row.add(Document.COLUMN_SIZE, file.length());
                row.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
                row.add(Document.COLUMN_FLAGS, 0);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // parseMode turns modes such as "r", "w" or "rw" into open flags for the file at base
            // plus the document id.
            return ParcelFileDescriptor.open(new File(base, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * Every call, whatever its method name, is handled as a document create. The parent URI
         * comes from the "uri" extra, and the new id is the parent's id plus "/" and the display
         * name. Parent "picked" and name "remote.txt" give "picked/remote.txt", made as a folder
         * for MIME_TYPE_DIR and otherwise as an empty file.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Uri parent = extras.getParcelable("uri");
            String id = DocumentsContract.getDocumentId(parent) + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME);
            try {
                if (Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE))) {
                    new File(base, id).mkdir();
                } else {
                    new File(base, id).createNewFile();
                }
            } catch (java.io.IOException e) {
                // call cannot throw checked exceptions, so an IOException is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            Bundle out = new Bundle();
            // The new document's URI is built on the parent's tree and returned under the same
            // "uri" key.
            out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, id));
            return out;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /** From the program's start: New folder in a pane on a folder picked in the system's picker makes it there and lists it. */
    @Test
    public void newFolderInAPickedFolderIsMadeAndListed() throws Exception {
        File picked = pickableFolder();
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        // This test starts the whole program and opens the SFTP screen by its label instead of
        // using openSftpScreen.
        UiTree.click("SFTP");
        SftpFileListFragment pane = SftpScreenTest.panes(SftpScreenTest.screen(activity))[0];
        pickDeviceFolder(pane, R.id.sd_card_directory, DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, "picked"));
        SftpScreenTest.await(() -> SftpScreenTest.listing(pane).contains("kept.txt"));

        UiTree.click("More");
        // The new folder is made through the "More" menu entry and the dialog's text field.
        UiTree.click(activity.getString(R.string.new_dir_menu));
        SftpScreenTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog mkdir = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) mkdir.findViewById(R.id.editTextDialog)).setText("photos");
        mkdir.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The wait ends only when "photos" exists as a directory under base/picked, made through
        // the provider's create call, and the pane lists it.
        SftpScreenTest.await(() -> new File(picked, "photos").isDirectory() && SftpScreenTest.listing(pane).contains("photos"));
        assertFalse(mkdir.isShowing());
    }

    /** From the program's start: Delete on a file of a pane on the device's Downloads deletes it there and from the list. */
    @Test
    public void deleteInADeviceFolderPaneDeletesTheFile() throws Exception {
        // The file sits in the public Downloads folder, which the picker's third_directory view is
        // expected to open.
        File old = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "old.txt");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("SFTP");
        SftpFileListFragment pane = SftpScreenTest.panes(SftpScreenTest.screen(activity))[0];
        pickDeviceFolder(pane, R.id.third_directory);
        SftpScreenTest.await(() -> SftpScreenTest.listing(pane).contains("old.txt"));
        RecyclerView files = pane.requireView().findViewById(R.id.sftp_recyclerView);
        // The row is long-clicked only while "1 selected" is absent, so a repeated attempt cannot
        // undo the selection; settle lets the UI update between attempts.
        SftpScreenTest.retry(() -> {
            if (UiTree.find("1 selected") == null) SftpScreenTest.row(files, "old.txt").performLongClick();
            StartProgram.settle();
        }, () -> UiTree.find("1 selected") != null);
        UiTree.click("More");
        UiTree.click(activity.getString(R.string.delete));
        SftpScreenTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        SftpScreenTest.await(() -> !old.exists() && !SftpScreenTest.listing(pane).contains("old.txt"));
    }

    /**
     * Issue 33 item 7, from the program's start on a tablet: a file of a folder picked in the system's picker, selected,
     * goes by the top bar's "Copy to other side" to the SSH host of the other pane; the folder's pane then picks the host
     * in its own host list and lists the host's files.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp")
    public void aDeviceFolderPaneCopiesToTheHostAndThenPicksTheHost() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        pickableFolder();
        LoopbackSshServer server = loopbackHost();
        try {
            androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) com.server.auditor.ssh.client.start.StartProgram.start();
            UiTree.click("SFTP");
            androidx.fragment.app.FragmentManager screen = SftpScreenTest.screen(activity).getChildFragmentManager();
            SftpFileListFragment[] panes = new SftpFileListFragment[2];
            // The panes are stored in an array because a lambda can only capture effectively final
            // locals. The wait holds until both fragments are found and their views exist.
            SftpScreenTest.await(() -> (panes[0] = (SftpFileListFragment) screen.findFragmentById(R.id.first_filesystem_fragment)) != null
                    && (panes[1] = (SftpFileListFragment) screen.findFragmentById(R.id.second_filesystem_fragment)) != null
                    && panes[0].getView() != null && panes[1].getView() != null);
            pickDeviceFolder(panes[0], R.id.sd_card_directory, DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, "picked"));
            SftpScreenTest.await(() -> SftpScreenTest.listing(panes[0]).contains("kept.txt"));
            SftpScreenTest.pickHost(panes[1], "loopback");
            SftpScreenTest.await(() -> SftpScreenTest.listing(panes[1]).contains("remote.txt"));

            String copy = activity.getString(R.string.sftp_send_copy);
            // Each guard skips a step that is already done, so repeating the attempt never undoes
            // progress. The row is selected, "More" is opened only when the copy action is not
            // showing, and the action is clicked when present. The attempts stop once the server
            // holds kept.txt with its 4 bytes.
            SftpScreenTest.retry(() -> {
                android.view.View row = SftpScreenTest.row(panes[0].requireView().findViewById(R.id.sftp_recyclerView), "kept.txt");
                if (UiTree.find("1 selected") == null && row != null) row.performLongClick();
                com.server.auditor.ssh.client.start.StartProgram.settle();
                if (UiTree.find(copy) == null && UiTree.find("1 selected") != null && UiTree.find("More") != null) UiTree.click("More");
                if (UiTree.find(copy) != null) UiTree.click(copy);
            }, () -> server.root.resolve("kept.txt").toFile().length() == "kept".length());
            assertEquals("kept", new String(Files.readAllBytes(server.root.resolve("kept.txt")), StandardCharsets.UTF_8));

            // After the copy, the same pane switches its source from the device folder to the
            // host.
            SftpScreenTest.pickHost(panes[0], "loopback");
            SftpScreenTest.await(() -> SftpScreenTest.listing(panes[0]).contains("remote.txt"));
        } finally {
            server.close();
        }
    }
}
