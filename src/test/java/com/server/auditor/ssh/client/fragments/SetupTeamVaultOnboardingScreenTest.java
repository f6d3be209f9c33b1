package com.server.auditor.ssh.client.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.start.StartProgram;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import terminal.settings.SettingsFragment;

import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import account.LoginHelper;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.di.ServiceModule;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import remote.VaultApiClient;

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
 * (a cancelled sign-in gives the start button back), and "Do it later" closes the flow. A signed-in
 * user picks what to share, the team vault is made on the API server and the success screen shows.
 * The team presence flow's promotion opens the set-up; a team owner's settings team row opens the team's members
 * and invites sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupTeamVaultOnboardingScreenTest {

    @Before
    public void forgetTheStorageOfEarlierTests() throws Exception {
        // Nulling the static instance field makes the next getInstance build new storage, so an
        // API key or value saved through the earlier instance is not read back through it.
        Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        // UiTree is static, so it is reset after every test, however the test ends.
        UiTree.reset();
    }

    @Test
    public void theEntitiesPickedMoveToANewTeamVault() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        try {
            // The database must be set up before the adapters below store the host and snippet
            // whose local ids go into the flow's intent.
            DatabaseHelper.init(RuntimeEnvironment.getApplication());
            // A saved key makes this a signed-in run, so Start setup goes to the picking step,
            // unlike the signed-out test, which saves no key.
            ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), signUp("ada@example.com"));
            HostDBModel host = new HostDBModel("db server", "10.0.0.5");
            long hostId = new HostsDBAdapter().postItem(host);
            long snippetId = new SnippetDBAdapter().postItem(new SnippetDBModel("uptime", "uptime"));
            // The onboarding start destination carries the ids to offer, typed by model class, and
            // a wizard id; each test passes its own funnel string.
            Intent intent = NavigationPopUpWhenLargeActivity.Companion.intent(RuntimeEnvironment.getApplication(),
                    new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                            new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(List.of(
                                    new TypedEntityIdentifier(hostId, HostDBModel.class),
                                    new TypedEntityIdentifier(snippetId, SnippetDBModel.class)), "funnel-2")));
            Robolectric.buildActivity(NavigationPopUpWhenLargeActivity.class, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();

            // Both items begin picked ("Move 2 items"); clicking "uptime" unpicks the snippet, so
            // the button reads "Move 1 items" and moves only the host.
            UiTree.click("Start setup");
            waitFor("Move 2 items");
            UiTree.click("uptime");
            waitFor("Move 1 items");
            UiTree.click("Move 1 items");
            waitFor("Your team vault is ready");

            assertNotNull(UiTree.find("1 item has been moved to the team vault successfully"));
            // After the move, the picked host carries -2048 in encryptedWith, while the unpicked
            // snippet keeps null.
            assertEquals(Long.valueOf(-2048L), new HostsDBAdapter().getItemByLocalId(hostId).getEncryptedWith());
            assertNull(new SnippetDBAdapter().getItemByLocalId(snippetId).getEncryptedWith());
            // runBlocking runs the suspending getVaults on this thread; the lambda's second
            // argument is the continuation it hands to the call.
            List<VaultApiModel> vaults = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    new VaultApiClient(ServiceModule.getSyncClientFactoryCloud(), Dispatchers.getIO()).getVaults(c));
            // get(0) expects the server to list at least one vault, and the account that ran the
            // setup holds the Owner role in it.
            assertEquals("Owner", vaults.get(0).getRole());
        } finally {
            server.stop();
        }
    }

    /** With nothing picked, "Start setup" goes on (to the step that creates the team) instead of crashing. */
    @Test
    public void withNothingPickedTheSetUpStillCreatesTheTeamVault() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        try {
            DatabaseHelper.init(RuntimeEnvironment.getApplication());
            ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), signUp("bea@example.com"));
            Intent intent = NavigationPopUpWhenLargeActivity.Companion.intent(RuntimeEnvironment.getApplication(),
                    new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                            new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(List.of(), "funnel-3")));
            Robolectric.buildActivity(NavigationPopUpWhenLargeActivity.class, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();

            // With an empty list, the picking step shows only its heading and a Continue button,
            // which still leads to the team vault being created.
            UiTree.click("Start setup");
            waitFor("These items will be shared with your team.");
            waitFor("Continue");
            UiTree.click("Continue");
            waitFor("Your team vault is ready");
        } finally {
            server.stop();
        }
    }

    /** With one of a section's two hosts unpicked, the section's checkbox picks both again. */
    @Test
    public void theSectionCheckboxPicksTheRestOfAPartlyPickedSection() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        try {
            DatabaseHelper.init(RuntimeEnvironment.getApplication());
            ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), signUp("cid@example.com"));
            long webId = new HostsDBAdapter().postItem(new HostDBModel("web server", "10.0.0.6"));
            long dbId = new HostsDBAdapter().postItem(new HostDBModel("db server", "10.0.0.5"));
            Intent intent = NavigationPopUpWhenLargeActivity.Companion.intent(RuntimeEnvironment.getApplication(),
                    new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                            new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(List.of(
                                    new TypedEntityIdentifier(webId, HostDBModel.class),
                                    new TypedEntityIdentifier(dbId, HostDBModel.class)), "funnel-4")));
            Robolectric.buildActivity(NavigationPopUpWhenLargeActivity.class, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();

            UiTree.click("Start setup");
            waitFor("Move 2 items");
            // Unpicking the web server leaves one of the two hosts picked, which is the partly
            // picked state the section checkbox is tested on.
            UiTree.click("web server");
            waitFor("Move 1 items");
            // The section checkbox is found as the first node of kind "checkbox" among the
            // siblings of the "Hosts" node; its onClick is invoked directly.
            UiTree.find("Hosts").parent.children.stream().filter(node -> node.kind.equals("checkbox"))
                    .findFirst().get().onClick.invoke();
            // Recomposing applies the new picks to the tree before the label is searched for.
            UiTree.recompose();
            waitFor("Move 2 items");
        } finally {
            server.stop();
        }
    }

    /**
     * Polls for up to 60 seconds; idle() runs work already posted to the main looper, and the
     * sleep gives background threads time to answer. On a timeout, the assertion message is the
     * tree dump.
     */
    private static void waitFor(String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; UiTree.find(text) == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(UiTree.dump(), UiTree.find(text));
    }

    private static ApiKey signUp(String email) throws InterruptedException {
        // ignoreUnknownKeys lets responses with fields the models lack still decode.
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        // The password hash is derived from both the e-mail and the password, so each account gets
        // its own hash for the same password.
        String hash = new LoginHelper().authPassword(email, "correct horse".getBytes(StandardCharsets.UTF_8));
        // The cast to Success makes a failed sign-up throw here, instead of failing later with no
        // key.
        return ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp(email, hash, c))).getApiKey();
    }

    @Test
    public void signedOutStartAsksForSignInAndDoItLaterClosesTheFlow() {
        // No key is saved in this test, and the storage was dropped beforehand, so the flow runs
        // signed out.
        Intent intent = NavigationPopUpWhenLargeActivity.Companion.intent(RuntimeEnvironment.getApplication(),
                new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                        new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(Collections.emptyList(), "funnel-1")));
        Activity activity = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        UiTree.click("Start setup");
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-in is started for a result, as LoginActivity with the registration action, and
        // the start button stays hidden until that result comes back.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals("registrationFlowAction", signIn.intent.getAction());
        assertNull("the start button waits for the sign-in", UiTree.find("Start setup"));

        // A cancelled sign-in result brings the start button back.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(UiTree.find("Start setup"));

        UiTree.click("Do it later");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // "Do it later" finishes the flow with result code 1002.
        assertEquals(1002, shadowOf(activity).getResultCode());
    }

    /** The team presence flow ("team online" in the settings) opens on the promotion; its button opens the set-up. */
    @Test
    public void theTeamPresencePromotionOpensTheSetUp() {
        Intent intent = NavigationPopUpWhenLargeActivity.Companion.intent(RuntimeEnvironment.getApplication(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.TeamPresenceFlow.INSTANCE);
        Activity activity = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(android.view.View.VISIBLE, activity.findViewById(com.server.auditor.ssh.client.R.id.promotion_content).getVisibility());
        activity.findViewById(com.server.auditor.ssh.client.R.id.setup_team_vault_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult setUp = shadowOf(activity).getNextStartedActivityForResult();
        NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow flow =
                (NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow) setUp.intent.getSerializableExtra("navigationDestination");
        // The promotion starts the setup flow with a non-empty wizard id of its own.
        assertFalse(((NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding) flow.getStartDestination()).getWizardId().isEmpty());

        // RESULT_OK from the setup flow closes the presence flow as well.
        shadowOf(activity).receiveResult(setUp.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** Job 37: a team owner's settings show the team row, which opens the members and the invites sent, with their status on the server. */
    @Test
    public void theTeamRowShowsItsOwnerTheMembersAndTheInvitesSent() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        try {
            ApiKey owner = signUp("ida@example.com");
            // The owner creates the team and sends two invites; only the first invitee signs up
            // and accepts, so the second invite stays pending.
            post(server, owner, "api/v4/teams/", "{\"name\":\"Crew\"}");
            post(server, owner, "api/v4/teams/invites/", "{\"email\":\"kim@example.com\"}");
            post(server, owner, "api/v4/teams/invites/", "{\"email\":\"joe@example.com\"}");
            post(server, signUp("kim@example.com"), "api/v4/teams/invites/accept/", "{}");
            // Saving the owner's key last makes the app run as the owner, not as the invitee
            // signed up just before.
            ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), owner);

            // StartProgram.start returns the main activity, whose fragments hold the settings
            // screen after Settings is clicked.
            FragmentActivity main = (FragmentActivity) StartProgram.start();
            UiTree.click("Settings");
            StartProgram.settle();
            // The team row is looked up by its preference key through the settings fragment,
            // wherever that fragment sits in the fragment tree.
            Preference teamRow = find(main.getSupportFragmentManager()).findPreference(main.getString(R.string.settings_key_team_online));
            waitFor(teamRow::isVisible);
            // The summary the test expects counts two people: the owner and the invitee who
            // accepted.
            assertEquals("2 online", teamRow.getSummary().toString());
            teamRow.performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            while (!NavigationPopUpWhenLargeActivity.class.getName().equals(started.getComponent().getClassName())) started = shadowOf(main).getNextStartedActivity();
            RecyclerView list = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity.class, started).setup().get().findViewById(R.id.team_members_list);
            // Four rows are expected: the "Invite team members" row, the owner and the two
            // invitees.
            waitFor(() -> list.getChildCount() == 4);
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView status = list.getChildAt(i).findViewById(R.id.invitation_status);
                // Each row reads as its title plus its invitation status, but the status counts
                // only when visible; trim drops the trailing space on rows without one, so only
                // the pending invite ends in "Pending".
                rows.add((((TextView) list.getChildAt(i).findViewById(R.id.title)).getText() + " " + (status.getVisibility() == View.VISIBLE ? status.getText() : "")).trim());
            }
            assertEquals(List.of("Invite team members", "ida@example.com", "kim@example.com", "joe@example.com Pending"), rows);
        } finally {
            server.stop();
        }
    }

    private static void post(ApiServer server, ApiKey key, String path, String body) throws Exception {
        // The request carries the same "ApiKey username:key" header the app sends, so the server
        // sees it as that account.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the answer, and any 3xx, 4xx or 5xx code
        // fails the test at once.
        assertTrue(c.getResponseCode() < 300);
    }

    /**
     * Depth-first search through each manager's fragments and their children, returning the first
     * SettingsFragment found, or null if there is none.
     */
    private static SettingsFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            SettingsFragment found = fragment instanceof SettingsFragment ? (SettingsFragment) fragment
                    : fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            // idleFor moves the main looper's clock on by 100 ms each round, so delayed posts also
            // run, which the text-based waitFor's idle() does not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
