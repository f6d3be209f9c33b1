package trial.viewmodels;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.server.auditor.ssh.client.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 47/49: the features list's Upgrade opens the trial promo, where the user starts a team trial. The team
 * can't be created while the API server is down: the Oops screen. Once the server is up again, its Retry goes
 * back to the progress screen, which asks again: the team is created on the server, the trial-started screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EndOfTrialOopsTest {

    private final TrialFlows flow = new TrialFlows();

    @After
    public void stopServer() {
        flow.stopServer();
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
