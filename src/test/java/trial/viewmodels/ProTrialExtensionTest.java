package trial.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.UiTree;
import com.server.auditor.ssh.client.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 49 on the API server stand-in: an account that never had a trial has none to extend (Oops); asked for in
 * the trial promo, a Pro trial is extended once (the extended
 * screen counts the days, Done ends the flow); a second ask is refused: the Oops screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProTrialExtensionTest {

    private final TrialFlows flow = new TrialFlows();

    @After
    public void tearDown() {
        flow.stopServer();
        UiTree.reset();
    }

    @Test
    public void theTrialIsExtendedOnceAndASecondAskIsRefused() throws Exception {
        flow.signUp(0);
        flow.openTrialPromo(); // an account that never had a trial has none to extend
        flow.view(R.id.extend_pro_trial_button).performClick();
        flow.waitForScreen(R.id.endOfTrialOopsScreen);
        flow.activity.finish();
        UiTree.reset();

        assertEquals(200, flow.post("api/v4/account/trial/introductory/", "{}"));
        flow.openTrialPromo();
        flow.view(R.id.extend_pro_trial_button).performClick();
        flow.waitForScreen(R.id.proTrialSuccessfullyExtendedScreen);
        assertTrue(UiTree.dump(), UiTree.dump().contains("days of full access"));
        UiTree.click("Done");
        TrialFlows.waitFor(flow.activity::isFinishing);

        flow.openTrialPromo();
        flow.view(R.id.extend_pro_trial_button).performClick();
        flow.waitForScreen(R.id.endOfTrialOopsScreen);
    }
}
