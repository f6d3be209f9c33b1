package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.colors.ExtendedColors;
import app.ui.theme.BrandTypography;
import app.ui.theme.BrandTypographyLocal;

public final class ExtendedThemeAccessor {
    public static final ExtendedThemeAccessor INSTANCE = new ExtendedThemeAccessor();

    private ExtendedThemeAccessor() {
    }

    /**
     * Reads the ExtendedColors from the nearest provider. Outside ThemeContent this returns the
     * default set, whose colors are all unspecified. The replace group's start and end must stay
     * paired around the read.
     */
    public final ExtendedColors getColors(Composer composer, int changed) {
        composer.startReplaceGroup(1520959971);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1520959971, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.theme.ExtendedMaterialTheme.<get-colors> (Theme.kt:325)");
        }
        ExtendedColors colors = (ExtendedColors) composer.consume(AppTheme.getLocalExtendedColors());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return colors;
    }

    /**
     * Same pattern for BrandTypography. The value comes from whatever ThemeContent provided, or
     * from BrandTypographyLocal's own default.
     */
    public final BrandTypography getTypography(Composer composer, int changed) {
        composer.startReplaceGroup(-1051920062);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1051920062, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.theme.ExtendedMaterialTheme.<get-typography> (Theme.kt:328)");
        }
        BrandTypography typography = (BrandTypography) composer.consume(BrandTypographyLocal.getLocalBrandTypography());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return typography;
    }
}
