/*
 * Checks that a forced-update answer from the API server sends the started program to the update
 * screen with the server's text. One server runs for the whole class. The test signs up an
 * account, saves its key and switches the server to refuse the client with a message. It then
 * starts the program and polls the application's started activities. After each test the compose
 * UI tree and the storage singleton are reset.
 */
package com.server.auditor.ssh.client.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.UiTree;

import account.LoginHelper;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 56: the server's forced-update answer (490) opens the blocking update screen with the server's message. */
@RunWith(RobolectricTestRunner.class)
public class UpdateInfoTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        // Set after start, so the URL carries the port chosen for port 0.
        System.setProperty("app.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the recorded compose nodes and the storage singleton keeps this test's UI and
        // storage out of the next test.
        UiTree.reset();
        java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
    }

    @Test
    public void theServersForcedUpdateOpensTheBlockingScreenWithItsMessage() throws Exception {
        // Sign-up goes through the app's own client and blocks on the coroutine; the cast throws
        // if the result is not Success.
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("lin@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        ApiKey key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp("lin@example.com", hash, c))).getApiKey();
        // The key is saved so the started program runs as this signed-in account.
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);
        // From here on the server gives its forced-update answer, carrying this message.
        server.stopSupportingClient("App version 0.9 is no longer supported.");

        StartProgram.start();
        Intent started = null;
        // Each of up to 100 rounds settles the program and takes the next intent from the
        // application's shadow. The loop stops at the first intent, and null after 100 rounds
        // fails the assertNotNull.
        for (int i = 0; i < 100 && started == null; i++) {
            StartProgram.settle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }

        assertNotNull(started);
        assertEquals(UpdateInfoActivity.class.getName(), started.getComponent().getClassName());
        // The screen is built from the started intent so it gets what the program passed, and the
        // server's text must appear exactly in one of its TextViews.
        UpdateInfoActivity update = Robolectric.buildActivity(UpdateInfoActivity.class, started).setup().get();
        assertTrue(shows(update.getWindow().getDecorView(), "App version 0.9 is no longer supported."));
        // A full back key press, down then up, goes through dispatchKeyEvent, and the screen must
        // still not be finishing.
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(update.isFinishing());
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly, recursing into
     * ViewGroup children; false when no view matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
