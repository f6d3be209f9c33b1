package palette;

import app.ui.colors.BrandColors;

/** The default tone that search fields put over their surface in the dark theme. */
public final class ChainHostsCopier {
    private static final long defaultTone = BrandColors.getBackgroundVariant2Light();

    private ChainHostsCopier() {
    }

    public static long getDefault() {
        return defaultTone;
    }
}
