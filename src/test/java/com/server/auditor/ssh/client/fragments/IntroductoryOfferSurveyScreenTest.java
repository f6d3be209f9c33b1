package com.server.auditor.ssh.client.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.history.IntroOfferFlags;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 51: a new account is offered the introductory offer (the survey opens after sign-up and its
 * answer asks the server). The offer is for Starter accounts only: a paying (Pro) account that answers
 * the survey's tools stage gets no offer: the offer is marked as no longer needed and the flow
 * closes with result 103.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroductoryOfferSurveyScreenTest {

    /**
     * A new account made from the start is offered the introductory offer: once signed up, the main
     * screen opens the survey; the user answers its stages (app usage, devices, tools; Back once), and the
     * last answer asks the server, which grants the Pro trial; the congratulations screen follows, whose
     * Continue ends the flow and settles the offer.
     */
    @Test
    public void aNewAccountGetsTheSurveyAndItsAnswerAsksTheServerForTheOffer() throws Exception {
        java.lang.reflect.Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app.stubs.apiserver.ApiServer server = app.stubs.apiserver.ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        try {
            FragmentActivity activity = signUpToTheSurvey(server, "noor@example.com");
            FragmentActivity shown = activity;
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

            // The stages: each answer moves its progress bar; Back goes to the stage before, which keeps its pick.
            settle(() -> view(shown, "What will you use the app for?") != null);
            assertEquals(0, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());
            view(activity, "Work").performClick();
            view(activity, "Continue").performClick();
            settle(() -> view(shown, "Which devices do you manage?") != null);
            assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());
            activity.getOnBackPressedDispatcher().onBackPressed();
            settle(() -> view(shown, "What will you use the app for?") != null);
            assertTrue(((RadioButton) view(activity, "Work")).isChecked());
            view(activity, "Continue").performClick();
            settle(() -> view(shown, "Which devices do you manage?") != null);
            view(activity, "Linux servers").performClick();
            view(activity, "Continue").performClick();
            settle(() -> view(shown, "Which tools do you need?") != null);
            assertEquals(100, ((ProgressBar) activity.findViewById(R.id.stage_bar)).getProgress());
            view(activity, "Port forwarding").performClick();
            view(activity, "Continue").performClick();

            settle(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof IntroductoryOfferCongratulationsScreen);
            com.server.auditor.ssh.client.synchronization.api.models.ApiKey key = TermiusStorage.getInstance().getApiKey();
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "api/v4/account/bulk/").openConnection();
            c.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
            try (java.io.InputStream in = c.getInputStream()) {
                String account = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                assertTrue(account, account.contains("\"plan_type\":\"Pro Trial\""));
            }
            // Continue on the congratulations ends the flow; the offer is settled, so the next start asks no more.
            host.getChildFragmentManager().getPrimaryNavigationFragment().requireView()
                    .findViewById(R.id.congratulations_continue_button).performClick();
            assertTrue(activity.isFinishing());
            assertFalse(new IntroOfferFlags(TermiusStorage.getInstance()).isIntroOfferNeeded());
        } finally {
            server.stop();
            UiTree.reset();
        }
    }

    /**
     * With the API server out of reach, Continue on the survey's last stage shows the network-error screen; each Try
     * again asks the server once: offline the network error shows again; with the server back, the Pro trial is granted.
     */
    @Test
    public void aConnectionFailureShowsTheNetworkErrorAndEachTryAgainAsksOnce() throws Exception {
        java.lang.reflect.Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app.stubs.apiserver.ApiServer server = app.stubs.apiserver.ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        // Out of reach: the server's address takes connections and drops them unanswered, counting the offer's requests.
        java.net.ServerSocket down = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
        java.util.concurrent.atomic.AtomicInteger offlineAsks = new java.util.concurrent.atomic.AtomicInteger();
        new Thread(() -> {
            while (!down.isClosed()) try (java.net.Socket s = down.accept()) {
                if (new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream())).readLine().contains("trial/introductory")) offlineAsks.incrementAndGet();
            } catch (Exception ignored) { }
        }).start();
        try {
            FragmentActivity activity = signUpToTheSurvey(server, "lena@example.com");
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            System.setProperty("app.api.url", "http://127.0.0.1:" + down.getLocalPort() + "/");
            answerStages(activity, "Work", "Linux servers", "SFTP");
            settle(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof IntroductoryOfferNetworkErrorScreen);
            assertTrue(view(activity, "No connection to the server.").isShown());

            view(activity, "Try again").performClick();
            settle(() -> offlineAsks.get() == 2 && view(activity, "No connection to the server.") != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second before the network is back
            System.setProperty("app.api.url", server.baseUrl());
            view(activity, "Try again").performClick();
            settle(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof IntroductoryOfferCongratulationsScreen);
            settle(() -> view(activity, activity.getString(R.string.introductory_offer_free_trial_granted)) != null);
            assertFalse(activity.isFinishing());
            assertEquals(2, offlineAsks.get());
            assertEquals(1, server.requestCount("POST /api/v4/account/trial/introductory/"));
        } finally {
            down.close();
            server.stop();
            UiTree.reset();
        }
    }

    /** Back on the survey's first stage leaves the survey; the offer stays due, so the next start asks again. */
    @Test
    public void backOnTheFirstStageLeavesTheSurvey() throws Exception {
        TermiusStorage storage = TermiusStorage.getInstance();
        new IntroOfferFlags(storage).setIntroOfferNeeded(true);
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntroOfferFlags.open(main);
        FragmentActivity survey = Robolectric.buildActivity(com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeFinishHandlerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle(() -> view(survey, "What will you use the app for?") != null);

        survey.getOnBackPressedDispatcher().onBackPressed();
        settle(survey::isFinishing);
        assertTrue(new IntroOfferFlags(storage).isIntroOfferNeeded());
    }

    /** Starts the program, signs a new account up with this e-mail (code, encryption password) and opens the survey it is offered. */
    private static FragmentActivity signUpToTheSurvey(app.stubs.apiserver.ApiServer server, String email) throws Exception {
        com.server.auditor.ssh.client.start.StartProgram.start();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity.class,
                new android.content.Intent(app, com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity.class)
                        .setAction("registrationFlowAction")).setup();
        settle(() -> UiTree.find("Continue with email") != null);
        UiTree.click("Continue with email");
        UiTree.input("Email", email);
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue");
        settle(() -> UiTree.dump().contains("Check your email"));
        UiTree.input("Code", mailedCode(server, email));
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue");
        settle(() -> UiTree.dump().contains("Create an encryption password"));
        UiTree.input("Encryption password", "amber lantern river");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue");
        settle(() -> UiTree.dump().contains("I saved my password"));
        UiTree.click("I saved my password");

        android.content.Intent[] survey = new android.content.Intent[1];
        settle(() -> {
            for (android.content.Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().endsWith("NavigationPopUpWhenLargeFinishHandlerActivity")) survey[0] = i;
            }
            return survey[0] != null;
        });
        FragmentActivity activity = Robolectric.buildActivity(
                com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeFinishHandlerActivity.class, survey[0]).setup().get();
        settle(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) != null
                && TermiusStorage.getInstance().getInsensitiveKeyValueRepository().getString("key_account_user_type", null) != null);
        return activity;
    }

    /** Answers the survey's three stages as a user does: a use, a device, a tool, each with Continue. */
    static void answerStages(android.app.Activity activity, String usage, String device, String tool) throws InterruptedException {
        for (String choice : new String[]{usage, device, tool}) {
            settle(() -> view(activity, choice) != null);
            view(activity, choice).performClick();
            view(activity, "Continue").performClick();
        }
    }

    /** The view of the activity that shows text, if any. */
    private static View view(android.app.Activity activity, String text) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            // The survey waits on the main looper's clock (delay), which idle() alone does not move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            UiTree.recompose();
        }
        assertTrue(UiTree.dump(), done.getAsBoolean());
    }

    private static String mailedCode(app.stubs.apiserver.ApiServer server, String email) throws Exception {
        java.util.regex.Pattern code = java.util.regex.Pattern.compile("sign-up code: (\\d{6})");
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "api/v4/account/outbox/?email=" + email).openStream()) {
                java.util.regex.Matcher m = code.matcher(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                if (m.find()) return m.group(1);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("No code was e-mailed to " + email);
    }

    @Test
    public void aProAccountAnsweringTheSurveyGetsNoOfferAndTheFlowCloses() throws Exception {
        TermiusStorage storage = TermiusStorage.getInstance();
        storage.getInsensitiveKeyValueRepository().edit().putString("key_account_user_type", "Premium").commit();
        new IntroOfferFlags(storage).setIntroOfferNeeded(true);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHostFragment host = NavHostFragment.create(R.navigation.introductory_offer_survey_flow);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        answerStages(activity, "Work", "Linux servers", "SFTP");
        for (long end = System.currentTimeMillis() + 60_000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        assertEquals(103, shadowOf(activity).getResultCode());
        assertFalse(new IntroOfferFlags(storage).isIntroOfferNeeded());
    }
}
