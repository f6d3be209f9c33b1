/*
 * Starts the real LoginActivity on its login flow, clicks the enterprise SSO button and checks
 * which activity that launches. It then builds that activity from the captured intent, checks the
 * prompt's text and checks that back closes it. Robolectric records started activities instead of
 * running them, which is why the prompt is created by hand from the same intent.
 */
package com.server.auditor.ssh.client.ui.enterprise.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.compose.runtime.UiTree;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 40: "Continue with enterprise SSO" on the sign-in chooser opens the "continue on desktop" prompt;
 * going back from it closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseContinueOnDesktopScreenTest {

    @After
    public void reset() {
        UiTree.reset();
    }

    @Test
    public void enterpriseSsoAsksToContinueOnDesktop() {
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).setAction("loginFlowAction");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue with enterprise SSO");
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns the intent the click asked to launch, and it is read from
        // the login activity's shadow.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterpriseContinueOnDesktopScreen.class.getName(), started.getComponent().getClassName());
        // UiTree is cleared before the second activity composes, so the dump checked below holds
        // only the prompt's nodes.
        UiTree.reset();
        EnterpriseContinueOnDesktopScreen prompt = Robolectric.buildActivity(EnterpriseContinueOnDesktopScreen.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTree.dump(), UiTree.dump().contains("Continue on desktop"));
        assertFalse(prompt.isFinishing());

        // Back goes through the dispatcher, so whatever callback the prompt registered handles it;
        // the only effect checked is that the activity is finishing.
        prompt.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isFinishing());
    }
}
