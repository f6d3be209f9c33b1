/*
 * Drives the run-on-hosts picker screen inside a bare fragment activity. One host is stored, and
 * the compose screen is set as content with snippet id 7 and a callback that records its
 * arguments. The test checks that the run button starts disabled, then picks the host's row in the
 * embedded host list fragment and presses run. The callback must then hold the host's id list and
 * the snippet id. UiTree is static state, so tearDown resets it after each test.
 */
package app.snippets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiNode;
import androidx.compose.runtime.UiTree;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.snippets2.HostSelectionFragment;
import app.theme.AppTheme;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valmenex.termius.libtermius.wrappers.SshLoopbackRunner;

/** Job 34: a host picked in the run-on-hosts picker goes on to the run; with nothing picked the run button is off. */
@RunWith(SshLoopbackRunner.class)
public class RunSnippetHostsSelectTest {

    @After
    public void tearDown() {
        // UiTree holds nodes across tests; resetting it keeps this test's nodes from being found
        // by the next one.
        UiTree.reset();
    }

    @Test
    public void aPickedHostIsHandedOnToTheRun() {
        HostsDBAdapter hosts = new HostsDBAdapter();
        // postItem returns the stored row's id, which the run callback is later expected to
        // receive inside a one-element list.
        long webId = hosts.postItem(new HostDBModel("web", "10.0.0.5"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The view model is scoped to the activity, and this same instance is passed to the
        // composed screen as its last argument.
        HostsScreenViewModel model = new ViewModelProvider(activity).get(HostsScreenViewModel.class);
        List<Object> runs = new ArrayList<>();
        // Records the first two arguments of each run (host ids, then snippet id) and ignores the
        // other two; the later size check of 2 means exactly one run.
        st.r_2<Object, Object, Object, Object, Object> onRun = new st.r_2<Object, Object, Object, Object, Object>() {
            @Override
            public Object invoke(Object hostIds, Object snippetId, Object script, Object close) {
                runs.add(hostIds);
                runs.add(snippetId);
                return Unit.INSTANCE;
            }
        };
        ComponentActivityKt.setContent(activity, null, (outer, outerChanged) -> {
            AppTheme.ThemeContent(false, (composer, changed) -> {
                // 7L is the snippet id the screen is opened with, and the run must pass it on
                // unchanged.
                ComposeRunSnippetHostsSelectScreenKt.ComposeRunSnippetHostsSelectScreen(Modifier.Companion, null, null,
                        7L, "uptime", false, () -> Unit.INSTANCE, onRun, "NavigationBar", model,
                        (androidx.compose.runtime.l_2) composer, 0, 0);
                return Unit.INSTANCE;
            }, outer, 0, 0);
            return Unit.INSTANCE;
        });
        // Idling the main looper lets the composition and the fragment transaction that adds the
        // host picker run before the picker is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is taken as the activity's first fragment, so it must be the first one added.
        HostSelectionFragment picker =
                (HostSelectionFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = picker.requireView().findViewById(R.id.recycler_view);
        // Measuring and laying the list out in a 1000 by 2000 box makes the RecyclerView create
        // its child rows, so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        UiNode runButton = UiTree.find("Run snippet");
        // The disabled flag sits on the text node's parent, the clickable button; the dump is the
        // failure message, so a miss shows the whole tree.
        assertTrue(UiTree.dump(), runButton.parent.flags.contains("disabled"));

        // The first row is the only stored host; the idle after the click lets the pick reach the
        // view model and enable the button.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Run snippet");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, runs.size());
        // The host ids argument must equal a list holding just the stored id.
        assertEquals(List.of(webId), runs.get(0));
        assertEquals(7L, runs.get(1));
    }
}
