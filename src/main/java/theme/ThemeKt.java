package theme;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** The app theme under a second facade name that compiled screens call (see AppThemeKt). */
public final class ThemeKt {
    private ThemeKt() {
    }

    public static void AppTheme(boolean darkTheme, Function2 content, Composer composer, int changed, int defaults) {
        app.theme.AppTheme.ThemeContent(darkTheme, content, composer, changed, defaults);
    }
}
