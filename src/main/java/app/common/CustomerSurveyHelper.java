package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.net.URI;

/** Texts shown about connections (host and user of a connection URI) and the app version. */
public final class CustomerSurveyHelper {
    private CustomerSurveyHelper() {
    }

    /** The app's version name, or an empty string when the package manager cannot tell. */
    public static String getAppVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version != null ? version : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The host of the URI, with its port when the URI names one. */
    public static String getHostString(URI uri) {
        String host = uri.getHost() != null ? uri.getHost() : "";
        return uri.getPort() != -1 ? host + ":" + uri.getPort() : host;
    }

    /** user@host[:port] of a connection URI, or only the host part when it has no user. */
    public static String getDisplayName(URI uri) {
        String user = uri.getUserInfo();
        return TextUtils.isEmpty(user) ? getHostString(uri) : user + "@" + getHostString(uri);
    }
}
