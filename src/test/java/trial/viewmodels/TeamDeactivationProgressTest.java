package trial.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.UiTree;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import screens.TeamSuccessfullyDeactivatedArgs;

/**
 * Job 50 on the API server stand-in: a team's owner moves down to Starter: progress, the team is ended on the
 * server, then "switched to the Starter plan", and Done ends the flow. Moving to Pro without a Pro subscription
 * (the store sells nothing here) is refused: the Oops screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamDeactivationProgressTest {

    private final TrialFlows flow = new TrialFlows();

    @After
    public void tearDown() {
        flow.stopServer();
        UiTree.reset();
    }

    @Test
    public void theTeamIsDeactivatedAndTheStarterPlanIsShown() throws Exception {
        flow.signUp(0);
        assertEquals(201, flow.post("api/v4/teams/", "{\"name\":\"Ops\"}"));
        flow.start(R.navigation.team_deactivation_flow,
                new TeamSuccessfullyDeactivatedArgs(EndOfTeamTrialTargetAction.DowngradeToStarterPlan.INSTANCE).toBundle());
        flow.waitForScreen(R.id.teamSuccessfullyDeactivatedScreen);
        assertTrue(UiTree.dump(), UiTree.dump().contains("You have switched to the Starter plan"));
        assertEquals(201, flow.post("api/v4/teams/", "{\"name\":\"Again\"}")); // no longer in a team

        UiTree.click("Done");
        TrialFlows.waitFor(flow.activity::isFinishing);
    }

    @Test
    public void movingToProWithoutAProSubscriptionIsRefused() throws Exception {
        flow.signUp(0);
        assertEquals(201, flow.post("api/v4/teams/", "{\"name\":\"Ops\"}"));
        flow.start(R.navigation.team_deactivation_flow,
                new TeamSuccessfullyDeactivatedArgs(EndOfTeamTrialTargetAction.DowngradeToProPlan.INSTANCE).toBundle());
        flow.waitForScreen(R.id.endOfTrialOopsScreen);
    }
}
