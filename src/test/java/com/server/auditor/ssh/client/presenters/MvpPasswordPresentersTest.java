package com.server.auditor.ssh.client.presenters;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.contracts.account.SignUpEnterPasswordView;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;
import com.server.auditor.ssh.client.presenters.account.SignUpEnterPasswordPresenter;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 41 through the older MVP sign-up password step, against the API server stand-in: it passes
 * the server's security check and creates the account.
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
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        });
    }

    /** Long enough for the app's one IO thread to finish what earlier tests left on it (read timeouts). */
    private void waitFor(String call) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; calls.stream().noneMatch(c -> c.startsWith(call)) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith(call)));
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
