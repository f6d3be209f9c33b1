package trial.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.compose.runtime.UiTree;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity;
import com.server.auditor.ssh.client.start.StartProgram;
import java.lang.reflect.Field;

import android.view.View;
import android.widget.TextView;
import com.server.auditor.ssh.client.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 47/49: the features list's Upgrade opens the trial promo, where the user starts a team trial. The team
 * can't be created while the API server is down: the Oops screen. Once the server is up again, its Retry goes
 * back to the progress screen, which asks again: the team is created on the server, the trial-started screen.
 * A trial or a team's plan that the server ended opens its flow at the program's start.
 */
@RunWith(RobolectricTestRunner.class)
public class EndOfTrialOopsTest {

    private final TrialFlows flow = new TrialFlows();

    @After
    public void stopServer() {
        flow.stopServer();
    }

    /** Job 49: a Pro trial that has ended on the server opens the end-of-trial flow when the program starts. */
    @Test
    public void anEndedProTrialOpensTheEndOfTrialFlowAtTheStart() throws Exception {
        newStorage();
        flow.signUp(0);
        assertEquals(200, flow.post("api/v4/account/trial/introductory/", "{}"));
        flow.endPlan("2020-01-01T00:00:00Z");

        assertEquals(EndOfTrialActivity.ExpiredSubscriptionFlow.ProTrialExpired.INSTANCE,
                endOfTrialIntentAtTheStart().getSerializableExtra("expiredSubscriptionFlow"));
        UiTree.reset();
    }

    /** Job 49: the team trial that the server ended opens its owner's screen at the start; Downgrade ends the team. */
    @Test
    public void anEndedTeamTrialOpensItsOwnersScreenWhereTheTeamIsDowngraded() throws Exception {
        flow.open(endedTeamTrialAtTheStart());
        flow.waitForScreen(R.id.teamTrialOwnerAwaitingDowngradeScreen);
        flow.view(R.id.team_trial_owner_downgrade_button).performClick();
        flow.waitForScreen(R.id.teamSuccessfullyDeactivatedScreen);
        assertEquals(403, flow.post("api/v4/teams/deactivate/", "{\"plan\":\"Starter\"}")); // no team any more
        UiTree.reset();
    }

    /** Job 49: the downgrade can't reach the server: the Oops screen, whose Log out signs the account out. */
    @Test
    public void theOwnerMayLogOutFromTheDowngradesOopsScreen() throws Exception {
        flow.open(endedTeamTrialAtTheStart());
        flow.waitForScreen(R.id.teamTrialOwnerAwaitingDowngradeScreen);
        int port = flow.stopServer();
        flow.view(R.id.team_trial_owner_downgrade_button).performClick();
        flow.waitForScreen(R.id.teamTrialOwnerAwaitingDowngradeOopsScreen);
        TrialFlows.waitFor(() -> flow.view(R.id.oops_title).getVisibility() == View.VISIBLE);
        flow.view(R.id.oops_logout_button).performClick();
        flow.waitForScreen(R.id.confirmLogoutScreen);
        flow.view(R.id.confirm_logout_button).performClick();
        TrialFlows.waitFor(flow.activity::isFinishing);
        assertFalse(TermiusStorage.getInstance().isLoggedIn());
        flow.signUp(port); // for the server stop after the test
        UiTree.reset();
    }

