package com.server.auditor.ssh.client.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.history.IntroOfferFlags;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 51: the introductory offer is for Starter accounts only. A paying (Pro) account that answers
 * the survey's tools stage gets no offer: the offer is marked as no longer needed and the flow
 * closes with result 103.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroductoryOfferSurveyScreenTest {

    @Test
    public void aProAccountAnsweringTheSurveyGetsNoOfferAndTheFlowCloses() throws Exception {
        TermiusStorage storage = TermiusStorage.getInstance();
        storage.getInsensitiveKeyValueRepository().edit().putString("key_account_user_type", "Premium").commit();
        new IntroOfferFlags(storage).setIntroOfferNeeded(true);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHostFragment host = NavHostFragment.create(R.navigation.introductory_offer_survey_flow);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        NavController navController = host.getNavController();
        navController.getBackStackEntry(R.id.introductory_offer_survey_flow).getSavedStateHandle()
                .set("NEEDED_TOOLS_SURVEY_SCREEN_RESULT_KEY", new IntroductoryOfferSurvey.NeededTools(Collections.singletonList("SFTP")));
        for (long end = System.currentTimeMillis() + 60_000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        assertEquals(103, shadowOf(activity).getResultCode());
        assertFalse(new IntroOfferFlags(storage).isIntroOfferNeeded());
    }
}
