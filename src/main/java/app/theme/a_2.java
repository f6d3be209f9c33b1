package app.theme;

import androidx.compose.runtime.Composer;

/**
 * The app's theme accessor (ExtendedTheme) under the shortened name that compiled screens call:
 * a is its instance and b(composer, changed) its typography.
 */
public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    public ExtendedTypography b(Composer composer, int changed) {
        return ExtendedTypography.INSTANCE;
    }
}
