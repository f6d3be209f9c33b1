package theme;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

import app.theme.AppTheme;
import app.ui.colors.BrandColors;

/** Colors that depend on the theme: password strength steps, View attribute colors, and light/dark picks. */
public final class ThemeColors {
    private static final long strengthEmpty = ColorKt.Color(0xFFD6D9DFL);
    private static final long strengthWeak = BrandColors.getErrorLight();
    private static final long strengthMedium = BrandColors.getAccentVariant3Light();
    private static final long strengthStrong = BrandColors.getAccentVariant2Light();

    private ThemeColors() {
    }

    public static long strengthEmptyColor() {
        return strengthEmpty;
    }

    public static long strengthWeakColor() {
        return strengthWeak;
    }

    public static long strengthMediumColor() {
        return strengthMedium;
    }

    public static long strengthStrongColor() {
        return strengthStrong;
    }

    /** The color a theme attribute names, in the theme of the view's context. */
    public static int resolveColor(View view, int attr) {
        return app.common.ThemeColors.resolveColor(view.getContext(), attr);
    }

    /** light in the light theme, dark in the dark one. */
    public static long ifDark(long light, long dark, Composer composer, int changed) {
        return AppTheme.ifDark(light, dark, composer, changed);
    }

    /** The base color in the light theme; in the dark theme the tone takes its place. */
    public static long applyTone(long base, long tone, Composer composer, int changed) {
        return AppTheme.ifDark(base, tone, composer, changed);
    }
}
