/*
 * Drives the port-forwarding rule wizard under Robolectric. openWizard composes the home screen,
 * opens Port forwarding and taps "+"; each test then taps a rule type and waits for every step's
 * fragment view with step. It finds fields and buttons by their text or hint with shown and fills
 * them in. Both tests first save one host, so the host step has a row to tap by that host's label,
 * and then read the saved rule back through the rule adapter to compare its fields. UiTree.reset
 * runs after every test.
 */
package portforwarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostImplKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRule;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleLocalPort;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingHostSelector;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLabelForRule;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalDestinationHost;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalIntermediateHost;
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreenContent;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;

import java.util.List;

import app.di.AppComponents;
import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 20: "+" on the port-forwarding list opens the rule wizard; a local rule goes through its
 * steps (type, intermediate host, destination, ports, label) and is saved; a dynamic rule picks its
 * host in the host picker. A port out of range is refused at its step.
 */
@RunWith(RobolectricTestRunner.class)
public class PortForwardingWizardTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    /**
     * Polls for up to 60 seconds, 20 ms apart, until a fragment of the given class is attached and
     * has a view, then returns that view. A matching fragment whose view is still null is passed
     * over until a later round. On timeout the failure message carries UiTree.dump, so the screen
     * showing instead can be read from the test output.
     */
    private static View step(FragmentActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            // Idling the main looper first lets pending fragment transactions and posted work run
            // before the fragment list is read.
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) return fragment.getView();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in:\n" + UiTree.dump());
    }

    /** The view showing text (or hinting it, for a field). */
    private static TextView shown(View view, String text) {
        // A view matches on its text or, for an empty field, on its hint; a null hint is compared
        // as "" so contentEquals is never handed null.
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText()) || text.contentEquals(((TextView) view).getHint() == null ? "" : ((TextView) view).getHint()))) {
            return (TextView) view;
        }
        // Searches depth first in child order, so the first match in layout order wins. It returns
        // null when nothing matches, and the callers' chained calls then throw
        // NullPointerException.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The Vaults home, opened on Port forwarding, with "+" tapped: the wizard's type step. */
    private static FragmentActivity openWizard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The home content gets a fresh nav controller, a route callback that does nothing, a
        // state holding Vaults as the selected bottom item and two boolean states set to true and
        // false.
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            new HomeScreenContent(NavHostImplKt.rememberNavController(new Navigator[0], composer, 0), route -> Unit.INSTANCE,
                    SnapshotStateKt.mutableStateOf(HomeScreenBottomNavItem.Vaults.INSTANCE, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy())).Content(composer, 0);
            return Unit.INSTANCE;
        });
        // Each idle lets composition and navigation settle, so the next label exists before
        // UiTree.click looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.vaults_navigation_port_forwarding));
        shadowOf(Looper.getMainLooper()).idle();
        // The "+" control is found by the text of the create_new_group string.
        UiTree.click(activity.getString(R.string.create_new_group));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aLocalRuleGoesThroughTheWizardAndIsSaved() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        // postItem's returned id is kept to compare with the saved rule's host id.
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("jump", "10.0.0.5"));
        FragmentActivity activity = openWizard();
        UiTree.click(activity.getString(R.string.local_forwarding_title));

        // Tapping the saved host's label on the intermediate-host step leads to the destination
        // step.
        shown(step(activity, PortForwardingLocalIntermediateHost.class), "jump").performClick();
        View destination = step(activity, PortForwardingLocalDestinationHost.class);
        shown(destination, "Destination address").setText("db.internal");
        shown(destination, "Continue").performClick();

        View ports = step(activity, PortForwardingDataForLocalRule.class);
        // 70000 is above 65535, the largest TCP port, so the ports step must refuse it. The error
        // must be set on the field, and no label-step fragment may exist yet.
        shown(ports, "Local port number").setText("70000");
        shown(ports, "Destination port number").setText("5432");
        shown(ports, "Continue").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // shown matches by text, so once a value is typed the local-port field is found by that
        // value instead of by its hint.
        assertEquals("The port must be between 0 and 65535", String.valueOf(((EditText) shown(ports, "70000")).getError()));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PortForwardingLabelForRule));
        // The same field, found again by its bad value, is corrected to 8080 and the step is
        // continued.
        shown(ports, "70000").setText("8080");
        shown(ports, "Continue").performClick();

        View label = step(activity, PortForwardingLabelForRule.class);
        shown(label, "Label").setText("database");
        shown(label, "Save").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one non-deleted rule must exist. Both sides go through List.of, so hostId boxes
        // to Long and the ports to Integer; the getters must give the same boxed types for equals
        // to hold.
        List<RuleDBModel> rules = AppComponents.getInstance().getTalraTraDBAdapter().getItemListWhichNotDeleted();
        assertEquals(1, rules.size());
        RuleDBModel rule = rules.get(0);
        assertNotNull(rule);
        assertEquals(List.of("Local Rule", hostId, 8080, "db.internal", 5432, "database"),
                List.of(rule.getType(), rule.getHostId(), rule.getLocalPort(), rule.getHost(), rule.getRemotePort(), rule.getLabel()));
    }

    @Test
    public void aDynamicRuleTakesItsHostFromThePickerAndIsSaved() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("jump", "10.0.0.5"));
        FragmentActivity activity = openWizard();
        UiTree.click(activity.getString(R.string.dynamic_forwarding_title));

        // A dynamic rule picks its host on the host-selector step and then asks only for a local
        // port and a label.
        shown(step(activity, PortForwardingHostSelector.class), "jump").performClick();
        View port = step(activity, PortForwardingDynamicRuleLocalPort.class);
        shown(port, "Local port number").setText("1080");
        shown(port, "Continue").performClick();
        View label = step(activity, PortForwardingLabelForRule.class);
        shown(label, "Label").setText("socks");
        shown(label, "Save").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the first non-deleted rule is read here; unlike the local-rule test, the count is
        // not checked.
        RuleDBModel rule = AppComponents.getInstance().getTalraTraDBAdapter().getItemListWhichNotDeleted().get(0);
        assertEquals(List.of("Dynamic Rule", hostId, 1080, "socks"),
                List.of(rule.getType(), rule.getHostId(), rule.getLocalPort(), rule.getLabel()));
    }
}
