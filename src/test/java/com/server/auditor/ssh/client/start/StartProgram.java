package com.server.auditor.ssh.client.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.UiTree;

import com.valmenex.termius.libtermius.wrappers.SessionStorageService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program in its host as Android does: Robolectric creates the application that the
 * manifest names, the launcher intent is resolved from the manifest, and its activity is started.
 */
public final class StartProgram {

    private StartProgram() {
    }

    /**
     * Starts the launcher activity and lets the first screen load; returns the activity. The
     * welcome intro of a first run counts as seen already (startFirstRun() shows it), and so does the
     * what's new announcement that a user who had the app before sees once.
     */
    public static Activity start() throws Exception {
        com.server.auditor.ssh.client.app.TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit()
                .putBoolean(com.server.auditor.ssh.client.app.TermiusStorage.KEY_WELCOME_SHOWN, true)
                .putBoolean("whats_new_announcement_shown", true).commit();
        return startFirstRun();
    }

    /** Starts the launcher activity as on a first run: the storage as the test left it. */
    @SuppressWarnings("unchecked")
    public static Activity startFirstRun() throws Exception {
        bindSessionService();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        settle();
        return controller.get();
    }

    /**
     * Android starts the sessions service that the main screen binds to and hands over its binder;
     * Robolectric hands over only the binder it is given.
     */
    public static void bindSessionService() {
        Application app = RuntimeEnvironment.getApplication();
        SessionStorageService service = Robolectric.buildService(SessionStorageService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SessionStorageService.class),
                service.onBind(new Intent(app, SessionStorageService.class)));
    }

    /** Runs the main looper until the screen stops changing (data loads off the main thread). */
    public static void settle() throws InterruptedException {
        String last = null;
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            UiTree.recompose();
            String now = UiTree.dump();
            if (now.equals(last) && i >= 5) {
                return;
            }
            last = now;
            Thread.sleep(20);
        }
    }
}
