/*
 * Copies the light primary and secondary text colors from BrandColors into static fields at class
 * load; the getters return those stored values.
 */
package colors;

import app.ui.colors.BrandColors;

/** Text colors of the sign-in and sign-up screens. */
public final class AppColors {
    private static final long textPrimary = BrandColors.getTextPrimaryLight();
    private static final long textSecondary = BrandColors.getTextSecondaryLight();

    private AppColors() {
    }

    public static long getTextPrimary() {
        return textPrimary;
    }

    public static long getTextSecondary() {
        return textSecondary;
    }
}
