/*
 * Primary and secondary text colors taken once from the light BrandColors palette at class
 * initialization and returned as stored, whatever theme is active later.
 */
package colors;

import app.ui.colors.BrandColors;

/** Text colors of the welcome buttons and messages. */
public final class ColorsKt {
    private static final long primaryTextColor = BrandColors.getTextPrimaryLight();
    private static final long secondaryTextColor = BrandColors.getTextSecondaryLight();

    private ColorsKt() {
    }

    public static long getPrimaryTextColor() {
        return primaryTextColor;
    }

    public static long getSecondaryTextColor() {
        return secondaryTextColor;
    }
}
