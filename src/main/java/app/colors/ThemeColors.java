/*
 * Reads three light-palette brand colours once, when the class is first loaded, and hands them out
 * through getters. Primary and secondary text take the matching text colours, and links take the
 * accent colour.
 */
package app.colors;

import app.ui.colors.BrandColors;

/** Colors of the e-mail verification screen. */
public final class ThemeColors {
    private static final long textPrimary = BrandColors.getTextPrimaryLight();
    private static final long textSecondary = BrandColors.getTextSecondaryLight();
    private static final long linkColor = BrandColors.getAccentLight();

    private ThemeColors() {
    }

    public static long getTextPrimary() {
        return textPrimary;
    }

    public static long getTextSecondary() {
        return textSecondary;
    }

    public static long getLinkColor() {
        return linkColor;
    }
}
