package com.server.auditor.ssh.client.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.server.auditor.ssh.client.database.DatabaseHelper;

import app.di.CurrentActivityHolder;

/**
 * The Application class. It opens the database that the adapters and DAOs share, tracks the
 * foreground activity, and holds the application context that the storage classes and
 * ServiceModule's factories read through the static getters below.
 */
public class TermiusApplication extends Application {

    private static TermiusApplication instance;
    private static volatile boolean appReady;
    private static volatile boolean keyTransferInProgress;
    private static volatile boolean introOfferShown;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DatabaseHelper.init(this);
        // the avatar views (SimpleDraweeView) need it before any layout that holds one is inflated
        Fresco.initialize(this);
        AppStorage.applyTheme(getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE)
                .getString(AppStorage.KEY_THEME, null));
        CurrentActivityHolder.Companion.register(this);
        appReady = true;
    }

    public static TermiusApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getTermiusAppContext() {
        return getAppContext();
    }

    /** The application context under the short name that the compiled callers use. */
    public static Context D() {
        return getAppContext();
    }

    /** True once onCreate has opened the storage. */
    public static boolean isAppReady() {
        return appReady;
    }

    /**
     * The vault counts as unlocked while the storage holds an active session. While keys are being
     * transferred to this device the master password is not asked for.
     */
    public static boolean isUnlocked() {
        return keyTransferInProgress || TermiusStorage.getInstance().isSessionActive();
    }

    public static void setKeyTransferInProgress(boolean inProgress) {
        keyTransferInProgress = inProgress;
    }

    public static boolean isIntroOfferShown() {
        return introOfferShown;
    }

    public static void setIntroOfferShown(boolean shown) {
        introOfferShown = shown;
    }

    /** Wipes all of the app's data (database, settings, keys) and ends the process. */
    public static void resetApplication() {
        ActivityManager activityManager = (ActivityManager) getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.clearApplicationUserData();
    }
}
