package com.server.auditor.ssh.client.app;

import app.di.ServiceModule;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Test support: Robolectric starts each test on this application (it takes "Test" + the manifest's application
 * name when there is one), with a new context and new preferences. ServiceModule's services live as long as the
 * JVM, and those made in an earlier test keep reading that test's preferences, not those of the storage that a
 * later test starts afresh (an earlier account's user type, say). Each test therefore starts, as a new process
 * does, with none of them made yet (nor AppComponents' sync engine).
 */
public class TestTermiusApplication extends TermiusApplication {

    /** Each lazy's factory, kept before any test makes its service. */
    private static final Map<Object, Object> factories = new HashMap<>();

    @Override
    public void onCreate() {
        try {
            for (Field field : ServiceModule.class.getDeclaredFields()) {
                if (!kotlin.Lazy.class.isAssignableFrom(field.getType())) continue;
                field.setAccessible(true);
                Object lazy = field.get(null);
                Field initializer = lazy.getClass().getDeclaredField("initializer");
                Field value = lazy.getClass().getDeclaredField("_value");
                initializer.setAccessible(true);
                value.setAccessible(true);
                if (initializer.get(lazy) != null) factories.putIfAbsent(lazy, initializer.get(lazy));
                if (!factories.containsKey(lazy)) continue; // made before this application first ran
                initializer.set(lazy, factories.get(lazy));
                value.set(lazy, kotlin.UNINITIALIZED_VALUE.INSTANCE);
            }
            // The sync engine, too: it writes the last sync time to the preferences of the test that made it.
            // An earlier test's sync ends first: running on, it would load that test's API key for the app's clients.
            Field sync = app.di.AppComponents.class.getDeclaredField("syncServiceHelper");
            sync.setAccessible(true);
            Object engine = sync.get(app.di.AppComponents.component);
            if (engine != null) {
                Field executor = engine.getClass().getDeclaredField("executor");
                executor.setAccessible(true);
                ExecutorService running = (ExecutorService) executor.get(engine);
                running.shutdown();
                running.awaitTermination(30, TimeUnit.SECONDS);
            }
            sync.set(app.di.AppComponents.component, null);
            // An earlier test's activities went with it: a night mode picked now recreates this test's alone, the
            // screen shows this test's compositions alone, and events reach this test's subscribers alone.
            Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
            androidx.compose.runtime.UiTree.reset();
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
