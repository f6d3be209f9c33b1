package app.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.compose.runtime.UiTree;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.start.StartProgram;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 38: a first run opens the welcome intro; Get started leads to sign-up's chooser, whose Skip
 * goes on to the home screen without an account, and the intro counts as shown. What's new (the
 * announcement) shows once to a user who had the app before, not on a first run.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeIntroTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void aFirstRunShowsTheIntroAndGoesOnWithoutAnAccount() throws Exception {
        Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Activity main = StartProgram.startFirstRun();
        Intent welcome = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), welcome.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, welcome).setup().get();
        waitFor(() -> UiTree.find("Get started") != null);
        assertTrue(UiTree.dump(), UiTree.dump().contains("A modern SSH client"));

        UiTree.click("Get started");
        waitFor(() -> UiTree.find("Skip") != null);
        UiTree.click("Skip");
        waitFor(login::isFinishing);

        assertTrue(UiTree.dump(), UiTree.dump().contains("Hosts"));
        assertTrue(!TermiusStorage.getInstance().isWelcomeRequired());
        assertTrue(UiTree.dump(), !UiTree.dump().contains("Meet the new app"));
    }

    /** A user who had the app before (the welcome seen) meets what's new once: Skip closes it, and the next start shows none. */
    @Test
    public void anEarlierUserSeesWhatsNewOnce() throws Exception {
        Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit()
                .putBoolean(TermiusStorage.KEY_WELCOME_SHOWN, true).commit();
        StartProgram.startFirstRun();
        waitFor(() -> UiTree.dump().contains("Meet the new app") && UiTree.find("Skip") != null);

        UiTree.click("Skip");
        waitFor(() -> !UiTree.dump().contains("Meet the new app"));
        assertTrue(UiTree.dump(), UiTree.dump().contains("Hosts"));

        UiTree.reset();
        StartProgram.startFirstRun();
        assertTrue(UiTree.dump(), UiTree.dump().contains("Hosts") && !UiTree.dump().contains("Meet the new app"));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            UiTree.recompose();
        }
        assertTrue(UiTree.dump(), done.getAsBoolean());
    }
}
