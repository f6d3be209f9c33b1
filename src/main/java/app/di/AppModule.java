package app.di;

/**
 * The app-wide module object that ServiceModule hands to the session sources
 * (SessionAnalyticsSource, RemoteSessionSource); it holds nothing of its own.
 */
public final class AppModule {

    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }
}
