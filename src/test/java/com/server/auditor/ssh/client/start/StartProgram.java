package com.server.auditor.ssh.client.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.UiTree;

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

    /** Starts the launcher activity and lets the first screen load; returns the activity. */
    @SuppressWarnings("unchecked")
    public static Activity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        settle();
        return controller.get();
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
