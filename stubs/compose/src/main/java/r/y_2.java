// Stand-in: Compose's Image (androidx.compose.foundation.ImageKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package r;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class y_2 {
    private y_2() {
    }

    public static void a(Object p0, java.lang.String p1, Object p2, Object p3, Object p4, float p5, Object p6, androidx.compose.runtime.Composer p7, int p8, int p9) {
        androidx.compose.foundation.ImageImplKt.Image((androidx.compose.ui.graphics.painter.Painter) p0, p1, (androidx.compose.ui.Modifier) p2, (androidx.compose.ui.Alignment) p3, (androidx.compose.ui.layout.ContentScale) p4, p5, (androidx.compose.ui.graphics.ColorFilter) p6, p7, p8, p9);
    }

    public static void b(Object p0, java.lang.String p1, Object p2, Object p3, Object p4, float p5, Object p6, androidx.compose.runtime.Composer p7, int p8, int p9) {
        androidx.compose.foundation.ImageImplKt.Image((androidx.compose.ui.graphics.vector.ImageVector) p0, p1, (androidx.compose.ui.Modifier) p2, (androidx.compose.ui.Alignment) p3, (androidx.compose.ui.layout.ContentScale) p4, p5, (androidx.compose.ui.graphics.ColorFilter) p6, p7, p8, p9);
    }

    public static void c(Object p0, java.lang.String p1, Object p2, Object p3, Object p4, float p5, Object p6, int p7, androidx.compose.runtime.Composer p8, int p9, int p10) {
        androidx.compose.foundation.ImageImplKt.Image((androidx.compose.ui.graphics.ImageBitmap) p0, p1, (androidx.compose.ui.Modifier) p2, (androidx.compose.ui.Alignment) p3, (androidx.compose.ui.layout.ContentScale) p4, p5, (androidx.compose.ui.graphics.ColorFilter) p6, p7, p8, p9, p10);
    }
}
