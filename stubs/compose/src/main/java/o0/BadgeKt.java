// Stand-in: Material3's badges (androidx.compose.material3.BadgeKt) under a shortened package that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package o0;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class BadgeKt {
    private BadgeKt() {
    }

    public static void Badge(Object p0, long p1, long p2, kotlin.jvm.functions.Function3 p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        androidx.compose.material3.ControlsImplKt.Badge((androidx.compose.ui.Modifier) p0, p1, p2, p3, p4, p5, p6);
    }

    public static void BadgedBox(kotlin.jvm.functions.Function3 p0, Object p1, kotlin.jvm.functions.Function3 p2, androidx.compose.runtime.Composer p3, int p4, int p5) {
        androidx.compose.material3.ControlsImplKt.BadgedBox(p0, (androidx.compose.ui.Modifier) p1, p2, p3, p4, p5);
    }

    public static void a(Object p0, long p1, long p2, kotlin.jvm.functions.Function3 p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        androidx.compose.material3.ControlsImplKt.Badge((androidx.compose.ui.Modifier) p0, p1, p2, p3, p4, p5, p6);
    }

    public static void b(kotlin.jvm.functions.Function3 p0, Object p1, kotlin.jvm.functions.Function3 p2, androidx.compose.runtime.Composer p3, int p4, int p5) {
        androidx.compose.material3.ControlsImplKt.BadgedBox(p0, (androidx.compose.ui.Modifier) p1, p2, p3, p4, p5);
    }
}
