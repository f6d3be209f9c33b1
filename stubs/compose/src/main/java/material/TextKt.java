// Stand-in: Material3's Text (androidx.compose.material3.TextKt) under a made-up package that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package material;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TextKt {
    private TextKt() {
    }

    // Style arguments arrive as Object and are cast, so a wrong type throws ClassCastException at
    // run time rather than failing to compile as in Material3; b is the same call.
    public static void Text(java.lang.String p0, Object p1, long p2, long p3, Object p4, Object p5, Object p6, long p7, Object p8, Object p9, long p10, int p11, boolean p12, int p13, int p14, kotlin.jvm.functions.Function1 p15, Object p16, androidx.compose.runtime.Composer p17, int p18, int p19, int p20) {
        androidx.compose.material3.TextImplKt.Text(p0, (androidx.compose.ui.Modifier) p1, p2, p3, (androidx.compose.ui.text.font.FontStyle) p4, (androidx.compose.ui.text.font.FontWeight) p5, (androidx.compose.ui.text.font.FontFamily) p6, p7, (androidx.compose.ui.text.style.TextDecoration) p8, (androidx.compose.ui.text.style.TextAlign) p9, p10, p11, p12, p13, p14, p15, (androidx.compose.ui.text.TextStyle) p16, p17, p18, p19, p20);
    }

    // The text must be an AnnotatedString and p15 a Map of inline content, or the casts throw
    // where Material3's types would not compile; c is the same call.
    public static void Text(Object p0, Object p1, long p2, long p3, Object p4, Object p5, Object p6, long p7, Object p8, Object p9, long p10, int p11, boolean p12, int p13, int p14, Object p15, kotlin.jvm.functions.Function1 p16, Object p17, androidx.compose.runtime.Composer p18, int p19, int p20, int p21) {
        androidx.compose.material3.TextImplKt.Text((androidx.compose.ui.text.AnnotatedString) p0, (androidx.compose.ui.Modifier) p1, p2, p3, (androidx.compose.ui.text.font.FontStyle) p4, (androidx.compose.ui.text.font.FontWeight) p5, (androidx.compose.ui.text.font.FontFamily) p6, p7, (androidx.compose.ui.text.style.TextDecoration) p8, (androidx.compose.ui.text.style.TextAlign) p9, p10, p11, p12, p13, p14, (java.util.Map) p15, p16, (androidx.compose.ui.text.TextStyle) p17, p18, p19, p20, p21);
    }

    public static void b(java.lang.String p0, Object p1, long p2, long p3, Object p4, Object p5, Object p6, long p7, Object p8, Object p9, long p10, int p11, boolean p12, int p13, int p14, kotlin.jvm.functions.Function1 p15, Object p16, androidx.compose.runtime.Composer p17, int p18, int p19, int p20) {
        androidx.compose.material3.TextImplKt.Text(p0, (androidx.compose.ui.Modifier) p1, p2, p3, (androidx.compose.ui.text.font.FontStyle) p4, (androidx.compose.ui.text.font.FontWeight) p5, (androidx.compose.ui.text.font.FontFamily) p6, p7, (androidx.compose.ui.text.style.TextDecoration) p8, (androidx.compose.ui.text.style.TextAlign) p9, p10, p11, p12, p13, p14, p15, (androidx.compose.ui.text.TextStyle) p16, p17, p18, p19, p20);
    }

    public static void c(Object p0, Object p1, long p2, long p3, Object p4, Object p5, Object p6, long p7, Object p8, Object p9, long p10, int p11, boolean p12, int p13, int p14, Object p15, kotlin.jvm.functions.Function1 p16, Object p17, androidx.compose.runtime.Composer p18, int p19, int p20, int p21) {
        androidx.compose.material3.TextImplKt.Text((androidx.compose.ui.text.AnnotatedString) p0, (androidx.compose.ui.Modifier) p1, p2, p3, (androidx.compose.ui.text.font.FontStyle) p4, (androidx.compose.ui.text.font.FontWeight) p5, (androidx.compose.ui.text.font.FontFamily) p6, p7, (androidx.compose.ui.text.style.TextDecoration) p8, (androidx.compose.ui.text.style.TextAlign) p9, p10, p11, p12, p13, p14, (java.util.Map) p15, p16, (androidx.compose.ui.text.TextStyle) p17, p18, p19, p20, p21);
    }

    public static void a(Object p0, kotlin.jvm.functions.Function2 p1, androidx.compose.runtime.Composer p2, int p3) {
        androidx.compose.material3.TextImplKt.ProvideTextStyle((androidx.compose.ui.text.TextStyle) p0, p1, p2, p3);
    }

    public static androidx.compose.runtime.ProvidableCompositionLocal getLocalTextStyle() {
        return androidx.compose.material3.TextImplKt.getLocalTextStyle();
    }
}
