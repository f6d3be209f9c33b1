package theme;

import androidx.compose.runtime.Composer;

import app.theme.AppTheme;

import kotlin.jvm.functions.Function2;

/**
 * The app theme under the names compiled screens call it by: AppTheme(darkTheme, content) and
 * appTheme(...) in their compiled form (composer, changed and default flags; default bit 1 means
 * darkTheme follows the system).
 */
public final class AppThemeKt {
    private AppThemeKt() {
    }

    public static void AppTheme(boolean darkTheme, Function2 content, Composer composer, int changed, int defaults) {
        AppTheme.ThemeContent(darkTheme, content, composer, changed, defaults);
    }

    public static void appTheme(boolean darkTheme, Function2 content, Composer composer, int changed, int defaults) {
        AppTheme.ThemeContent(darkTheme, content, composer, changed, defaults);
    }
}
