/*
 * Exercises the host editor reached from the start screen's hosts list, together with shared
 * helpers used by other tests. await checks a condition and calls StartProgram.settle between
 * checks, failing after 30 seconds with a dump of the UI tree. editor and shown search the
 * fragment tree depth-first for the first fragment of a type whose view is attached. field matches
 * a TextView by hint or by text prefix, and clickIcon taps a composed icon through its nearest
 * clickable ancestor. Tests open the editor with newHostEditor, fill its fields, open a picker,
 * pick and return, then save with the Check icon and poll the database.
 */
package connection.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.UiNode;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import app.hosts.nsd.TagsManagerFragment;
import app.keychain.KeychainSelectorFragment;
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen;
import fragments.GroupSelectListFragment;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.server.auditor.ssh.client.start.StartProgram;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4 and issue 22 item 1: the host editor opened from the hosts list of the start, its pickers and its save. */
@RunWith(RobolectricTestRunner.class)
public class HostEditorFromStartTest {

    @After
    public void tearDown() {
        // The UI tree is reset after each test, so one test's nodes are not matched in the next.
        UiTree.reset();
    }

    /**
     * The condition is tested before the deadline on each round, so it is always evaluated at
     * least once; a timeout throws with the UI tree dump so a failure shows what was on screen.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out in:\n" + UiTree.dump());
            }
            StartProgram.settle();
        }
    }

    /**
     * Searches each fragment before its child fragments, then moves to the next sibling; fragments
     * whose view is missing or not attached to the window are skipped, so only an editor on screen
     * is returned, or null if there is none.
     */
    public static BaseEditorFragment editor(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof BaseEditorFragment && fragment.getView() != null && fragment.getView().isAttachedToWindow()) {
                return (BaseEditorFragment) fragment;
            }
            // An editor nested inside another fragment, such as a pane or host screen, is found
            // through the child manager.
            BaseEditorFragment inner = editor(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The editor's view whose hint or text starts with [text]. */
    public static TextView field(View root, String text) {
        // A TextView matches on an exact hint or on text that starts with the argument; for
        // example a group row showing "Group: Staging" matches "Group: ".
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            if ((view.getHint() != null && view.getHint().toString().equals(text)) || view.getText().toString().startsWith(text)) {
                return view;
            }
        }
        // Children are searched in order and depth-first, and the first match wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = field(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button that shows only [icon]. */
    public static void clickIcon(String icon) {
        // Recomposes before reading nodes so the tree reflects the current state.
        UiTree.recompose();
        for (UiNode node : UiTree.nodes()) {
            if (node.flags.contains("icon=" + icon)) {
                UiNode clickable = node;
                // The icon node carries no click handler, so the loop walks up to the nearest
                // ancestor that has one.
                while (clickable.onClick == null) {
                    clickable = clickable.parent;
                }
                clickable.onClick.invoke();
                // Recomposes again so callers see the result of the tap.
                UiTree.recompose();
                return;
            }
        }
        // No node had that icon, so the test fails with the dump.
        throw new AssertionError(UiTree.dump());
    }

    /** Opens a new host's editor from the "+" sheet of the hosts list. */
    public static View newHostEditor(FragmentActivity activity) throws Exception {
        // Switches to the Hosts tab, lets it settle, and then opens the "+" sheet through its Add
        // icon.
        UiTree.click("Hosts");
        StartProgram.settle();
        clickIcon("Add");
        await(() -> UiTree.find("New host") != null);
        UiTree.click("New host");
        // The editor appears after a fragment transaction, so it is awaited before its view is
        // returned.
        await(() -> editor(activity.getSupportFragmentManager()) != null);
        return editor(activity.getSupportFragmentManager()).requireView();
    }

    @Test
    public void whatWasTypedStaysWhenTheGroupPickerReturns() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        // Staging is the only group, so the picker's first row is that group.
        new GroupDBAdapter().postItem(new GroupDBModel("Staging", null));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        View form = newHostEditor(activity);
        field(form, "Label").setText("billing");
        field(form, "Address").setText("billing.example.org");
        // The "Group: " prefix finds the group row whatever group it currently shows.
        field(form, "Group: ").performClick();
        await(() -> shown(activity.getSupportFragmentManager(), GroupSelectListFragment.class) != null);
        RecyclerView groups = shown(activity.getSupportFragmentManager(), GroupSelectListFragment.class).requireView().findViewById(R.id.recycler_view);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        // The RecyclerView is measured at exactly 1000 by 2000 px and laid out by hand so it binds
        // its rows as child views; only then does getChildAt return a row.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1000, 2000);
        groups.getChildAt(0).performClick();
        StartProgram.settle();
        // Save on the picker confirms the pick and returns to the editor.
        UiTree.click("Save");
        // The editor comes back through a fragment transaction, so it is awaited again.
        await(() -> editor(activity.getSupportFragmentManager()) != null);

        View back = editor(activity.getSupportFragmentManager()).requireView();
        // The group row can update after the editor reattaches, so its text is awaited rather than
        // read at once.
        await(() -> "Group: Staging".equals(field(back, "Group: ").getText().toString()));
        // The label and address typed before the picker opened must survive the round trip.
        assertEquals("billing", field(back, "Label").getText().toString());
        assertEquals("billing.example.org", field(back, "Address").getText().toString());

        // The Check icon saves the host.
        clickIcon("Check");
        HostsDBAdapter hosts = new HostsDBAdapter();
        await(() -> hosts.getItemListWhichNotDeleted().stream().anyMatch(h -> "billing".equals(h.getTitle())));
        HostDBModel saved = hosts.getItemListWhichNotDeleted().stream().filter(h -> "billing".equals(h.getTitle())).findFirst().get();
        assertEquals("billing.example.org", saved.getAddress());
        // The saved host's group id must lead to the Staging row.
        assertEquals("Staging", new GroupDBAdapter().getItemByLocalId(saved.getGroupId()).getTitle());
    }

