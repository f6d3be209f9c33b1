/*
 * Puts the screen into a bare FragmentActivity with arguments for a move down to Pro, built with
 * the args class the deactivation flow uses. It checks the shown text through UiTree and that Done
 * finishes the activity.
 */
package trial.viewmodels;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction;
import com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import screens.TeamSuccessfullyDeactivatedArgs;

/** Job 50: after the team is deactivated for a move down to Pro, the screen names the Pro plan, and Done ends the flow. */
@RunWith(RobolectricTestRunner.class)
public class TeamSuccessfullyDeactivatedTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void theChosenProPlanIsShownAndDoneFinishesTheFlow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TeamSuccessfullyDeactivatedScreen screen = new TeamSuccessfullyDeactivatedScreen();
        // Arguments are set before the fragment is committed, so the screen has its target action
        // when it first shows.
        screen.setArguments(new TeamSuccessfullyDeactivatedArgs(EndOfTeamTrialTargetAction.DowngradeToProPlan.INSTANCE).toBundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = UiTree.dump();
        assertTrue(shown, shown.contains("You have switched to the Pro plan"));
        // Starter must be absent, so the Pro target replaces the Starter wording that the Starter
        // move shows instead of adding to it.
        assertFalse(shown, shown.contains("Starter"));

        UiTree.click("Done");
        // Idling runs the click's work before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
