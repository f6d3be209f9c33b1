package com.server.auditor.ssh.client.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.compose.runtime.UiTree;

import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;

import java.util.Collections;

import com.server.auditor.ssh.client.app.TermiusStorage;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 37: the team vault setup opens on its onboarding; a signed-out user is sent to sign in first
 * (a cancelled sign-in gives the start button back), and "Do it later" closes the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupTeamVaultOnboardingScreenTest {

    @Before
    public void forgetTheStorageOfEarlierTests() throws Exception {
        Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void signedOutStartAsksForSignInAndDoItLaterClosesTheFlow() {
        Intent intent = NavigationPopUpWhenLargeActivity.Companion.intent(RuntimeEnvironment.getApplication(),
                new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                        new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(Collections.emptyList(), "funnel-1")));
        Activity activity = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        UiTree.click("Start setup");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals("registrationFlowAction", signIn.intent.getAction());
        assertNull("the start button waits for the sign-in", UiTree.find("Start setup"));

        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(UiTree.find("Start setup"));

        UiTree.click("Do it later");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(1002, shadowOf(activity).getResultCode());
    }
}
