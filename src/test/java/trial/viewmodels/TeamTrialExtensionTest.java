package trial.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.compose.runtime.UiTree;
import com.server.auditor.ssh.client.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 49 on the API server stand-in: the team trial extension flow, chosen in the trial promo. An account that owns no team is refused:
 * the rejected screen, whose Contact support opens the support page and Close ends the flow. A team's owner
 * gets the extension once: the extended screen, whose Done ends the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTrialExtensionTest {

    private final TrialFlows flow = new TrialFlows();

    @After
    public void tearDown() {
        flow.stopServer();
        UiTree.reset();
    }

    @Test
    public void aRefusedExtensionShowsTheRejectedScreen() throws Exception {
        flow.signUp(0);
        flow.openTrialPromo();
        flow.view(R.id.extend_team_trial_button).performClick();
        flow.waitForScreen(R.id.teamTrialExtensionRejectedScreen);
        TrialFlows.waitFor(() -> flow.view(R.id.rejected_title).getVisibility() == View.VISIBLE);

        flow.view(R.id.rejected_primary_button).performClick();
        TrialFlows.waitFor(() -> shadowOf(flow.activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(flow.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(flow.activity.getString(R.string.termius_contact_support_page_url), opened.getDataString());

        flow.view(R.id.rejected_secondary_button).performClick();
        TrialFlows.waitFor(flow.activity::isFinishing);
    }

    @Test
    public void aTeamOwnerGetsTheExtensionOnce() throws Exception {
        flow.signUp(0);
        assertEquals(201, flow.post("api/v4/teams/", "{\"name\":\"Ops\"}"));
        flow.openTrialPromo();
        flow.view(R.id.extend_team_trial_button).performClick();
        flow.waitForScreen(R.id.teamTrialSuccessfullyExtendedScreen);
        assertTrue(UiTree.dump(), UiTree.dump().contains("(extension 1)"));

        UiTree.click("Done");
        TrialFlows.waitFor(flow.activity::isFinishing);
        assertEquals(403, flow.post("api/v4/teams/trial/extend/", "{}"));
    }
}
