package color;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/** Theme color lookup and the color mixing of the elevation overlay. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The color a theme attribute names, or defaultColor when the theme does not set it. */
    public static int getColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    /** Mixes overlay into background: 0 gives the background, 1 the overlay. */
    public static int blend(int background, int overlay, float fraction) {
        return ColorUtils.blendARGB(background, overlay, fraction);
    }

    /** Draws overlay (with its own alpha) over background. */
    public static int layer(int background, int overlay) {
        return ColorUtils.compositeColors(overlay, background);
    }
}
