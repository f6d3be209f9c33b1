/*
 * Holds the app's R.attr ids of four Material theme attributes as constants, for Java code to
 * read.
 */
package resources;

import com.server.auditor.ssh.client.R;

/** The Material theme attributes that the elevation overlay reads. */
public final class ThemeAttrs {
    public static final int colorSurface = R.attr.colorSurface;
    public static final int elevationOverlayColor = R.attr.elevationOverlayColor;
    public static final int elevationOverlayAccentColor = R.attr.elevationOverlayAccentColor;
    public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;

    /**
     * Private, since the class only holds constants.
     */
    private ThemeAttrs() {
    }
}
