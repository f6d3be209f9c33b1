/*
 * Signs up an account on a local API server, then asks the shell assist repository for commands
 * with that account's API key and compares each returned result.
 */
package app.account;

import static org.junit.Assert.assertEquals;

import account.LoginHelper;
import api.UserApiClient;
import app.stubs.apiserver.ApiServer;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 59: the AI shell assist sends the prompt with the OS, shell and version of the signed-in account's
 * session and gets back a command; a prompt it can't turn into a command gives the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellAssistRepositoryTest {

    /**
     * JUnit builds a new test instance per method, so each test gets its own server, stopped in
     * stopServer.
     */
    private final ApiServer server = startServer();
    private final Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });

    /**
     * Field initializers here cannot throw checked exceptions, so a failed start is rethrown
     * unchecked.
     */
    private static ApiServer startServer() {
        try {
            ApiServer server = ApiServer.start(0);
            // Set before any client is built, so code reading app.api.url reaches this server.
            System.setProperty("app.api.url", server.baseUrl());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPromptGivesACommandAndAVagueOneGivesTheReason() throws Exception {
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        // The cast assumes the sign-up succeeds; any other result throws ClassCastException.
        ApiKey key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp("ada@example.com", hash, c))).getApiKey();
        // The factory is given the signed-up key through a supplier; the other factory in this
        // test gets none.
        ShellAssistRepository repository = new ShellAssistRepository(new SyncRestApiClientFactory(json, () -> key), Dispatchers.getIO());

        assertEquals(new ShellAssistRepository.Result.Success("df -h"), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.generateCommand("how much free disk space is left", "Linux", "bash", "5.2", c)));
        // A request the server can't turn into a command gives Failed with the server's message,
        // not an exception.
        assertEquals(new ShellAssistRepository.Result.Failed("Could not turn this request into a command. Try rephrasing it."),
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> repository.generateCommand("make it better", "Linux", "bash", "5.2", c)));
    }
}
