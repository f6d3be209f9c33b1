package com.server.auditor.ssh.client.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey;
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyAppUsageType;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
 * Job 51: a Starter account that studies is taken from the survey to free Pro for students. Continue
 * asks the server: without GitHub the link is asked for; once GitHub vouches for the student, the
 * offer button claims free Pro and the congratulations open.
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
        FragmentActivity activity = startSurvey(IntroductoryOfferSurveyAppUsageType.Education.INSTANCE);
        NavController navController = host.getNavController();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.introductoryOfferFreeForStudentsScreen);

        String linkGitHub = activity.getString(R.string.introductory_offer_students_link_github);
        view(R.id.students_continue_button).performClick();
        waitFor(() -> linkGitHub.contentEquals(((TextView) view(R.id.students_status)).getText()));

        // GitHub's sign-in, as the server hears of it: the account is a verified student's.
        HttpURLConnection link = (HttpURLConnection) new URL(server.baseUrl() + "api/v4/account/github/").openConnection();
        link.setRequestMethod("POST");
        link.setDoOutput(true);
        link.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
        link.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = link.getOutputStream()) {
            out.write("{\"login\":\"ada-student\",\"student\":true}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(204, link.getResponseCode());

        view(R.id.students_continue_button).performClick();
        waitFor(() -> view(R.id.students_offer_button).getVisibility() == View.VISIBLE);
        view(R.id.students_offer_button).performClick();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.introductoryOfferCongratulationsScreen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.introductory_offer_free_trial_granted),
                ((TextView) view(R.id.congratulations_title)).getText().toString());
    }

    /** The stand-in server grants no introductory trial: the offer is unavailable, and Retry asks the server again. */
    @Test
    public void retryOnTheServiceUnavailableScreenAsksAgain() throws Exception {
        startSurvey(IntroductoryOfferSurveyAppUsageType.Work.INSTANCE);
        List<Integer> unavailable = new ArrayList<>();
        host.getNavController().addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (destination.getId() == R.id.introductoryOfferServiceUnavailableScreen) unavailable.add(destination.getId());
        });
        waitFor(() -> unavailable.size() == 1);
        view(R.id.error_retry_button).performClick();
        waitFor(() -> unavailable.size() == 2);
    }

    /** Signs a Starter account up on the API server stand-in and answers the survey with the given use. */
    private FragmentActivity startSurvey(IntroductoryOfferSurveyAppUsageType usage) throws Exception {
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp("ada@example.com", hash, c))).getApiKey();
        TermiusStorage storage = TermiusStorage.getInstance();
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), key);
        storage.getInsensitiveKeyValueRepository().edit().putString("key_account_user_type", "Free").commit();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = NavHostFragment.create(R.navigation.introductory_offer_survey_flow);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        SavedStateHandle answers = host.getNavController().getBackStackEntry(R.id.introductory_offer_survey_flow).getSavedStateHandle();
        answers.set("APP_USAGE_SURVEY_SCREEN_RESULT_KEY", new IntroductoryOfferSurvey.AppUsageType(usage));
        answers.set("NEEDED_TOOLS_SURVEY_SCREEN_RESULT_KEY", new IntroductoryOfferSurvey.NeededTools(Collections.singletonList("SFTP")));
        return activity;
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
