package core;

import android.content.Context;
import app.di.InsensitiveKeyValueRepository;

/**
 * Constructed by ServiceModule; holds the application context and key-value repository it is given.
 */
public final class AppStateSource {

    private final Context context;
    private final InsensitiveKeyValueRepository repository;

    public AppStateSource(Context context, InsensitiveKeyValueRepository repository) {
        this.context = context;
        this.repository = repository;
    }
}
