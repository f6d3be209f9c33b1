/*
 * Hosts section tests. The setup gets three view models scoped to the activity and passes them
 * straight into HostsScreen, so each test can drive the screen through those same objects. It also
 * records every value given to the nav-bar callback. One test opens a new host's editor from the
 * add sheet. Another checks that pending edits hold back navigation until Discard is chosen, and
 * the third lays out the host list by hand and duplicates a host from its long-press menu.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DetailsSelection;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsFragmentAction;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the hosts section's list and "+" sheet; a new host's editor opens in the detail pane, unsaved edits are asked about first; a long-pressed host's menu duplicates it. */
@RunWith(RobolectricTestRunner.class)
public class HostsScreenTest {

    /**
     * The same instance the composed screen uses, so actions sent here reach it.
     */
    private HostsScreenViewModel hosts;
    private DirtyCheckViewModel dirty;
    private FragmentActivity activity;
    /**
     * Each call to the nav-bar callback is appended in order, so the last entry is the current
     * state.
     */
    private final List<Boolean> navBarHidden = new ArrayList<>();

    @Before
    public void showHostsSection() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A provider scoped to the activity returns the same instance for each class each time it
        // is asked.
        ViewModelProvider models = new ViewModelProvider(activity);
        hosts = models.get(HostsScreenViewModel.class);
        dirty = models.get(DirtyCheckViewModel.class);
        HomeScreenViewModel home = models.get(HomeScreenViewModel.class);
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            HostsScreenKtKt.HostsScreen(false, null, null, () -> Unit.INSTANCE, 1000f,
                    hidden -> { navBarHidden.add(hidden); return Unit.INSTANCE; },
                    hosts, home, dirty, composer, 0, 0);
            return Unit.INSTANCE;
        });
        // Idling runs the first composition before any test looks at the tree.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void newHostFromThePlusSheetOpensTheEditorInTheDetailPane() {
        assertNotNull(UiTree.dump(), UiTree.find("Hosts"));
        // The host list fragment is looked up by name in the tree.
        assertNotNull(UiTree.dump(), UiTree.find("HostsRecyclerFragment"));

        // The add sheet is opened through the view model instead of a tap on "+".
        hosts.updateAddEntityBottomSheetVisibility(true);
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("New host");
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(UiTree.dump(), UiTree.find("EditorFragment"));
        // The editor takes the list's place, so the list is gone from the tree.
        assertNull(UiTree.dump(), UiTree.find("HostsRecyclerFragment"));
        // Opening the editor last reported the nav bar as hidden.
        assertEquals(Boolean.TRUE, navBarHidden.get(navBarHidden.size() - 1));
    }

    @Test
    public void unsavedEditsAreAskedAboutBeforeAnotherHostOpens() {
        // The details selection is set so that the next navigation must ask first.
        dirty.updateDetailsSelection(new DetailsSelection(7L, true));
        shadowOf(Looper.getMainLooper()).idle();
        // Asks to open the editor for host 5 while that selection is in place.
        hosts.sendFragmentAction(new HostsFragmentAction.Navigate(new HostsNavGraphRoute.EditHostRoute(5L, null, null)));
        shadowOf(Looper.getMainLooper()).idle();
        // The editor has not opened yet; the Discard prompt comes first.
        assertNull(UiTree.dump(), UiTree.find("Edit host"));

        UiTree.click("Discard");
        shadowOf(Looper.getMainLooper()).idle();
        // Discard closes the prompt and lets the held-back navigation go through.
        assertNull(UiTree.dump(), UiTree.find("Discard"));
        assertNotNull(UiTree.dump(), UiTree.find("Edit host"));
    }

    @Test
    public void aLongPressedHostIsDuplicatedFromItsMenu() {
        new HostsDBAdapter().postItem(new HostDBModel("web", "10.0.0.5"));
        // Refresh reloads the list so the host just posted is shown.
        hosts.sendComposeAction(HostsScreenViewModel.ComposeAction.Refresh.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HostsRecyclerFragment).findFirst().get().requireView().findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand so that child views exist; a 20000-pixel
        // height leaves room for all the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);

        // A long press on the first row opens its menu, where Duplicate is offered.
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Duplicate");
        shadowOf(Looper.getMainLooper()).idle();

        // Laying out again binds the new row added by Duplicate.
        list.layout(0, 0, 1000, 20000);
        assertEquals(2, list.getChildCount());
        // The copy keeps the address and adds " Copy" to the label; a row's text is its label and
        // address on two lines.
        assertEquals("web Copy\n10.0.0.5", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
