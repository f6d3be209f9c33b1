package data;

import app.di.AppModule;

/**
 * Constructed by ServiceModule; holds the module it is given.
 */
public final class SessionAnalyticsSource {

    private final AppModule appModule;

    public SessionAnalyticsSource(AppModule appModule) {
        this.appModule = appModule;
    }
}
