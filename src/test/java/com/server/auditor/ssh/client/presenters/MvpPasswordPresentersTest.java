package com.server.auditor.ssh.client.presenters;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.os.Looper;
import android.text.Editable;
import api.UserApiClient;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.contracts.account.AccountAuthenticationView;
import com.server.auditor.ssh.client.contracts.account.SignUpEnterPasswordView;
import com.server.auditor.ssh.client.help.AuthResult;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;
import com.server.auditor.ssh.client.presenters.account.SignInEnterPasswordPresenter;
import com.server.auditor.ssh.client.presenters.account.SignUpEnterPasswordPresenter;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 39 and 41 through the older MVP password steps, against the API server stand-in: sign-in
 * refuses a wrong password and signs in with the right one; sign-up passes the server's security
 * check and creates the account.
 */
@RunWith(RobolectricTestRunner.class)
public class MvpPasswordPresentersTest {

    private ApiServer server;
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> view) {
        return (T) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : view.getName();
            }
            Object[] shown = args == null ? new Object[0] : args.clone();
            for (int i = 0; i < shown.length; i++) {
                if (shown[i] instanceof AuthResult.Message) shown[i] = ((AuthResult.Message) shown[i]).getText();
            }
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(shown)));
            return null;
        });
    }

    private void waitFor(String call) throws InterruptedException {
        for (int i = 0; i < 250 && calls.stream().noneMatch(c -> c.startsWith(call)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith(call)));
    }

    @Test
    public void signInRefusesAWrongPasswordAndSignsInWithTheRightOne() throws Exception {
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp("ada@example.com", hash, c));

        SignInEnterPasswordPresenter presenter =
                new SignInEnterPasswordPresenter(110, new EmailAuthentication("ada@example.com"), true, true);
        presenter.attachView(recorder(AccountAuthenticationView.class));
        waitFor("showUsername[ada@example.com]");

        presenter.onPasswordChanged(Editable.Factory.getInstance().newEditable("wrong horse"));
        presenter.requestBiometricAuth();
        waitFor("showHelpDetails[Invalid username/password.]");
        assertFalse(TermiusStorage.getInstance().isLoggedIn());

        presenter.onPasswordChanged(Editable.Factory.getInstance().newEditable("correct horse"));
        presenter.requestBiometricAuth();
        waitFor("showNetworkError");
        assertTrue(TermiusStorage.getInstance().isLoggedIn());
    }

    @Test
    public void signUpPassesTheSecurityCheckAndCreatesTheAccount() throws Exception {
        SignUpEnterPasswordPresenter presenter =
                new SignUpEnterPasswordPresenter(100, new EmailAuthentication("bob@example.com"), true, false);
        presenter.attachView(recorder(SignUpEnterPasswordView.class));
        presenter.onPasswordChanged(Editable.Factory.getInstance().newEditable("Tr0ub4dor&3-staple-battery"));
        waitFor("setContinueEnabled[true]");

        presenter.onContinueClicked();
        waitFor("showSecurityCheck[loopback-site-key]");
        presenter.onPlayIntegrityTokenReceived("integrity-token");
        waitFor("openNextScreen");
        assertTrue(calls.contains("setSignUpResult[3]"));
        assertTrue(TermiusStorage.getInstance().isLoggedIn());
    }
}