    /** Picks the group [title] in the editor's group picker (which opens inside the group picked before, here Routers). */
    static void pickGroup(FragmentActivity activity, String title) throws Exception {
        // Taps the group row of whichever editor is on screen.
        field(editor(activity.getSupportFragmentManager()).requireView(), "Group: ").performClick();
        await(() -> shown(activity.getSupportFragmentManager(), GroupSelectListFragment.class) != null);
        RecyclerView groups = shown(activity.getSupportFragmentManager(), GroupSelectListFragment.class).requireView().findViewById(R.id.recycler_view);
        StartProgram.settle();
        // If Routers shows in the UI tree the picker is inside that group, so the back arrow goes
        // up to the list that holds both groups.
        if (UiTree.find("Routers") != null) {
            clickIcon("ArrowBack");
        }
        // More than one item means both groups are listed.
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 1);
        // Measured and laid out by hand so the rows exist as child views.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1000, 2000);
        // Every row whose text matches is clicked; the loop has no break.
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (field(groups.getChildAt(i), title) != null) {
                groups.getChildAt(i).performClick();
            }
        }
        StartProgram.settle();
        UiTree.click("Save");
        // Waits until the editor is back and its group row names the picked group.
        await(() -> editor(activity.getSupportFragmentManager()) != null
                && ("Group: " + title).equals(field(editor(activity.getSupportFragmentManager()).requireView(), "Group: ").getText().toString()));
    }

    /** Job 4: after a group with a Telnet port, a group without one leaves the Telnet port row without the first group's name. */
    @Test
    public void theTelnetPortRowDropsTheEarlierGroupsName() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        // Routers gets a Telnet config with port 2323 and Plain gets none, so only picking Routers
        // gives the host a port that comes from a group.
        TelnetRemoteConfigDBModel config = new TelnetRemoteConfigDBModel();
        config.setPort(2323);
        GroupDBModel routers = new GroupDBModel("Routers", null);
        routers.setTelnetConfigId(new TelnetConfigDBAdapter().postItem(config));
        new GroupDBAdapter().postItem(routers);
        new GroupDBAdapter().postItem(new GroupDBModel("Plain", null));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        newHostEditor(activity);

        pickGroup(activity, "Routers");
        // The Telnet port row is the port field's parent; the test reads child 2 of that row as
        // the label naming the group the port comes from.
        ViewGroup port = (ViewGroup) editor(activity.getSupportFragmentManager()).requireView().findViewById(R.id.telnet_port_edit_text).getParent();
        // After Routers is picked, that label reads Routers.
        await(() -> "Routers".equals(((TextView) port.getChildAt(2)).getText().toString()));
        pickGroup(activity, "Plain");
        ViewGroup after = (ViewGroup) editor(activity.getSupportFragmentManager()).requireView().findViewById(R.id.telnet_port_edit_text).getParent();
        // After Plain is picked, the label is GONE rather than still showing Routers.
        assertEquals(View.GONE, after.getChildAt(2).getVisibility());
    }

    /** The hosts list's row that starts with [text]. */
    public static View row(FragmentActivity activity, String text) {
        // Only top-level fragments are searched, for a HostsRecyclerFragment that has a view.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HostsRecyclerFragment && fragment.getView() != null) {
                RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
                // measure(0, 0) leaves both sizes unspecified; the layout then gives 1000 by 20000
                // px, tall enough for the list to bind many rows.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 20000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Each row is cast to TextView, and the first whose text starts with the
                    // argument is returned.
                    if (((TextView) list.getChildAt(i)).getText().toString().startsWith(text)) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    /** Job 5 (and job 3's group title): inside a group the list shows the group's name, and "+" starts a host in it. */
    @Test
    public void aNewHostMadeInsideAGroupStartsInThatGroup() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new GroupDBAdapter().postItem(new GroupDBModel("Backends", null));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        // The group's row appears once the list has loaded.
        await(() -> row(activity, "Backends") != null);
        row(activity, "Backends").performClick();
        // Inside the group its name shows in the UI tree.
        await(() -> UiTree.find("Backends") != null);

        clickIcon("Add");
        await(() -> UiTree.find("New host") != null);
        UiTree.click("New host");
        await(() -> editor(activity.getSupportFragmentManager()) != null);
        View form = editor(activity.getSupportFragmentManager()).requireView();
        // The editor opens with the group row already set to Backends, with no pick made.
        await(() -> "Group: Backends".equals(field(form, "Group: ").getText().toString()));
    }

    /** Job 3: Back from a new host's editor opened inside a group shows that group's list again. */
    @Test
    public void backFromAHostEditorInsideAGroupShowsTheGroupsList() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostDBModel inside = new HostDBModel("rabbit", "rabbit.example.org");
        // postItem returns the new group's id, which becomes the host's group.
        inside.setGroupId(new GroupDBAdapter().postItem(new GroupDBModel("Queues", null)));
        new HostsDBAdapter().postItem(inside);
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        await(() -> row(activity, "Queues") != null);
        row(activity, "Queues").performClick();
        // The rabbit row is listed only inside Queues, so this confirms the group's list is
        // showing.
        await(() -> row(activity, "rabbit") != null);
        clickIcon("Add");
        await(() -> UiTree.find("New host") != null);
        UiTree.click("New host");
        await(() -> editor(activity.getSupportFragmentManager()) != null);

        // Back is pressed on the activity directly.
        activity.onBackPressed();
        await(() -> editor(activity.getSupportFragmentManager()) == null);
        // Back must land on the group's list, with both its host row and its name present.
        await(() -> row(activity, "rabbit") != null && UiTree.find("Queues") != null);
    }

    /** Job 4: the SSH section's environment variables row: the variable added in its sheet is stored with the host. */
    @Test
    public void theEnvironmentVariableAddedIsStored() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        View form = newHostEditor(activity);
        field(form, "Label").setText("reports");
        field(form, "Address").setText("reports.example.org");

        field(form, "Environment variables").performClick();
        StartProgram.settle();
        // Fields in the variables sheet are filled by their labels, Name and Value.
        UiTree.input("Name", "REPORT_DIR");
        UiTree.input("Value", "/srv/reports");
        UiTree.click("Save");
        StartProgram.settle();
        View back = editor(activity.getSupportFragmentManager()).requireView();
        // The editor row then shows the variable as NAME=value after its label.
        await(() -> field(back, "Environment variables: REPORT_DIR=/srv/reports") != null);

        // The Check icon saves the host with its SSH settings.
        clickIcon("Check");
        HostsDBAdapter hosts = new HostsDBAdapter();
        // The host's row and its SSH settings are written one after the other.
        await(() -> hosts.getItemListWhichNotDeleted().stream().anyMatch(h -> "reports".equals(h.getTitle())
                && h.getSshConfigId() != null && new SshConfigDBAdapter().getItemByLocalId(h.getSshConfigId()) != null
                && new SshConfigDBAdapter().getItemByLocalId(h.getSshConfigId()).getEnvironmentVariables() != null));
        HostDBModel saved = hosts.getItemListWhichNotDeleted().stream().filter(h -> "reports".equals(h.getTitle())).findFirst().get();
        SshRemoteConfigDBModel config = new SshConfigDBAdapter().getItemByLocalId(saved.getSshConfigId());
        // The stored form is the same NAME=value text shown in the row.
        assertEquals("REPORT_DIR=/srv/reports", config.getEnvironmentVariables());
        // Back on the list, the saved host is listed.
        await(() -> UiTree.find("New host") == null && row(activity, "reports") != null);
    }

    /**
     * Same depth-first search as editor, but for any fragment class; the match is returned through
     * type.cast.
     */
    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.getView().isAttachedToWindow()) {
                return type.cast(fragment);
            }
            T inner = shown(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Job 6: the editor's tags row opens the tag screen, where a tap on a tag picks it. */
    @Test
    public void aTagTappedOnTheTagScreenIsPicked() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        // Two tags are stored, so the list must show exactly two items and the one to tap is found
        // by its text.
        new TagDBAdapter().postItem(new TagDBModel("nightly"));
        long tagId = new TagDBAdapter().postItem(new TagDBModel("eu-west"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        View form = newHostEditor(activity);
        field(form, "Label").setText("exporter");
        field(form, "Address").setText("exporter.example.org");
        field(form, "Tags").performClick();
        await(() -> shown(activity.getSupportFragmentManager(), TagsManagerFragment.class) != null);
        RecyclerView list = shown(activity.getSupportFragmentManager(), TagsManagerFragment.class).requireView().findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Measured and laid out by hand so the tag rows exist as child views with positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View tag = null;
        // The loop keeps the last row that shows eu-west.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (field(list.getChildAt(i), "eu-west") != null) {
                tag = list.getChildAt(i);
            }
        }
        // A tap is built from DOWN and then UP at the same point, 40 ms apart, 10 px in from the
        // row's left and at its vertical middle; sent to the list, it goes through the list's
        // touch handling rather than performClick.
        long now = SystemClock.uptimeMillis();
        float x = tag.getLeft() + 10;
        float y = tag.getTop() + tag.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
        // indexOfTagId maps the stored id to an adapter position, and the wait ends when that item
        // is selected.
        await(() -> ((adapters.TagsAdapter) list.getAdapter()).getItemAt(((adapters.TagsAdapter) list.getAdapter()).indexOfTagId(tagId)).isSelected());
        // Also checks through the tapped row's own adapter position, tying the selection to the
        // row that was touched.
        assertEquals(true, ((adapters.TagsAdapter) list.getAdapter()).getItemAt(list.getChildAdapterPosition(tag)).isSelected());

        // Saved on the tag screen, the pick shows in the editor and is stored with the host.
        clickIcon("Check");
        // The editor comes back after the tag screen saves.
        await(() -> editor(activity.getSupportFragmentManager()) != null);
        // Settles for up to 10 seconds until the tags row shows the pick; this loop does not fail
        // on timeout, so the assert below does.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && field(editor(activity.getSupportFragmentManager()).requireView(), "Tags: eu-west") == null; ) {
            StartProgram.settle();
        }
        assertEquals("Tags: eu-west", field(editor(activity.getSupportFragmentManager()).requireView(), "Tags").getText().toString());
        // The second Check saves the host itself.
        clickIcon("Check");
        HostsDBAdapter hosts = new HostsDBAdapter();
        // Waits until the host row and a tag link for it both exist.
        await(() -> hosts.getItemListWhichNotDeleted().stream().anyMatch(h -> "exporter".equals(h.getTitle())
                && new TagHostDBAdapter().getItemListWhichNotDeleted().stream().anyMatch(t -> t.getHostId() == h.getIdInDatabase())));
        long hostId = hosts.getItemListWhichNotDeleted().stream().filter(h -> "exporter".equals(h.getTitle())).findFirst().get().getIdInDatabase();
        // Exactly one link for this host, to eu-west's id, so the untapped nightly tag is not
        // linked.
        assertEquals(java.util.List.of(tagId), new TagHostDBAdapter().getItemListWhichNotDeleted().stream()
                .filter(t -> t.getHostId() == hostId).map(t -> t.getTagId()).collect(java.util.stream.Collectors.toList()));
    }

    /** Job 4: the startup snippet row opens the snippet picker; the snippet tapped there is shown and stored with the host. */
    @Test
    public void theStartupSnippetPickedIsStored() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new SnippetDBAdapter().postItem(new SnippetDBModel("uptime", "uptime"));
        // Two snippets are stored, and the id of the one to pick is kept.
        long snippetId = new SnippetDBAdapter().postItem(new SnippetDBModel("tail logs", "tail -f /var/log/syslog"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        View form = newHostEditor(activity);
        field(form, "Label").setText("syslog");
        field(form, "Address").setText("syslog.example.org");
        field(form, "Startup snippet").performClick();
        // snippetRow returns null until the picker is attached and has bound that row.
        await(() -> snippetRow(activity, "tail logs") != null);
        snippetRow(activity, "tail logs").performClick();
        await(() -> editor(activity.getSupportFragmentManager()) != null
                && field(editor(activity.getSupportFragmentManager()).requireView(), "Startup snippet: tail logs") != null);
        // The address typed before the picker opened must still be there.
        assertEquals("syslog.example.org", field(editor(activity.getSupportFragmentManager()).requireView(), "Address").getText().toString());

        clickIcon("Check");
        HostsDBAdapter hosts = new HostsDBAdapter();
        // Polls until the host, its SSH config and the config's startup snippet id have all been
        // written, since they are saved in turn.
        await(() -> hosts.getItemListWhichNotDeleted().stream().anyMatch(h -> "syslog".equals(h.getTitle()) && h.getSshConfigId() != null
                && new SshConfigDBAdapter().getItemByLocalId(h.getSshConfigId()) != null
                && new SshConfigDBAdapter().getItemByLocalId(h.getSshConfigId()).getStartupSnippetId() != null));
        HostDBModel saved = hosts.getItemListWhichNotDeleted().stream().filter(h -> "syslog".equals(h.getTitle())).findFirst().get();
        // Long.valueOf boxes the expected id to match the nullable Long getter.
        assertEquals(Long.valueOf(snippetId), new SshConfigDBAdapter().getItemByLocalId(saved.getSshConfigId()).getStartupSnippetId());
    }

    /** Job 4: the editor's Identity row opens the identity picker, whose empty list says so. */
    @Test
    public void theIdentityRowOpensTheIdentityPicker() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        View form = newHostEditor(activity);
        field(form, "Identity").performClick();
        await(() -> shown(activity.getSupportFragmentManager(), KeychainSelectorFragment.class) != null);
        // No identities are stored, so the picker shows its empty-list text, found by that text.
        assertNotNull(field(shown(activity.getSupportFragmentManager(), KeychainSelectorFragment.class).requireView(), "No identities to select"));
    }

    /** Job 4, with no account: a snippet saved on the Snippets screen is listed in the startup snippet picker and picked. */
    @Test
    public void aSnippetSavedWithNoAccountIsPickedAsTheStartupSnippet() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        // Opens the Snippets tab and then its Add sheet.
        UiTree.click("Snippets");
        StartProgram.settle();
        clickIcon("Add");
        await(() -> UiTree.find("New snippet") != null);
        UiTree.click("New snippet");
        await(() -> shown(activity.getSupportFragmentManager(), SnippetEditorScreen.class) != null);
        // The snippet editor's first child holds the fields: child 0 receives the name and child 1
        // the command.
        ViewGroup snippet = (ViewGroup) ((ViewGroup) shown(activity.getSupportFragmentManager(), SnippetEditorScreen.class).requireView()).getChildAt(0);
        ((TextView) snippet.getChildAt(0)).setText("disk usage");
        ((TextView) snippet.getChildAt(1)).setText("df -h");
        await(() -> UiTree.find("Save") != null);
        UiTree.click("Save");
        // The snippet editor leaves the screen once the save is done.
        await(() -> shown(activity.getSupportFragmentManager(), SnippetEditorScreen.class) == null);
        // Back through the dispatcher runs the registered back callbacks and leaves the Snippets
        // screen before the host editor is opened.
        activity.getOnBackPressedDispatcher().onBackPressed();
        StartProgram.settle();

        View form = newHostEditor(activity);
        field(form, "Startup snippet").performClick();
        await(() -> snippetRow(activity, "disk usage") != null);
        // The picker shows its list: the no-access panel (a team vault's) stays hidden.
        assertNull(UiTree.dump(), UiTree.find("No access"));
        // Tapping the row picks the snippet and returns to the editor.
        snippetRow(activity, "disk usage").performClick();
        await(() -> editor(activity.getSupportFragmentManager()) != null
                && field(editor(activity.getSupportFragmentManager()).requireView(), "Startup snippet: disk usage") != null);
    }

    /** The snippet picker's row that shows [text]. */
    static View snippetRow(FragmentActivity activity, String text) {
        // Null until the snippet picker is attached to the window.
        app.snippets2.SnippetsFragment2 picker = shown(activity.getSupportFragmentManager(), app.snippets2.SnippetsFragment2.class);
        if (picker == null) {
            return null;
        }
        RecyclerView list = picker.requireView().findViewById(R.id.recycler_view);
        // Measured and laid out by hand so the rows exist as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // The first row containing a TextView that matches the text is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (field(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
