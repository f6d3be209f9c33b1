/*
 * Caches the light primary and secondary text colors of BrandColors when the class loads; both
 * getters return the cached long values unchanged.
 */
package colors;

import app.ui.colors.BrandColors;

/** Text colors of the congratulation screen. */
public final class ColorTokens {
    private static final long primaryText = BrandColors.getTextPrimaryLight();
    private static final long secondaryText = BrandColors.getTextSecondaryLight();

    private ColorTokens() {
    }

    public static long getPrimaryText() {
        return primaryText;
    }

    public static long getSecondaryText() {
        return secondaryText;
    }
}
