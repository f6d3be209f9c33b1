// Stand-in: Material3's Icon (androidx.compose.material3.IconKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package o0;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class y0_2 {
    private y0_2() {
    }

    public static void a(Object p0, java.lang.String p1, Object p2, long p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        androidx.compose.material3.IconImplKt.Icon((androidx.compose.ui.graphics.painter.Painter) p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, p5, p6);
    }

    public static void b(Object p0, java.lang.String p1, Object p2, long p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        androidx.compose.material3.IconImplKt.Icon((androidx.compose.ui.graphics.vector.ImageVector) p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, p5, p6);
    }

    public static void c(Object p0, java.lang.String p1, Object p2, long p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        androidx.compose.material3.IconImplKt.Icon((androidx.compose.ui.graphics.ImageBitmap) p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, p5, p6);
    }
}
