/*
 * Tints a surface color according to elevation when the theme turns this on. The Context
 * constructor reads an enabled flag, the overlay, accent and surface colors, and the screen
 * density, then passes them to the value constructor. All fields are final after that.
 * applyOverlay changes only colors whose opaque form equals the surface color. compositeOverlay
 * blends in the overlay color at an alpha taken from elevation, may layer a faint accent on top,
 * and then restores the input's own alpha.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import color.ThemeColors;
import resources.ThemeAttrs;
import theme.AttributeResolver;

public class ElevationOverlayProvider {

    /**
     * Fixed alpha for the accent layer: 0.02 × 255 = 5.1, which rounds to 5.
     */
    private static final int ELEVATION_OVERLAY_ALPHA = (int) Math.round(0.02d * 255);

    private final boolean enabled;
    private final int overlayColor;
    private final int accentColor;
    private final int surfaceColor;
    private final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        this(
                AttributeResolver.resolveBoolean(context, ThemeAttrs.elevationOverlayEnabled, false),
                ThemeColors.getColor(context, ThemeAttrs.elevationOverlayColor, 0),
                ThemeColors.getColor(context, ThemeAttrs.elevationOverlayAccentColor, 0),
                ThemeColors.getColor(context, ThemeAttrs.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(
            boolean enabled,
            int overlayColor,
            int accentColor,
            int surfaceColor,
            float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    /**
     * Only the input's alpha is forced to 255 before comparing, so a translucent copy of the
     * surface color still matches, while surfaceColor is compared as stored.
     */
    private boolean isSurfaceColor(int color) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    public float calculateOverlayAlpha(float elevation) {
        // A zero or negative density or elevation gives no overlay, which also avoids dividing by
        // zero.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }
        // Elevation is divided by density to get dp, then mapped on a log curve. Example: density
        // 2 and elevation 8 give 4 dp, ln(5) ≈ 1.609, × 4.5 ≈ 7.24, + 2 = 9.24, so the alpha is
        // 0.0924.
        float systemElevation = (float) Math.log1p(elevation / displayDensity) * 4.5f + 2f;
        // The cap at 1 is reached only when log1p reaches about 21.8, so for ordinary elevations
        // the result stays a few percent.
        return Math.min(systemElevation / 100, 1f);
    }

    public int compositeOverlay(int backgroundColor, float elevation) {
        float overlayAlphaFraction = calculateOverlayAlpha(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);

        // First, blend the overlay color with the background color (which should be opaque)
        int compositeColor =
                ThemeColors.blend(
                        androidx.core.graphics.ColorUtils.setAlphaComponent(backgroundColor, 255),
                        overlayColor,
                        overlayAlphaFraction);

        // Then, if there's an accent color and the overlay is visible, add an accent
        if (overlayAlphaFraction > 0.0f && accentColor != Color.TRANSPARENT) {
            // The accent is added only when some overlay shows and the accent color is not fully
            // transparent, and it is always applied at the fixed alpha of 5.
            compositeColor =
                    ThemeColors.layer(
                            compositeColor,
                            androidx.core.graphics.ColorUtils.setAlphaComponent(accentColor, ELEVATION_OVERLAY_ALPHA));
        }

        // Finally, apply the original alpha channel
        return androidx.core.graphics.ColorUtils.setAlphaComponent(compositeColor, backgroundAlpha);
    }

    /**
     * The input comes back unchanged when the feature is off or when the color is not the surface
     * color.
     */
    public int applyOverlay(int originalColor, float elevation) {
        if (!enabled || !isSurfaceColor(originalColor)) {
            return originalColor;
        }
        return compositeOverlay(originalColor, elevation);
    }

    /**
     * This goes through applyOverlay, so the overlay is applied only when the feature is on and
     * surfaceColor is itself fully opaque, because isSurfaceColor compares its opaque form with
     * the stored value.
     */
    public int getSurfaceOverlayColor(float elevation) {
        return applyOverlay(surfaceColor, elevation);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
