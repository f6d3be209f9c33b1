package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.colors.ExtendedColors;
import app.ui.theme.BrandTypography;
import app.ui.theme.BrandTypographyLocal;

public final class ExtendedThemeAccessor {
    public static final ExtendedThemeAccessor INSTANCE = new ExtendedThemeAccessor();

    /*
     * Kotlin screens read the theme as static members of this class (ExtendedThemeAccessor.colors,
     * .typography ...). AppTheme.ThemeContent sets the colors to the set it provides, so a screen
     * composed inside it reads the current theme's colors.
     */
    public static ExtendedColors colors;
    public static ExtendedColors extendedColors;
    public static final ExtendedTypography typography = ExtendedTypography.INSTANCE;
    public static final ExtendedTypography extendedTypography = ExtendedTypography.INSTANCE;

    private ExtendedThemeAccessor() {
    }

    public static ExtendedColors getExtendedColors() {
        return colors;
    }

    public static ExtendedTypography getExtendedTypography() {
        return typography;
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
        BrandTypography typography = (BrandTypography) composer.consume(BrandTypographyLocal.getTypographyLocal());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return typography;
    }

    /** The same colors as getColors, under the name most screens read them by. */
    public final ExtendedColors getExtendedColors(Composer composer, int changed) {
        return getColors(composer, changed);
    }

    public final ExtendedColors colors(Composer composer, int changed) {
        return getColors(composer, changed);
    }

    /** The app's text styles by role; they are the same in both themes. */
    public final ExtendedTypography getExtendedTypography(Composer composer, int changed) {
        return ExtendedTypography.INSTANCE;
    }

    public final ExtendedTypography typography(Composer composer, int changed) {
        return ExtendedTypography.INSTANCE;
    }
}
