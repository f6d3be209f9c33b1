package app.common;

import android.content.Context;

/** The app's page in the store, where the user rates or updates the app. */
public final class StoreUrlProvider {

    private StoreUrlProvider() {
    }

    public static String getStoreUrl(Context context) {
        return "market://details?id=" + context.getPackageName();
    }
}
