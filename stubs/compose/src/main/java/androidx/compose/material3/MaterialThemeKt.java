// Stand-in: Material3's MaterialTheme (androidx.compose.material3.MaterialThemeKt) under its real facade name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.material3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MaterialThemeKt {
    private MaterialThemeKt() {
    }

    public static void MaterialTheme(Object p0, Object p1, Object p2, kotlin.jvm.functions.Function2 p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        androidx.compose.material3.ThemeImplKt.MaterialTheme((androidx.compose.material3.ColorScheme) p0, (androidx.compose.material3.Shapes) p1, (androidx.compose.material3.Typography) p2, p3, p4, p5, p6);
    }
}
