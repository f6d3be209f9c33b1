/*
 * Keeps the filled buttons' enabled and disabled blues as static colour longs, set once when the
 * class loads.
 */
package palette;

import androidx.compose.ui.graphics.ColorKt;

import app.ui.colors.BrandColors;

/** The blues of the filled buttons. */
public final class PaletteKt {
    private static final long blue = BrandColors.getPrimaryLight();
    /**
     * A literal colour, not a BrandColors entry, so changes to the brand blue do not reach it.
     */
    private static final long blueDisabled = ColorKt.Color(0xFFA9C3F5L);

    private PaletteKt() {
    }

    public static long getBlue() {
        return blue;
    }

    public static long getBlueDisabled() {
        return blueDisabled;
    }
}
