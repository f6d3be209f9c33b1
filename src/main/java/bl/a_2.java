package bl;

import androidx.compose.runtime.Composer;

import app.theme.ExtendedThemeAccessor;
import app.theme.ExtendedTypography;
import app.ui.colors.ExtendedColors;

/**
 * The app's theme (ExtendedThemeAccessor) under the shortened name that the compiled Java composables call: the
 * field a is the theme, a(composer, changed) its colors, b(composer, changed) its text styles.
 */
public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    public ExtendedColors a(Composer composer, int changed) {
        return ExtendedThemeAccessor.INSTANCE.getColors(composer, changed);
    }

    public ExtendedTypography b(Composer composer, int changed) {
        return app.theme.a_2.a.b(composer, changed);
    }
}
