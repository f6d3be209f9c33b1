package colors;

import app.ui.colors.BrandColors;

/** Text color of the e-mail button of the welcome screens. */
public final class ChainHostsCopier {
    private static final long textColor = BrandColors.getTextPrimaryLight();

    private ChainHostsCopier() {
    }

    public static long getTextColor() {
        return textColor;
    }
}
