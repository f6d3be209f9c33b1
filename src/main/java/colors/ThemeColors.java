/*
 * Stores the light text and accent BrandColors values when the class loads and returns them as
 * they are, whatever theme is active.
 */
package colors;

import app.ui.colors.BrandColors;

/** Colors of the welcome promo buttons and icons. */
public final class ThemeColors {
    private static final long textColor = BrandColors.getTextPrimaryLight();
    private static final long accentColor = BrandColors.getAccentLight();

    private ThemeColors() {
    }

    public static long getTextColor() {
        return textColor;
    }

    public static long getAccentColor() {
        return accentColor;
    }
}
