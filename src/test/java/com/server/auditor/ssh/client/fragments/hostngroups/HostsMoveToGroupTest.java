/*
 * Drives the app from StartProgram.start() through the Hosts tab: a host row is long-pressed,
 * "Move to" opens GroupSelectListFragment, and a picked group plus Save should write that group's
 * id into the host's database row. The second test leaves the picker with Back, then saves a group
 * in a new host's editor, and checks that the abandoned move never touches the first host. The
 * helpers find views without a real screen. list() lays out a RecyclerView so its rows exist,
 * row() matches rows by text prefix, and groupRow() searches nested fragment managers for the
 * editor's "Group: " line. await() polls with StartProgram.settle() until a condition holds.
 */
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

    /**
     * UiTree is reset after each test, so one test's UI state there does not carry into the next.
     */
    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void moveToPutsTheLongPressedHostIntoThePickedGroup() throws Exception {
        // The database is set up before any adapter writes, and rows are stored before the app
        // starts so the hosts list can show them.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        long groupId = new GroupDBAdapter().postItem(new GroupDBModel("Databases"));
        HostsDBAdapter hosts = new HostsDBAdapter();
        long web = hosts.postItem(new HostDBModel("web", "10.0.0.5"));
        long db = hosts.postItem(new HostDBModel("db", "10.0.0.6"));
        // The returned activity is cast to FragmentActivity so its support fragment manager can be
        // searched for the list fragments.
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        StartProgram.settle();

        await(() -> list(activity, HostsRecyclerFragment.class) != null);
        // The row is matched by prefix, and "db" matches only the db row because the other title
        // starts with "web".
        row(list(activity, HostsRecyclerFragment.class), "db").performLongClick();
        await(() -> UiTree.find("Move to") != null);
        UiTree.click("Move to");
        await(() -> list(activity, GroupSelectListFragment.class) != null);
        row(list(activity, GroupSelectListFragment.class), "Databases").performClick();
        StartProgram.settle();
        UiTree.click("Save");
        // The save lands asynchronously, so this polls until db's group id equals groupId. Before
        // the move, getGroupId() is null and Objects.equals gives false.
        await(() -> Objects.equals(groupId, hosts.getItemByLocalId(db).getGroupId()));

        assertEquals(Long.valueOf(groupId), hosts.getItemByLocalId(db).getGroupId());
        // The host that was not long-pressed keeps no group, which shows that only the pressed
        // host was moved.
        assertNull(hosts.getItemByLocalId(web).getGroupId());
    }

    /** A "Move to" left with Back moves nothing when a group is later saved in another host's editor. */
    @Test
    public void moveToLeftWithBackMovesNothingLater() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        long groupId = new GroupDBAdapter().postItem(new GroupDBModel("Caches"));
        HostsDBAdapter hosts = new HostsDBAdapter();
        long redis = hosts.postItem(new HostDBModel("redis", "10.0.0.7"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        StartProgram.settle();

        await(() -> list(activity, HostsRecyclerFragment.class) != null);
        row(list(activity, HostsRecyclerFragment.class), "redis").performLongClick();
        await(() -> UiTree.find("Move to") != null);
        UiTree.click("Move to");
        await(() -> list(activity, GroupSelectListFragment.class) != null);
        // The back arrow closes the picker without saving; the picker counts as gone once no
        // "Select group" node is left.
        clickLastIcon("ArrowBack");
        await(() -> UiTree.find("Select group") == null);

        // A new host, put into a group in its editor's group picker.
        clickLastIcon("Add");
        await(() -> UiTree.find("New host") != null);
        UiTree.click("New host");
        await(() -> groupRow(activity) != null);
        // The group row's parent is the editor form, and its first two children receive the title
        // and the address.
        android.view.ViewGroup form = (android.view.ViewGroup) groupRow(activity).getParent();
        ((TextView) form.getChildAt(0)).setText("memcached");
        ((TextView) form.getChildAt(1)).setText("10.0.0.8");
        groupRow(activity).performClick();
        await(() -> list(activity, GroupSelectListFragment.class) != null);
        row(list(activity, GroupSelectListFragment.class), "Caches").performClick();
        StartProgram.settle();
        UiTree.click("Save");
        // After Save in the picker, the editor's group row must read "Group: Caches" before the
        // host itself is saved with the check icon.
        await(() -> groupRow(activity) != null && "Group: Caches".contentEquals(groupRow(activity).getText()));
        clickLastIcon("Check");
        await(() -> hosts.getItemListWhichNotDeleted().stream().anyMatch(h -> "memcached".equals(h.getTitle())));

        assertEquals(Long.valueOf(groupId), hosts.getItemListWhichNotDeleted().stream()
                .filter(h -> "memcached".equals(h.getTitle())).findFirst().get().getGroupId());
        // Caches is now saved once, for memcached, and redis must still have no group, so the
        // earlier abandoned move did not pick up that save.
        assertNull(hosts.getItemByLocalId(redis).getGroupId());
    }

    /** The host editor's group row, once the editor shows. */
    private static TextView groupRow(FragmentActivity activity) {
        return groupRow(activity.getSupportFragmentManager());
    }

    /**
     * Searches depth-first. For each fragment whose view is attached, only that view's direct
     * children are checked for a TextView starting with "Group: ", then its child fragments are
     * searched. The first match wins, and null means no editor is showing.
     */
    private static TextView groupRow(androidx.fragment.app.FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
                    && fragment.getView() != null && fragment.getView().isAttachedToWindow()) {
                android.view.ViewGroup form = (android.view.ViewGroup) fragment.requireView();
                for (int i = 0; i < form.getChildCount(); i++) {
                    if (form.getChildAt(i) instanceof TextView && ((TextView) form.getChildAt(i)).getText().toString().startsWith("Group: ")) {
                        return (TextView) form.getChildAt(i);
                    }
                }
            }
            TextView inner = groupRow(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the last button that shows only [icon]. */
    private static void clickLastIcon(String icon) throws Exception {
        // The tree is recomposed before it is read, so the nodes reflect the current screen.
        // reduce((a, b) -> b) keeps the last matching node, and the loop climbs to the nearest
        // ancestor that has a click handler.
        UiTree.recompose();
        androidx.compose.runtime.UiNode node = UiTree.nodes().stream().filter(n -> n.flags.contains("icon=" + icon))
                .reduce((a, b) -> b).orElseThrow(() -> new AssertionError(UiTree.dump()));
        while (node.onClick == null) {
            node = node.parent;
        }
        node.onClick.invoke();
        StartProgram.settle();
    }

    /** The list of the shown fragment of exactly this class. */
    private static RecyclerView list(FragmentActivity activity, Class<?> type) {
        // getClass() == type is an exact match, so a subclass of the wanted fragment is not
        // returned.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type && fragment.getView() != null && fragment.getView().isAttachedToWindow()) {
                RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
                // Measuring at 1000x2000 exactly and laying out makes the RecyclerView create its
                // row views; without layout getChildCount() stays 0.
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

    /**
     * Polls for up to 30 seconds, settling the app and sleeping 20 ms per round. The final
     * assertNotNull gets Boolean.TRUE on success or null on failure, so a failure message carries
     * the UI dump.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            StartProgram.settle();
            Thread.sleep(20);
        }
        assertNotNull(UiTree.dump(), done.getAsBoolean() ? Boolean.TRUE : null);
    }
}