    /** Job 49: a member of a team whose plan the server ended sees the member's screen at the start; Log out. */
    @Test
    public void aMemberOfAnEndedTeamSeesTheMembersScreenAndMayLogOut() throws Exception {
        newStorage();
        flow.signUp(0);
        assertEquals(201, flow.post("api/v4/teams/", "{\"name\":\"Crew\"}"));
        assertEquals(201, flow.post("api/v4/teams/invites/", "{\"email\":\"cy@example.com\"}"));
        flow.signUp("cy@example.com");
        assertEquals(200, flow.post("api/v4/teams/invites/accept/", "{}"));
        flow.endTeamPlan("2020-01-01T00:00:00Z");

        Intent opened = endOfTrialIntentAtTheStart();
        assertEquals(EndOfTrialActivity.ExpiredSubscriptionFlow.TeamMemberExpired.INSTANCE,
                opened.getSerializableExtra("expiredSubscriptionFlow"));
        flow.open(opened);
        flow.waitForScreen(R.id.expiredTeamMemberScreen);
        assertEquals(flow.activity.getString(R.string.expired_team_member_message),
                ((TextView) flow.view(R.id.expired_team_message)).getText().toString());
        flow.view(R.id.expired_team_logout_button).performClick();
        flow.waitForScreen(R.id.confirmLogoutScreen);
        flow.view(R.id.confirm_logout_cancel_button).performClick(); // not yet: back to the member's screen
        flow.waitForScreen(R.id.expiredTeamMemberScreen);
        assertTrue(TermiusStorage.getInstance().isLoggedIn());
        flow.view(R.id.expired_team_logout_button).performClick();
        flow.waitForScreen(R.id.confirmLogoutScreen);
        flow.view(R.id.confirm_logout_button).performClick();
        TrialFlows.waitFor(flow.activity::isFinishing);
        assertFalse(TermiusStorage.getInstance().isLoggedIn());
        UiTree.reset();
    }

    /** Job 49: an account that had its team trial gets none with a new team: no trial-started screen, the Oops. */
    @Test
    public void aTeamThatTheServerGivesNoTrialStartsNone() throws Exception {
        flow.signUp(0);
        assertEquals(201, flow.post("api/v4/teams/", "{\"name\":\"First\"}"));
        assertEquals(204, flow.post("api/v4/teams/deactivate/", "{\"plan\":\"Starter\"}"));
        flow.openTrialPromo();
        flow.view(R.id.start_team_trial_button).performClick();
        flow.waitForScreen(R.id.endOfTrialOopsScreen);
    }

    private static void newStorage() throws Exception {
        Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
    }

    /** An account whose team's trial has ended on the server; the program starts: the end-of-trial activity it opens. */
    private Intent endedTeamTrialAtTheStart() throws Exception {
        newStorage();
        flow.signUp(0);
        assertEquals(201, flow.post("api/v4/teams/", "{\"name\":\"Crew\"}"));
        flow.endTeamPlan("2020-01-01T00:00:00Z");
        Intent opened = endOfTrialIntentAtTheStart();
        assertEquals(EndOfTrialActivity.ExpiredSubscriptionFlow.TeamTrialOwnerExpired.INSTANCE,
                opened.getSerializableExtra("expiredSubscriptionFlow"));
        return opened;
    }

    private static Intent endOfTrialIntentAtTheStart() throws Exception {
        Activity main = StartProgram.start();
        Intent[] opened = new Intent[1];
        TrialFlows.waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && EndOfTrialActivity.class.getName().equals(next.getComponent().getClassName())) opened[0] = next;
            return opened[0] != null;
        });
        return opened[0];
    }

    @Test
    public void retryOnTheOopsScreenCreatesTheTeamOnceTheServerIsUp() throws Exception {
        flow.signUp(0);
        int port = flow.stopServer();
        flow.openTrialPromo();
        flow.view(R.id.start_team_trial_button).performClick();
        flow.waitForScreen(R.id.endOfTrialOopsScreen);
        TrialFlows.waitFor(() -> flow.view(R.id.oops_title).getVisibility() == View.VISIBLE);

        flow.signUp(port); // a new server keeps nothing: the account signs up on it again
        flow.view(R.id.oops_retry_button).performClick();
        flow.waitForScreen(R.id.endOfTrialTeamTrialStartedScreen);
        assertEquals(400, flow.post("api/v4/teams/", "{\"name\":\"Again\"}")); // already in the new team
    }
}
