/*
 * Holds brand colours as static longs, each read once from BrandColors when the class is first
 * loaded, and hands them out through static getters; a long is how a Compose Color appears to Java
 * callers.
 */
package palette;

import app.ui.colors.BrandColors;

/** Fixed colors of the marketing and tab components, the same in both themes. */
public final class AppColors {
    private static final long accent = BrandColors.getAccentLight();
    private static final long error = BrandColors.getErrorLight();
    private static final long secondaryText = BrandColors.getTextSecondaryLight();
    /**
     * Reads the same brand entry as secondaryText, so both getters return one value; to change the
     * body colour alone, only this line changes.
     */
    private static final long bodyColor = BrandColors.getTextSecondaryLight();
    private static final long surfaceColor = BrandColors.getBackgroundVariant1Light();
    private static final long titleColor = BrandColors.getTextPrimaryLight();
    private static final long connectionTabColor = BrandColors.getAccentVariant2Light();
    private static final long backButtonBackground = BrandColors.getBackgroundVariant2Light();
    /**
     * Same source as titleColor, so titles and back button content share the primary text colour.
     */
    private static final long backButtonContent = BrandColors.getTextPrimaryLight();

    private AppColors() {
    }

    public static long getAccent() {
        return accent;
    }

    public static long getError() {
        return error;
    }

    public static long getSecondaryText() {
        return secondaryText;
    }

    public static long getBodyColor() {
        return bodyColor;
    }

    public static long getSurfaceColor() {
        return surfaceColor;
    }

    public static long getTitleColor() {
        return titleColor;
    }

    public static long connectionTabColor() {
        return connectionTabColor;
    }

    public static long backButtonBackground() {
        return backButtonBackground;
    }

    public static long backButtonContent() {
        return backButtonContent;
    }
}
