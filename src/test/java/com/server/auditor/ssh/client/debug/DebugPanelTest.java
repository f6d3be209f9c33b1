package com.server.auditor.ssh.client.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenKt;
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenViewModel;

import app.di.AppComponents;
import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 58: the debug panel opens over the settings screen and its "Clear local data" empties this device's hosts. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    @After
    public void tearDown() throws Exception {
        ProfileScreenViewModel.Companion.getInstance().updateShowDebugPanel(false);
        UiTree.reset();
        // The storage singleton keeps this test's account and plan state: the next test starts on a fresh one.
        java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
    }

    @Test
    public void clearLocalDataEmptiesTheHostsAndSaysSo() throws InterruptedException {
        // A device without a key store keeps its local keys in the plain (level 0) storage.
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit().putInt("encrypted_storage_api_int", 0).commit();
        HostsDBAdapter hosts = AppComponents.get().getHostDBAdapter();
        hosts.postItem(new HostDBModel("web", "10.0.0.5"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            ProfileScreenKt.ProfileScreen(null, composer, 0, 1);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // What the settings' debug entry does when clicked.
        ProfileScreenViewModel.Companion.getInstance().updateShowDebugPanel(true);
        shadowOf(Looper.getMainLooper()).idle();
        DebugPanelFragment panel = find(activity.getSupportFragmentManager());
        assertNotNull(UiTree.dump(), panel);

        panel.requireView().findViewById(R.id.debug_j).performClick();
        View root = activity.getWindow().getDecorView();
        for (long end = System.currentTimeMillis() + 60_000; findText(root, "Success Snackbar") == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(findText(root, "Success Snackbar"));
        assertEquals(0, hosts.getItemsCountWhichNotDeleted());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static DebugPanelFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DebugPanelFragment) return (DebugPanelFragment) fragment;
            DebugPanelFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (child != null) return child;
        }
        return null;
    }
}
