/*
 * Turns a dotted name into a drawable resource id by resolving only its last segment, and returns
 * 0 for null input or any failure.
 */
package app.drawable;

import android.content.Context;

import com.server.auditor.ssh.client.R;

import java.util.Locale;

public abstract class DrawableResolver {
    private static int findDrawableId(Context context, String str) {
        int identifier = context.getResources().getIdentifier(str.toLowerCase(Locale.US), "drawable", context.getPackageName());
        // Ids below 0x7f000000 are not the app's own resources, so fall back to the blank drawable
        return identifier < 2130706432 ? R.drawable.blank : identifier;
    }

    /**
     * Returns 0 when either argument is null, and also when the lookup throws; the exception is
     * printed, not rethrown.
     */
    public static int getDrawableId(Context context, String str) {
        if (str == null || context == null) {
            return 0;
        }
        try {
            return getDrawableIdFromPath(context, str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static int getDrawableIdFromPath(Context context, String str) {
        // For "icons.Server" the last segment "Server" is used, and findDrawableId then searches
        // for "server" because it lowercases with Locale.US.
        String[] strArrSplit = str.split("\\.", -1);
        if (strArrSplit.length > 0) {
            return findDrawableId(context, strArrSplit[strArrSplit.length - 1]);
        }
        return 0;
    }
}
