package app.common;

import android.content.Context;

import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.valmenex.termius.libtermius.ProxyOptions;

import java.util.UUID;

/**
 * Default values that screens and stores fall back on when nothing is stored or given: text
 * field placeholders, the stored access-object list, the id of a new setup wizard run.
 */
public final class SharedPreferencesWriter {
    private SharedPreferencesWriter() {
    }

    /** Placeholder of a search field that was given none: no hint. */
    public static String getSearchHint() {
        return "";
    }

    /** Placeholder of a styled text field that was given none. */
    public static String getDefaultText() {
        return "";
    }

    /** Placeholder of a code field that was given none. */
    public static String getDefaultPlaceholder() {
        return "";
    }

    /** The stored account access objects when none were stored: an empty JSON list. */
    public static String getDefaultAccessObjectsJson() {
        return "[]";
    }

    /** The color a theme attribute names (see ThemeColors). */
    public static int getAttrColor(Context context, int attr) {
        return ThemeColors.getColor(context, attr);
    }

    /** A new id for one run of the team vault setup wizard, which its analytics events share. */
    public static String getTeamVaultSettings() {
        return UUID.randomUUID().toString();
    }

    public static String instance() {
        return getTeamVaultSettings();
    }

    /** The SSH library's options for connecting through the proxy (see ProxyMapper). */
    public static ProxyOptions toProxyOptions(Proxy proxy) {
        return ProxyMapper.toProxyOptions(proxy);
    }
}
