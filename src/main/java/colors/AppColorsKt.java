package colors;

import app.ui.colors.BrandColors;

/** The default color of a connection tab that has no color of its own. */
public final class AppColorsKt {
    private static final long defaultColor = BrandColors.getNeutral5Light();

    private AppColorsKt() {
    }

    public static long getDefaultColor() {
        return defaultColor;
    }
}
