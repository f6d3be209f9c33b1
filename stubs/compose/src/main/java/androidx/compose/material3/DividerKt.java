// Stand-in: Material3's dividers (androidx.compose.material3.DividerKt) under their real facade name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.material3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DividerKt {
    private DividerKt() {
    }

    public static void HorizontalDivider(Object p0, float p1, long p2, androidx.compose.runtime.Composer p3, int p4, int p5) {
        androidx.compose.material3.ScaffoldImplKt.HorizontalDivider((androidx.compose.ui.Modifier) p0, p1, p2, p3, p4, p5);
    }

    public static void VerticalDivider(Object p0, float p1, long p2, androidx.compose.runtime.Composer p3, int p4, int p5) {
        androidx.compose.material3.ScaffoldImplKt.VerticalDivider((androidx.compose.ui.Modifier) p0, p1, p2, p3, p4, p5);
    }

    public static void Divider(Object p0, float p1, long p2, androidx.compose.runtime.Composer p3, int p4, int p5) {
        androidx.compose.material3.ScaffoldImplKt.Divider((androidx.compose.ui.Modifier) p0, p1, p2, p3, p4, p5);
    }

    public static void a(Object p0, float p1, long p2, androidx.compose.runtime.Composer p3, int p4, int p5) {
        androidx.compose.material3.ScaffoldImplKt.HorizontalDivider((androidx.compose.ui.Modifier) p0, p1, p2, p3, p4, p5);
    }

    public static void b(Object p0, float p1, long p2, androidx.compose.runtime.Composer p3, int p4, int p5) {
        androidx.compose.material3.ScaffoldImplKt.HorizontalDivider((androidx.compose.ui.Modifier) p0, p1, p2, p3, p4, p5);
    }

    public static void c(Object p0, float p1, long p2, androidx.compose.runtime.Composer p3, int p4, int p5) {
        androidx.compose.material3.ScaffoldImplKt.VerticalDivider((androidx.compose.ui.Modifier) p0, p1, p2, p3, p4, p5);
    }
}
