package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.iaas.aws.fragments.AwsBucketsListScreen;
import com.server.auditor.ssh.client.iaas.aws.fragments.AwsEnterCredentialsScreen;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.sftp.SftpConnectionPickerActivity;
import com.server.auditor.ssh.client.sftp.fragments.SftpFileListFragment;
import com.server.auditor.ssh.client.start.StartProgram;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import apikey.ApiKeyRepository;
import app.stubs.s3server.S3Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 18, S3: a pane of the SFTP screen picks "Amazon S3", the source picker takes the keys (wrong ones
 * first, which S3 refuses), lists the keys' buckets, and the picked bucket's object is listed in the pane.
 * Files sent between the bucket's pane and a device folder's pane are uploaded and downloaded (job 18). The AWS SDK
 * talks to the S3 stand-in on loopback, set with app.s3.endpoint.
 */
@RunWith(SshLoopbackRunner.class)
public class SftpS3BucketTest {
    private final S3Server s3 = new S3Server("AKIDLOOPBACK");

    @After
    public void tearDown() {
        SessionManager.getInstance().disconnectAllSftpSessions();
        UiTree.reset();
        s3.stop();
        System.clearProperty("app.s3.endpoint");
    }

    @Test
    public void aBucketPickedWithTheKeysIsListedInThePane() throws Exception {
        s3.start().createBucket("photos");
        s3.putObject("photos", "hello.txt", "from the bucket".getBytes(StandardCharsets.UTF_8));
        System.setProperty("app.s3.endpoint", s3.endpoint());
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), new ApiKey("ada@example.com", "secret-key"));
        SftpFileListFragment[] panes = SftpScreenTest.openSftpScreen();

        pickBucket(panes[0], true);
        SftpScreenTest.await(() -> SftpScreenTest.listing(panes[0]).contains("hello.txt"));
    }

    /**
     * From the SFTP screen: a file of the device folder sent to the bucket's pane is uploaded into the bucket,
     * and the bucket's object sent to the device folder's pane is downloaded into it.
     */
    @Test
    public void filesSentBetweenTheBucketAndTheDeviceFolderAreUploadedAndDownloaded() throws Exception {
        s3.start().createBucket("photos");
        s3.putObject("photos", "beach.txt", "from the bucket".getBytes(StandardCharsets.UTF_8));
        System.setProperty("app.s3.endpoint", s3.endpoint());
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), new ApiKey("ada@example.com", "secret-key"));
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "private");
        folder.mkdirs();
        Files.write(new File(folder, "notes.txt").toPath(), "from the device".getBytes(StandardCharsets.UTF_8));
        SftpFileListFragment[] panes = SftpScreenTest.openSftpScreen();
        pickBucket(panes[0], false);
        SftpScreenTest.await(() -> SftpScreenTest.listing(panes[0]).contains("beach.txt"));
        SftpDeviceFolderTest.pickDeviceFolder(panes[1], R.id.home_directory);
        SftpScreenTest.await(() -> SftpScreenTest.listing(panes[1]).contains("notes.txt"));

        SftpScreenTest.retry(() -> SftpScreenTest.sendOnce(panes[1], "notes.txt"), () -> s3.getObject("photos", "notes.txt") != null);
        assertEquals("from the device", new String(s3.getObject("photos", "notes.txt"), StandardCharsets.UTF_8));
        File downloaded = new File(folder, "beach.txt");
        SftpScreenTest.retry(() -> SftpScreenTest.sendOnce(panes[0], "beach.txt"), () -> downloaded.length() == 15);
        assertEquals("from the bucket", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * From the program's start: between a bucket's pane and a folder picked in the system's picker, the bucket's
     * object is downloaded into the folder and the folder's file is uploaded into the bucket.
     */
    @Test
    public void aPickedFolderTradesFilesWithTheBucket() throws Exception {
        s3.start().createBucket("photos");
        s3.putObject("photos", "beach.txt", "from the bucket".getBytes(StandardCharsets.UTF_8));
        System.setProperty("app.s3.endpoint", s3.endpoint());
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), new ApiKey("ada@example.com", "secret-key"));
        SftpDeviceFolderTest.FolderProvider.base = Files.createTempDirectory("device").toFile();
        File picked = new File(SftpDeviceFolderTest.FolderProvider.base, "picked");
        picked.mkdirs();
        Files.write(new File(picked, "kept.txt").toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        Robolectric.setupContentProvider(SftpDeviceFolderTest.FolderProvider.class, SftpDeviceFolderTest.FolderProvider.AUTHORITY);
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("SFTP");
        SftpFileListFragment[] panes = SftpScreenTest.panes(SftpScreenTest.screen(activity));
        pickBucket(panes[0], false);
        SftpScreenTest.await(() -> SftpScreenTest.listing(panes[0]).contains("beach.txt"));
        SftpDeviceFolderTest.pickDeviceFolder(panes[1], R.id.sd_card_directory, DocumentsContract.buildTreeDocumentUri(SftpDeviceFolderTest.FolderProvider.AUTHORITY, "picked"));
        SftpScreenTest.await(() -> SftpScreenTest.listing(panes[1]).contains("kept.txt"));

        File downloaded = new File(picked, "beach.txt");
        SftpScreenTest.retry(() -> SftpScreenTest.sendOnce(panes[0], "beach.txt"), () -> downloaded.length() == 15);
        SftpScreenTest.retry(() -> SftpScreenTest.sendOnce(panes[1], "kept.txt"), () -> s3.getObject("photos", "kept.txt") != null);
        assertEquals("kept", new String(s3.getObject("photos", "kept.txt"), StandardCharsets.UTF_8));
    }

    /**
     * From the program's start: Cancel in the progress dialog, tapped as the bucket's object starts to download to the
     * device folder, stops that download; the folder never gets the file.
     */
    @Test
    public void aDownloadCancelledInTheProgressDialogNeverReachesTheDeviceFolder() throws Exception {
        FragmentActivity activity = startOnBucket("beach.txt");
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "private");
        folder.mkdirs();
        Files.write(new File(folder, "notes.txt").toPath(), "from the device".getBytes(StandardCharsets.UTF_8));
        SftpFileListFragment[] panes = SftpScreenTest.panes(SftpScreenTest.screen(activity));
        SftpDeviceFolderTest.pickDeviceFolder(panes[1], R.id.home_directory);
        SftpScreenTest.await(() -> SftpScreenTest.listing(panes[1]).contains("notes.txt"));

        // The download's end is handled on the main thread, so Cancel, tapped in the send's own turn, comes first.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        boolean[] cancelled = new boolean[1];
        SftpScreenTest.retry(() -> {
            SftpScreenTest.sendOnce(panes[0], "beach.txt");
            android.app.Dialog progress = ShadowDialog.getLatestDialog();
            if (progress != before && progress.isShowing()) {
                cancelled[0] = progress.findViewById(android.R.id.button2).performClick();
            }
        }, () -> cancelled[0]);
        // A download left running lands within a few milliseconds; none may land in the next 3 seconds.
        for (long end = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(new File(folder, "beach.txt").exists());
        }
    }

    /** Between two buckets' panes: the object sent from one bucket is copied into the other. */
    @Test
    public void anObjectSentBetweenTwoBucketsIsCopiedIntoTheOther() throws Exception {
        SftpFileListFragment[] panes = panesOnTwoBuckets("beach.txt", "from the bucket".getBytes(StandardCharsets.UTF_8), "beach.txt");

        SftpScreenTest.retry(() -> SftpScreenTest.sendOnce(panes[0], "beach.txt"), () -> s3.getObject("backup", "beach.txt") != null);
        assertEquals("from the bucket", new String(s3.getObject("backup", "beach.txt"), StandardCharsets.UTF_8));
    }

    /** Between two buckets' panes: an empty folder sent from one bucket gets its folder in the other. */
    @Test
    public void anEmptyFolderSentBetweenTwoBucketsIsMadeInTheOther() throws Exception {
        SftpFileListFragment[] panes = panesOnTwoBuckets("empty/", new byte[0], "empty");

        SftpScreenTest.retry(() -> SftpScreenTest.sendOnce(panes[0], "empty"), () -> s3.getObject("backup", "empty/") != null);
    }

    /** From the program's start: Delete on an object of a bucket's pane, with no transfer before, deletes it from the bucket. */
    @Test
    public void deleteInABucketPaneDeletesTheObject() throws Exception {
        FragmentActivity activity = startOnBucket("beach.txt");
        SftpScreenTest.retry(() -> {
            if (UiTree.find("1 selected") == null) SftpScreenTest.row(files(activity), "beach.txt").performLongClick();
            StartProgram.settle();
        }, () -> UiTree.find("1 selected") != null);
        UiTree.click("More");
        UiTree.click(activity.getString(R.string.delete));
        SftpScreenTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        SftpScreenTest.await(() -> s3.getObject("photos", "beach.txt") == null);
    }

    /** From the program's start: Rename in a bucket's pane while S3 can't be reached tells the failure in a toast. */
    @Test
    public void renameInABucketPaneWithoutTheNetworkTellsTheFailure() throws Exception {
        FragmentActivity activity = startOnBucket("beach.txt");
        SftpScreenTest.retry(() -> {
            if (UiTree.find("1 selected") == null) SftpScreenTest.row(files(activity), "beach.txt").performLongClick();
            StartProgram.settle();
        }, () -> UiTree.find("1 selected") != null);
        UiTree.click("More");
        UiTree.click(activity.getString(R.string.sftp_rename));
        SftpScreenTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.editTextDialog)).setText("sea.txt");
        s3.stop();
        rename.findViewById(android.R.id.button1).performClick();

        SftpScreenTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** From the program's start: the SFTP screen's first pane on the only bucket, which holds the object. */
    /** The SFTP screen from the start, its left pane on the bucket "photos" (holding the object given) and its right one on "backup". */
    private SftpFileListFragment[] panesOnTwoBuckets(String key, byte[] content, String shown) throws Exception {
        s3.start().createBucket("backup");
        s3.createBucket("photos");
        s3.putObject("backup", "kept.txt", "kept".getBytes(StandardCharsets.UTF_8));
        s3.putObject("photos", key, content);
        System.setProperty("app.s3.endpoint", s3.endpoint());
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), new ApiKey("ada@example.com", "secret-key"));
        SftpFileListFragment[] panes = SftpScreenTest.openSftpScreen();
        pickBucket(panes[0], false, "photos");
        SftpScreenTest.await(() -> SftpScreenTest.listing(panes[0]).contains(shown));
        pickBucket(panes[1], false, "backup");
        SftpScreenTest.await(() -> SftpScreenTest.listing(panes[1]).contains("kept.txt"));
        return panes;
    }

    private FragmentActivity startOnBucket(String object) throws Exception {
        s3.start().createBucket("photos");
        s3.putObject("photos", object, "from the bucket".getBytes(StandardCharsets.UTF_8));
        System.setProperty("app.s3.endpoint", s3.endpoint());
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), new ApiKey("ada@example.com", "secret-key"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("SFTP");
        SftpFileListFragment pane = SftpScreenTest.panes(SftpScreenTest.screen(activity))[0];
        pickBucket(pane, false);
        SftpScreenTest.await(() -> SftpScreenTest.listing(pane).contains(object));
        return activity;
    }

    private static RecyclerView files(FragmentActivity activity) throws Exception {
        return SftpScreenTest.panes(SftpScreenTest.screen(activity))[0].requireView().findViewById(R.id.sftp_recyclerView);
    }

    /**
     * Picks "Amazon S3" in the pane's host list and, in the source picker, the keys (wrong ones first when asked,
     * which S3 refuses) and the only bucket.
     */
    private static void pickBucket(SftpFileListFragment pane, boolean wrongKeysFirst) throws Exception {
        pickBucket(pane, wrongKeysFirst, null);
    }

    /** As above, picking the bucket of that name (null: the only bucket). */
    private static void pickBucket(SftpFileListFragment pane, boolean wrongKeysFirst, String name) throws Exception {
        // The screen's first refresh, half a second after it shows, puts a pane without a source in its host list;
        // a bucket picked before it would be sent back there (no stored keys), its files taking no taps.
        SftpScreenTest.await(() -> pane.requireView().findViewById(R.id.container_host_search_results).getVisibility() == View.VISIBLE);
        SftpScreenTest.pickHost(pane, "Amazon S3");
        ShadowActivity screen = shadowOf(pane.requireActivity());
        Intent pickerIntent = screen.getNextStartedActivityForResult().intent;
        assertEquals("s3FromMainScreen", pickerIntent.getAction());
        ActivityController<SftpConnectionPickerActivity> picker =
                Robolectric.buildActivity(SftpConnectionPickerActivity.class, pickerIntent).setup();
        Fragment[] credentials = new Fragment[1];
        SftpScreenTest.await(() -> (credentials[0] = shown(picker.get(), AwsEnterCredentialsScreen.class)) != null);
        View form = credentials[0].requireView();
        field(form, R.string.aws_secret_access_key).setText("secret");
        if (wrongKeysFirst) {
            field(form, R.string.aws_access_key_id).setText("AKIDWRONG");
            button(form, R.string.connect).performClick();
            SftpScreenTest.await(() -> text(form).contains("does not exist"));
        }
        field(form, R.string.aws_access_key_id).setText("AKIDLOOPBACK");
        button(form, R.string.connect).performClick();
        Fragment[] buckets = new Fragment[1];
        SftpScreenTest.await(() -> (buckets[0] = shown(picker.get(), AwsBucketsListScreen.class)) != null);
        RecyclerView list = buckets[0].requireView().findViewById(R.id.buckets_recycler_view);
        SftpScreenTest.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            View row = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name == null ? list.getChildCount() == 1 : text(list.getChildAt(i)).contains(name)) row = list.getChildAt(i);
            }
            return row != null && row.findViewById(R.id.clickable_layout).performClick();
        });
        SftpScreenTest.await(() -> picker.get().isFinishing());
        ShadowActivity pickerShadow = shadowOf((Activity) picker.get());
        screen.receiveResult(pickerIntent, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
    }

    private static Fragment shown(SftpConnectionPickerActivity picker, Class<?> type) {
        Fragment host = picker.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Fragment current = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return type.isInstance(current) && current.getView() != null ? current : null;
    }

    private static EditText field(View form, int hint) {
        return (EditText) find(form, v -> v instanceof EditText && form.getContext().getString(hint).contentEquals(((EditText) v).getHint()));
    }

    private static TextView button(View form, int label) {
        return (TextView) find(form, v -> v instanceof TextView && !(v instanceof EditText)
                && form.getContext().getString(label).contentEquals(((TextView) v).getText()));
    }

    /** All texts the form shows, one string. */
    private static String text(View form) {
        StringBuilder all = new StringBuilder();
        find(form, v -> {
            if (v instanceof TextView) all.append(((TextView) v).getText()).append('\n');
            return false;
        });
        return all.toString();
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
