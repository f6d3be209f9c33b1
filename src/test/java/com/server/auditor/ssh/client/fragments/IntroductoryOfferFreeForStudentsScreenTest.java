package com.server.auditor.ssh.client.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 51 on the API server stand-in. A Starter account that studies is taken from the survey to free Pro
 * for students: without GitHub the link is asked for; once GitHub vouches for the student, the offer
 * button claims free Pro. Any other Starter account asks the server for the introductory Pro trial.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroductoryOfferFreeForStudentsScreenTest {

    private ApiServer server;
    private NavHostFragment host;
    private ApiKey key;

    @After
    public void stopServer() {
        server.stop();
    }


    @Test
    public void aStudentLinksGitHubAndGetsFreePro() throws Exception {
        FragmentActivity activity = startSurvey("Studies");
        NavController navController = host.getNavController();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.introductoryOfferFreeForStudentsScreen);

        String linkGitHub = activity.getString(R.string.introductory_offer_students_link_github);
        view(R.id.students_continue_button).performClick();
        waitFor(() -> linkGitHub.contentEquals(((TextView) view(R.id.students_status)).getText()));

        // GitHub's sign-in links the login; the account's own word that it studies verifies nothing.
        assertEquals(204, call("POST", "api/v4/account/github/", "{\"login\":\"ada-student\",\"student\":true}").getResponseCode());
        assertEquals(403, call("POST", "api/v4/account/education/", "{}").getResponseCode());
        server.verifyGithubStudent("ada@example.com"); // test-only: GitHub vouches for the student

        view(R.id.students_continue_button).performClick();
        waitFor(() -> view(R.id.students_offer_button).getVisibility() == View.VISIBLE);
        view(R.id.students_offer_button).performClick();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.introductoryOfferCongratulationsScreen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.introductory_offer_free_trial_granted),
                ((TextView) view(R.id.congratulations_title)).getText().toString());
    }

    @Test
    public void aStarterAccountAnsweringTheSurveyGetsTheFreeTrial() throws Exception {
        FragmentActivity activity = startSurvey("Work");
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.introductoryOfferCongratulationsScreen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.introductory_offer_free_trial_granted),
                ((TextView) view(R.id.congratulations_title)).getText().toString());
        HttpURLConnection profile = call("GET", "api/v4/account/bulk/", null);
        String body = new String(profile.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"plan_type\":\"Pro Trial\"") && body.contains("\"user_type\":\"Trial\""));
    }

    /** The offer is granted once: the server refuses a second request, and the flow gives the offer up and closes. */
    @Test
    public void aSecondRequestIsRefusedAndTheFlowCloses() throws Exception {
        FragmentActivity activity = startSurvey("Work");
        assertEquals(200, call("POST", "api/v4/account/trial/introductory/", "{}").getResponseCode());
        waitFor(activity::isFinishing);
        assertEquals(103, shadowOf(activity).getResultCode());
    }

    /**
     * A server answer that neither grants nor refuses (here its 490) leaves the offer unavailable; once the server
     * answers as before, Retry asks again and gets the offer. (A server out of reach shows the network error.)
     */
    @Test
    public void retryOnTheServiceUnavailableScreenAsksAgain() throws Exception {
        startSurvey("Work");
        server.stopSupportingClient("Update the app.");
        NavController navController = host.getNavController();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.introductoryOfferServiceUnavailableScreen);
        server.stopSupportingClient(null); // supported again
        view(R.id.error_retry_button).performClick();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.introductoryOfferCongratulationsScreen);
    }

    /** Signs a Starter account up on the API server stand-in and answers the survey's stages with the given use. */
    private FragmentActivity startSurvey(String usage) throws Exception {
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        signUp();
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit().putString("key_account_user_type", "Free").commit();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = NavHostFragment.create(R.navigation.introductory_offer_survey_flow);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        IntroductoryOfferSurveyScreenTest.answerStages(activity, usage, "Cloud instances", "SFTP");
        return activity;
    }

    /** Signs ada up on the server and keeps her API key as the app's. */
    private void signUp() throws Exception {
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp("ada@example.com", hash, c))).getApiKey();
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);
    }

    /** A request to the server as ada, from outside the app. */
    private HttpURLConnection call(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    private View view(int id) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
