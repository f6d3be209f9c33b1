package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.ui.text.input.TextFieldValue;

import app.keychain.KeyListAdapter;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 21: the keychain list shows the saved identities and keys, and the search keeps the matching ones. */
@RunWith(RobolectricTestRunner.class)
public class KeychainScreenViewModelTest {

    private static List<String> shown(KeychainScreenViewModel model, Object before) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            List<KeychainScreenViewModel.ItemsState> states = model.getFilteredItems().getReplayCache();
            if (!states.isEmpty() && states.get(0) != before) {
                List<String> rows = new ArrayList<>();
                for (KeyListAdapter.ListItem item : states.get(0).getItems()) {
                    rows.add(item.identity != null ? "identity " + item.identity.getTitle()
                            : item.keyItem != null ? "key " + item.keyItem.getLabel() : "header " + item.getViewType());
                }
                return rows;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the list was not loaded");
    }

    @Test
    public void listsIdentitiesAndKeysAndTheSearchFiltersThem() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new SshKeyDBAdapter().add(new SshKeyDBModel("work station", "", "", "ssh-ed25519 AAAA1"));
        new SshKeyDBAdapter().add(new SshKeyDBModel("backup", "", "", "ssh-ed25519 AAAA2"));
        new IdentityDBAdapter().add(new IdentityDBModel("root", "", "Prod admin", true));

        KeychainScreenViewModel model = new KeychainScreenViewModel();
        model.updateList();
        List<String> rows = shown(model, null);
        assertEquals("header -1", rows.get(0));
        assertTrue(rows.toString(), rows.indexOf("identity Prod admin") < rows.lastIndexOf("header -1"));
        assertTrue(rows.toString(), rows.indexOf("key backup") > rows.lastIndexOf("header -1"));
        assertTrue(rows.toString(), rows.indexOf("key backup") < rows.indexOf("key work station"));

        Object before = model.getFilteredItems().getReplayCache().get(0);
        model.updateSearchQuery(new TextFieldValue("STATION", 0L, null));
        model.updateList();
        assertEquals(List.of("header -1", "key work station"), shown(model, before));
    }

    @Test
    public void aSearchOfTwoWordsKeepsTheItemsThatMatchEither() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new SshKeyDBAdapter().add(new SshKeyDBModel("work station", "", "", "ssh-ed25519 AAAA1"));
        new SshKeyDBAdapter().add(new SshKeyDBModel("backup", "", "", "ssh-ed25519 AAAA2"));
        new SshKeyDBAdapter().add(new SshKeyDBModel("laptop", "", "", "ssh-ed25519 AAAA3"));

        KeychainScreenViewModel model = new KeychainScreenViewModel();
        model.updateSearchQuery(new TextFieldValue("station backup", 0L, null));
        model.updateList();
        assertEquals(List.of("header -1", "key backup", "key work station"), shown(model, null));
    }
}
