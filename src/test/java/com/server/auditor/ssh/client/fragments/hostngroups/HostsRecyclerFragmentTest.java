package com.server.auditor.ssh.client.fragments.hostngroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the hosts list shows the top level's groups and saved hosts, and a search finds a host inside a group. */
@RunWith(RobolectricTestRunner.class)
public class HostsRecyclerFragmentTest {

    @Test
    public void theListShowsSavedHostsAndSearchFiltersThem() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostsDBAdapter hosts = new HostsDBAdapter();
        long groupId = new GroupDBAdapter().postItem(new GroupDBModel("databases"));
        hosts.postItem(new HostDBModel("web", "10.0.0.5"));
        HostDBModel db = new HostDBModel("postgres-zeta", "10.0.0.9");
        db.setGroupId(groupId);
        hosts.postItem(db);

        HostsScreenViewModel model = new HostsScreenViewModel();
        HostsScreenViewModel.setCurrent(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HostsRecyclerFragment fragment = new HostsRecyclerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        String topLevel = rows(fragment);
        assertTrue(topLevel.contains("|databases|"));
        assertTrue(topLevel.contains("|web\n10.0.0.5|"));
        assertFalse(topLevel.contains("postgres-zeta"));

        model.updateSearchQuery(new TextFieldValue("GRES-ZE", 0L, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("|postgres-zeta\n10.0.0.9|", rows(fragment));
    }

    private static String rows(HostsRecyclerFragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        StringBuilder text = new StringBuilder("|");
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i)).getText()).append("|");
        }
        return text.toString();
    }
}
