package testsupport;

import app.di.ServiceModule;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Test support: Robolectric keeps the app's statics from test to test, while each test has a new application
 * and the tests start a new TermiusStorage. The session graph (the profile sync's handler) that an earlier
 * test built keeps that test's storage, and would store this test's account profile (and its API key) there.
 * build() builds it again on the current storage, as a new process would.
 */
public final class FreshSessionGraph {

    private FreshSessionGraph() {
    }

    public static void build() throws Exception {
        Field field = ServiceModule.class.getDeclaredField("sessionRepository");
        field.setAccessible(true);
        Object lazy = field.get(null);
        Method create = ServiceModule.class.getDeclaredMethod("createUserProfileInteractor");
        create.setAccessible(true);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, create.invoke(null));
    }
}
