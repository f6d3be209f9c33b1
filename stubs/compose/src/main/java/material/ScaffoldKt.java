// Stand-in: Material3's Scaffold (androidx.compose.material3.ScaffoldKt) under a made-up package that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package material;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ScaffoldKt {
    private ScaffoldKt() {
    }

    public static void Scaffold(Object p0, kotlin.jvm.functions.Function2 p1, kotlin.jvm.functions.Function2 p2, kotlin.jvm.functions.Function2 p3, kotlin.jvm.functions.Function2 p4, int p5, long p6, long p7, Object p8, kotlin.jvm.functions.Function3 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.material3.ScaffoldImplKt.Scaffold((androidx.compose.ui.Modifier) p0, p1, p2, p3, p4, p5, p6, p7, (androidx.compose.foundation.layout.WindowInsets) p8, p9, p10, p11, p12);
    }

    public static void a(Object p0, kotlin.jvm.functions.Function2 p1, kotlin.jvm.functions.Function2 p2, kotlin.jvm.functions.Function2 p3, kotlin.jvm.functions.Function2 p4, int p5, long p6, long p7, Object p8, kotlin.jvm.functions.Function3 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.material3.ScaffoldImplKt.Scaffold((androidx.compose.ui.Modifier) p0, p1, p2, p3, p4, p5, p6, p7, (androidx.compose.foundation.layout.WindowInsets) p8, p9, p10, p11, p12);
    }
}
