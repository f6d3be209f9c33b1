/*
 * Maps each colour role of the welcome flow's code fields to a light-palette brand colour, looked
 * up again on every call. Text and hint use the primary and tertiary text colours, and the border
 * uses the outline colour.
 */
package app.colors;

import app.ui.colors.BrandColors;

/** Colors of the welcome flow's code fields, from the light brand palette. */
public final class ExtendedColors {
    private ExtendedColors() {
    }

    public static long getTextColor() {
        return BrandColors.getTextPrimaryLight();
    }

    public static long getErrorTextColor() {
        return BrandColors.getErrorLight();
    }

    /**
     * Gives the same brand colour as getErrorTextColor.
     */
    public static long getErrorColor() {
        return BrandColors.getErrorLight();
    }

    public static long getHintColor() {
        return BrandColors.getTextTertiaryLight();
    }

    public static long getAccentColor() {
        return BrandColors.getAccentLight();
    }

    public static long getSelectionBackgroundColor() {
        return BrandColors.getAccentVariant4Light();
    }

    public static long getBorderColor() {
        return BrandColors.getOutlineLight();
    }
}
