/*
 * Renders the announcement screen in a Robolectric activity and walks it by clicking labels found
 * through UiTree, advancing the main looper after each step, then checks which page index the
 * dismiss callback receives.
 */
package announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnnouncementScreenTest {

    @After
    public void tearDown() {
        // Clears the recorded UI tree so a later test does not see this one's nodes.
        UiTree.reset();
    }

    @Test
    public void introThenNextWalksThePagesAndDoneReportsTheLastPage() {
        // Collects each page index passed to the third argument of AnnouncementScreen.
        List<Integer> dismissedOn = new ArrayList<>();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            AnnouncementScreenKtKt.AnnouncementScreen(true, () -> Unit.INSTANCE,
                    page -> { dismissedOn.add(page); return Unit.INSTANCE; }, composer, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Before the intro animation ends, no buttons are shown.
        assertNull(UiTree.dump(), UiTree.find("Next"));

        // Advances the paused clock by two seconds, enough in this test for the intro to end and
        // its buttons to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String intro = UiTree.dump();
        assertTrue(intro, intro.contains("Meet the new app"));
        assertTrue(intro, intro.contains("Skip"));

        UiTree.click("Next");
        shadowOf(Looper.getMainLooper()).idle();
        String navigation = UiTree.dump();
        assertTrue(navigation, navigation.contains("New navigation"));

        UiTree.click("Next");
        shadowOf(Looper.getMainLooper()).idle();
        String tabs = UiTree.dump();
        assertTrue(tabs, tabs.contains("Terminal tabs"));
        // Searches for the word inside quotes, so other text that merely contains Next does not
        // fail the check.
        assertFalse(tabs, tabs.contains("\"Next\""));

        UiTree.click("Start using");
        // Pages run intro 0, navigation 1, tabs 2, so finishing on the tabs page reports 2.
        assertEquals(List.of(2), dismissedOn);
    }
}
