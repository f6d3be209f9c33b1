package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.runtime.UiTree;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.sftp.SftpConnectionPickerActivity;
import com.server.auditor.ssh.client.sftp.fragments.SftpFileListFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 18: a pane of the SFTP screen picks "Choose a folder" in its host list, the source picker
 * opens on the device folders, and the app's own folder picked there is listed in the pane.
 */
@RunWith(SshLoopbackRunner.class)
public class SftpDeviceFolderTest {

    @After
    public void tearDown() {
        SessionManager.getInstance().disconnectAllSftpSessions();
        UiTree.reset();
    }

    @Test
    public void theAppsFolderPickedInTheSourcePickerIsListedInThePane() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "private");
        folder.mkdirs();
        Files.write(new File(folder, "notes.txt").toPath(), "on the device".getBytes(StandardCharsets.UTF_8));
        SftpFileListFragment pane = SftpScreenTest.openSftpScreen()[0];

        pickDeviceFolder(pane, R.id.home_directory);

        SftpScreenTest.await(() -> SftpScreenTest.listing(pane).contains("notes.txt"));
    }

    /** The device's storage folder picked in the source picker (its first slot) is the one the pane lists. */
    @Test
    public void theDeviceStoragePickedInTheSourcePickerIsListedInThePane() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        File storage = android.os.Environment.getExternalStorageDirectory();
        storage.mkdirs();
        Files.write(new File(storage, "camera.jpg").toPath(), "picture".getBytes(StandardCharsets.UTF_8));
        SftpFileListFragment pane = SftpScreenTest.openSftpScreen()[0];

        pickDeviceFolder(pane, R.id.first_directory);

        SftpScreenTest.await(() -> SftpScreenTest.listing(pane).contains("camera.jpg"));
    }

    /** Picks "Choose a folder" in the pane's host list, then the picker's folder shown by the view with this id. */
    static void pickDeviceFolder(SftpFileListFragment pane, int folder) throws Exception {
        SftpScreenTest.pickHost(pane, RuntimeEnvironment.getApplication().getString(R.string.local_directory_selection_title));
        ShadowActivity screen = shadowOf(pane.requireActivity());
        Intent pickerIntent = screen.getNextStartedActivityForResult().intent;
        assertEquals("localFromMainScreen", pickerIntent.getAction());
        ActivityController<SftpConnectionPickerActivity> picker =
                Robolectric.buildActivity(SftpConnectionPickerActivity.class, pickerIntent).setup();
        SftpScreenTest.await(() -> picker.get().findViewById(folder) != null && picker.get().findViewById(folder).getVisibility() == android.view.View.VISIBLE);
        picker.get().findViewById(folder).performClick();
        SftpScreenTest.await(() -> picker.get().isFinishing());
        ShadowActivity pickerShadow = shadowOf((Activity) picker.get());
        screen.receiveResult(pickerIntent, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
    }
}
