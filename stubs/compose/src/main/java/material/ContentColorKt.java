// Stand-in: Material3's contentColorFor (androidx.compose.material3.ColorSchemeKt) under a made-up package that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package material;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContentColorKt {
    private ContentColorKt() {
    }

    public static long contentColorFor(long p0, androidx.compose.runtime.Composer p1, int p2) {
        return androidx.compose.material3.ThemeImplKt.contentColorFor(p0, p1, p2);
    }
}
