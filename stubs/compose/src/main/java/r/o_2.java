// Stand-in: Compose's isSystemInDarkTheme (androidx.compose.foundation.DarkThemeKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package r;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class o_2 {
    private o_2() {
    }

    public static boolean a(androidx.compose.runtime.Composer p0, int p1) {
        return androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(p0, p1);
    }
}
