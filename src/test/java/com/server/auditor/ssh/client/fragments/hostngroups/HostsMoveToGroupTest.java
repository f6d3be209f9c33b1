package com.server.auditor.ssh.client.fragments.hostngroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.start.StartProgram;

import fragments.GroupSelectListFragment;

import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: a long-pressed host's "Move to" opens the group picker; the group saved there is the host's group. */
@RunWith(RobolectricTestRunner.class)
public class HostsMoveToGroupTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void moveToPutsTheLongPressedHostIntoThePickedGroup() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        long groupId = new GroupDBAdapter().postItem(new GroupDBModel("Databases"));
        HostsDBAdapter hosts = new HostsDBAdapter();
        long web = hosts.postItem(new HostDBModel("web", "10.0.0.5"));
        long db = hosts.postItem(new HostDBModel("db", "10.0.0.6"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        StartProgram.settle();

        await(() -> list(activity, HostsRecyclerFragment.class) != null);
        row(list(activity, HostsRecyclerFragment.class), "db").performLongClick();
        await(() -> UiTree.find("Move to") != null);
        UiTree.click("Move to");
        await(() -> list(activity, GroupSelectListFragment.class) != null);
        row(list(activity, GroupSelectListFragment.class), "Databases").performClick();
        StartProgram.settle();
        UiTree.click("Save");
        await(() -> Objects.equals(groupId, hosts.getItemByLocalId(db).getGroupId()));

        assertEquals(Long.valueOf(groupId), hosts.getItemByLocalId(db).getGroupId());
        assertNull(hosts.getItemByLocalId(web).getGroupId());
    }

    /** The list of the shown fragment of exactly this class. */
    private static RecyclerView list(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type && fragment.getView() != null) {
                RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1000, 2000);
                return list;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().startsWith(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in the list; " + UiTree.dump());
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            StartProgram.settle();
            Thread.sleep(20);
        }
        assertNotNull(UiTree.dump(), done.getAsBoolean() ? Boolean.TRUE : null);
    }
}
