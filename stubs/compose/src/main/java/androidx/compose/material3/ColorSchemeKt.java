// Stand-in: Material3's colour schemes (androidx.compose.material3.ColorSchemeKt) under its real facade name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.material3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ColorSchemeKt {
    private ColorSchemeKt() {
    }

    // Both colour-scheme builders take Color values, so the real facade publishes them only under
    // mangled JVM names; this stub also answers to lightColorScheme and darkColorScheme, and every
    // colour must be passed, with no mask for defaults.
    public static androidx.compose.material3.ColorScheme lightColorScheme(long p0, long p1, long p2, long p3, long p4, long p5, long p6, long p7, long p8, long p9, long p10, long p11, long p12, long p13, long p14, long p15, long p16, long p17, long p18, long p19, long p20, long p21, long p22, long p23, long p24, long p25, long p26, long p27, long p28, long p29, long p30, long p31, long p32, long p33, long p34, long p35) {
        return androidx.compose.material3.ThemeImplKt.lightColorScheme(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35);
    }

    public static androidx.compose.material3.ColorScheme darkColorScheme(long p0, long p1, long p2, long p3, long p4, long p5, long p6, long p7, long p8, long p9, long p10, long p11, long p12, long p13, long p14, long p15, long p16, long p17, long p18, long p19, long p20, long p21, long p22, long p23, long p24, long p25, long p26, long p27, long p28, long p29, long p30, long p31, long p32, long p33, long p34, long p35) {
        return androidx.compose.material3.ThemeImplKt.darkColorScheme(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35);
    }

    public static long c(long p0, androidx.compose.runtime.Composer p1, int p2) {
        return androidx.compose.material3.ThemeImplKt.contentColorFor(p0, p1, p2);
    }

    // The real contentColorFor takes a Color and is compiled under a mangled name; this stub
    // offers the plain name as well as c.
    public static long contentColorFor(long p0, androidx.compose.runtime.Composer p1, int p2) {
        return androidx.compose.material3.ThemeImplKt.contentColorFor(p0, p1, p2);
    }
}
