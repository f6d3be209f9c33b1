// Stand-in: Material3's Surface (androidx.compose.material3.SurfaceKt) under a made-up package that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package material;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SurfaceKt {
    private SurfaceKt() {
    }

    // Modifier, shape and border arrive as Object and are cast, so a wrong type throws
    // ClassCastException at run time, where Material3's typed Surface fails to compile; c matches
    // the clickable form.
    public static void Surface(Object p0, Object p1, long p2, long p3, float p4, float p5, Object p6, kotlin.jvm.functions.Function2 p7, androidx.compose.runtime.Composer p8, int p9, int p10) {
        androidx.compose.material3.ScaffoldImplKt.Surface((androidx.compose.ui.Modifier) p0, (androidx.compose.ui.graphics.Shape) p1, p2, p3, p4, p5, (androidx.compose.foundation.BorderStroke) p6, p7, p8, p9, p10);
    }

    public static void Surface(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, long p4, long p5, float p6, float p7, Object p8, Object p9, kotlin.jvm.functions.Function2 p10, androidx.compose.runtime.Composer p11, int p12, int p13, int p14) {
        androidx.compose.material3.ScaffoldImplKt.Surface(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.graphics.Shape) p3, p4, p5, p6, p7, (androidx.compose.foundation.BorderStroke) p8, (androidx.compose.foundation.interaction.MutableInteractionSource) p9, p10, p11, p12, p13, p14);
    }

    public static void a(Object p0, Object p1, long p2, long p3, float p4, float p5, Object p6, kotlin.jvm.functions.Function2 p7, androidx.compose.runtime.Composer p8, int p9, int p10) {
        androidx.compose.material3.ScaffoldImplKt.Surface((androidx.compose.ui.Modifier) p0, (androidx.compose.ui.graphics.Shape) p1, p2, p3, p4, p5, (androidx.compose.foundation.BorderStroke) p6, p7, p8, p9, p10);
    }

    public static void c(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, long p4, long p5, float p6, float p7, Object p8, Object p9, kotlin.jvm.functions.Function2 p10, androidx.compose.runtime.Composer p11, int p12, int p13, int p14) {
        androidx.compose.material3.ScaffoldImplKt.Surface(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.graphics.Shape) p3, p4, p5, p6, p7, (androidx.compose.foundation.BorderStroke) p8, (androidx.compose.foundation.interaction.MutableInteractionSource) p9, p10, p11, p12, p13, p14);
    }
}
