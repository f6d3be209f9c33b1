/*
 * Reads two light-palette BrandColors values once, during class initialization, and returns them
 * unchanged; later theme switches do not alter them.
 */
package cl;

import app.ui.colors.BrandColors;

/** Text colors of the sign-up chooser buttons. */
public final class AppColors {
    private static final long buttonTextColor = BrandColors.getOnPrimaryLight();
    private static final long transparentButtonTextColor = BrandColors.getAccentLight();

    private AppColors() {
    }

    public static long getButtonTextColor() {
        return buttonTextColor;
    }

    public static long getTransparentButtonTextColor() {
        return transparentButtonTextColor;
    }
}
