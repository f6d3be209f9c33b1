/*
 * Holds the password reset screens' colours, read once from the light-theme values of BrandColors
 * when the class is first loaded; getTextColor and getTextPrimary return the same value.
 */
package app.colors;

import app.ui.colors.BrandColors;

/** Colors of the password reset screens. */
public final class ChainHostsCopier {
    private static final long textPrimary = BrandColors.getTextPrimaryLight();
    private static final long textSecondary = BrandColors.getTextSecondaryLight();
    private static final long danger = BrandColors.getErrorLight();
    private static final long fieldIndicator = BrandColors.getOutlineLight();

    /**
     * Everything is static, so the class is never instantiated.
     */
    private ChainHostsCopier() {
    }

    public static long getTextColor() {
        return textPrimary;
    }

    public static long getTextPrimary() {
        return textPrimary;
    }

    public static long getTextSecondary() {
        return textSecondary;
    }

    public static long getDanger() {
        return danger;
    }

    public static long getFieldIndicator() {
        return fieldIndicator;
    }
}
