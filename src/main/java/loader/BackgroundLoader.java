package loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * A loader whose work runs off the main thread (loadInBackground); it starts loading as soon as
 * it is started and drops its work when reset.
 */
public abstract class BackgroundLoader<T> extends AsyncTaskLoader<T> {

    public BackgroundLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}
