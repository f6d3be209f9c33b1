/*
 * Hosts the screen fragment, with no arguments, in a bare FragmentActivity. Its text is read
 * through UiTree rather than views, and Done is clicked by its label.
 */
package trial.viewmodels;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyDeactivatedScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 50: after Pro is deactivated the screen tells the Starter plan is on, and Done ends the flow. */
@RunWith(RobolectricTestRunner.class)
public class ProSuccessfullyDeactivatedTest {

    @After
    public void tearDown() {
        // UiTree keeps static state, so it is reset after each test and one test's screen does not
        // show up in the next test's dump.
        UiTree.reset();
    }

    @Test
    public void theStarterPlanIsShownAndDoneFinishesTheFlow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ProSuccessfullyDeactivatedScreen()).commitNow();
        // Idling the main looper lets the screen draw before the dump is read; the dump also
        // serves as the failure message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTree.dump(), UiTree.dump().contains("You have switched to the Starter plan"));

        UiTree.click("Done");
        // Idling again runs the click's work so the activity is finishing before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
