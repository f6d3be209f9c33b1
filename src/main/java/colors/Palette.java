package colors;

import app.ui.colors.BrandColors;

/** Background of the key icons in the key pickers. */
public final class Palette {
    private static final long iconBackground = BrandColors.getBackgroundVariant2Light();

    private Palette() {
    }

    public static long getIconBackground() {
        return iconBackground;
    }
}
