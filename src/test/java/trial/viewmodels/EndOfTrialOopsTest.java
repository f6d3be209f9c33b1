package trial.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.compose.runtime.UiTree;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity;
import com.server.auditor.ssh.client.start.StartProgram;
import java.lang.reflect.Field;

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

    /** Job 49: a Pro trial that has ended on the server opens the end-of-trial flow when the program starts. */
    @Test
    public void anEndedProTrialOpensTheEndOfTrialFlowAtTheStart() throws Exception {
        Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        flow.signUp(0);
        assertEquals(200, flow.post("api/v4/account/trial/introductory/", "{}"));
        flow.endPlan("2020-01-01T00:00:00Z");

        Activity main = StartProgram.start();
        Intent[] opened = new Intent[1];
        TrialFlows.waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && EndOfTrialActivity.class.getName().equals(next.getComponent().getClassName())) opened[0] = next;
            return opened[0] != null;
        });
        assertEquals(EndOfTrialActivity.ExpiredSubscriptionFlow.ProTrialExpired.INSTANCE,
                opened[0].getSerializableExtra("expiredSubscriptionFlow"));
        UiTree.reset();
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
