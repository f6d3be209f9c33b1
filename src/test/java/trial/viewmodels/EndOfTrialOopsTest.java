package trial.viewmodels;

import android.view.View;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import trialprogress.EndOfTrialCreateTeamTrialProgressArgs;

/**
 * Job 49: the team for a team trial can't be created while the API server is down: the Oops screen. Once the
 * server is up again, its Retry goes back to the progress screen, which asks again: the trial-started screen.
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
        flow.start(R.navigation.end_of_trial_flow,
                new EndOfTrialCreateTeamTrialProgressArgs(new TeamMemberInvitation[0], true, true).toBundle());
        flow.waitForScreen(R.id.endOfTrialOopsScreen);
        TrialFlows.waitFor(() -> flow.view(R.id.oops_title).getVisibility() == View.VISIBLE);

        flow.signUp(port); // a new server keeps nothing: the account signs up on it again
        flow.view(R.id.oops_retry_button).performClick();
        flow.waitForScreen(R.id.endOfTrialTeamTrialStartedScreen);
    }
}
