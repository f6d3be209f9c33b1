package app.welcome.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import shine.ShineParams;
import welcome.signup.password.WelcomeSignUpChooserScreenKt;

/** Job 38: the welcome intro plays, "Get started" moves on to the sign-up chooser once, and Skip there continues without an account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelcomeIntroScreenTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void getStartedLeadsToTheChooserOnce() {
        List<ShineParams> toChooser = new ArrayList<>();
        List<String> finished = new ArrayList<>();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            WelcomeIntroScreenKt.WelcomeIntroScreen(p -> { toChooser.add(p); return Unit.INSTANCE; },
                    () -> { finished.add("finish"); return Unit.INSTANCE; }, null, null, composer, 0, 12);
            return Unit.INSTANCE;
        });
        // The stages follow the animation's progress and the title's fade-in; the button comes last.
        for (long end = System.currentTimeMillis() + 60_000; UiTree.find("Get started") == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        String intro = UiTree.dump();
        assertTrue(intro, intro.contains("SSH client"));

        UiTree.click("Get started");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, toChooser.size());
        assertTrue(finished.isEmpty());
        // The intro is leaving: its button is gone, so a second tap cannot navigate twice.
        assertTrue(UiTree.dump(), UiTree.find("Get started") == null);
    }

    @Test
    public void theChooserAfterTheIntroCanContinueWithoutAnAccount() {
        List<String> chosen = new ArrayList<>();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            WelcomeSignUpChooserScreenKt.WelcomeSignUpChooserScreen(() -> { chosen.add("email"); return Unit.INSTANCE; },
                    () -> { chosen.add("skip"); return Unit.INSTANCE; }, () -> { chosen.add("finish"); return Unit.INSTANCE; },
                    auth -> Unit.INSTANCE, auth -> Unit.INSTANCE, () -> { chosen.add("sign in"); return Unit.INSTANCE; },
                    null, composer, 0, 64);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        UiTree.click("Skip");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("skip"), chosen);
    }
}
