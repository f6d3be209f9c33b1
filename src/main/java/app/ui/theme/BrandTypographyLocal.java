/*
 * Exposes one static holder made by x_2.f from a lambda, whose default BrandTypography repeats a
 * single style in every slot.
 */
package app.ui.theme;

import androidx.compose.runtime.f2_2;
import androidx.compose.runtime.x_2;

public abstract class BrandTypographyLocal {
    /**
     * A lambda is passed to x_2.f instead of a built value, and the holder is stored once.
     */
    private static final f2_2 typographyLocal = x_2.f(() -> createTypography());

    // Default value of the local: every slot gets the same style
    private static final BrandTypography createTypography() {
        // Reads getBrandTypography().d() rather than getTypography(), so the brand sizes and
        // weights are absent here.
        BrandTypography typography = new BrandTypography(BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d(), BrandDefaults.getBrandTypography().d());
        return typography;
    }

    public static final f2_2 getTypographyLocal() {
        return typographyLocal;
    }
}
